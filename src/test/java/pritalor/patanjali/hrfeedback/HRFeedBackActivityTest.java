package pritalor.patanjali.hrfeedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.R;

/** The HR query from the dashboard's hr_feedback_ll tile. */
@RunWith(RobolectricTestRunner.class)
public class HRFeedBackActivityTest {

    private Cursor queries() {
        return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("baseproduct.objSqliteDB").getPath(), null, 0)
                .rawQuery("select * from hr_feedback", null);
    }

    @Test
    public void queryIsStoredForTheSyncAndLeadsBackToTheDashboard() {
        Activity screen = Robolectric.buildActivity(HRFeedBackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.message_et)).setText("Salary slip for May");
        screen.findViewById(R.id.submit_btn).performClick();

        Cursor row = queries();
        assertTrue(row.moveToFirst());
        assertEquals("Salary slip for May", row.getString(row.getColumnIndex("message")));
        assertEquals(Validation.getDate(), row.getString(row.getColumnIndex("date")));
        assertEquals(0, row.getInt(row.getColumnIndex("delete_status")));
        assertEquals(DashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(screen.findViewById(R.id.submit_btn).isEnabled());
    }

    @Test
    public void emptyQueryIsRefused() {
        Activity screen = Robolectric.buildActivity(HRFeedBackActivity.class).setup().get();
        screen.findViewById(R.id.submit_btn).performClick();
        assertEquals("Please Fill Query", ShadowToast.getTextOfLatestToast());
        assertEquals(0, queries().getCount());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
