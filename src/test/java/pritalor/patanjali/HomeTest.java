package pritalor.patanjali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.Common.Validation;

/** The legacy Home screen's own job: refresh the retailers through user_retailer_update_v15.php. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    @Before
    public void prepareDevice() throws Exception {
        LoginActivityTest.prepareDevice();
    }

    @After
    public void forgetWork() throws Exception {
        LoginActivityTest.forgetQueuedWork();
    }

    @Test
    public void updateRetailerReloadsTheRetailers() throws Exception {
        DashActivity dash = LoginActivityTest.openDashboard("rep", "rep123");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                dash.getDatabasePath("baseproduct.objSqliteDB").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        ContentValues today = new ContentValues();
        today.put("attn_date", Validation.getDate());
        db.insert("attendance_store_table", null, today);
        db.delete("retailer_data_insert", null, null);
        db.close();

        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.update_retailer).performClick();
        LoginActivityTest.runUntil(() -> "Retailer updated Successfully".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Retailer updated Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(home.findViewById(R.id.update_retailer).isEnabled());
        assertTrue(LoginActivityTest.rows(home, "retailer_data_insert") > 0);
    }
}
