package pritalor.patanjali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.stub.BackEnd;

/** Day-end check-out from the dashboard's check_out tile: the check_out row, then the sync. */
@RunWith(RobolectricTestRunner.class)
public class NewCheckOutActivityTest {
    private BackEnd backEnd;
    private DataBaseManipulate dm;

    @Before
    public void setUp() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9f2c41d07a33b815");
        dm = new DataBaseManipulate(RuntimeEnvironment.getApplication());
        backEnd = BackEnd.start(0);
        Variables.main_url = backEnd.url();
    }

    @After
    public void tearDown() {
        backEnd.stop();
    }

    private Activity checkOut() throws InterruptedException {
        Activity screen = Robolectric.buildActivity(NewCheckOutActivity.class).setup().get();
        screen.findViewById(R.id.check_out_submit).performClick();
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    @Test
    public void checkOutStoresTheDayEndAndSyncsIt() throws Exception {
        dm.atten_insert("20261217091500", "3", "", "09:15:00", Validation.getDate(), "9f2c41d07a33b815", 0.0, 0.0, "", "", "20261217091500",
                "", "Self-Working", "", "", "", "0", "0", "0");
        Activity screen = checkOut();
        assertTrue(screen.isFinishing());
        Cursor out = RuntimeEnvironment.getApplication().openOrCreateDatabase("baseproduct.objSqliteDB", 0, null).rawQuery("select * from check_out", null);
        assertTrue(out.moveToFirst());
        assertEquals("20261217091500", out.getString(out.getColumnIndex("order_id")));
        // The server took the upload: the day's rows are marked as sent.
        assertEquals(1, out.getInt(out.getColumnIndex("delete_status")));
        Cursor row = dm.check_attendance(Validation.getDate());
        assertTrue(row.moveToFirst());
        assertEquals(1, row.getInt(row.getColumnIndex("delete_status")));
        assertEquals("SuccessFully Uploaded Data Saved on Server", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkOutWithoutAttendanceWarnsAndStoresNothing() throws Exception {
        checkOut();
        assertTrue(ShadowToast.showedToast("Please Submit attendence for " + Validation.getDate()));
        Cursor out = RuntimeEnvironment.getApplication().openOrCreateDatabase("baseproduct.objSqliteDB", 0, null).rawQuery("select * from check_out", null);
        assertEquals(0, out.getCount());
    }
}
