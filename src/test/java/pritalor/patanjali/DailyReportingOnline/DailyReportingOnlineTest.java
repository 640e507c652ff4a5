package pritalor.patanjali.DailyReportingOnline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Home;
import pritalor.patanjali.LoginActivityTest;
import pritalor.patanjali.R;
import pritalor.stub.BackEnd;

/** Online daily report: posted at once to submitDAilyReport.php. */
@RunWith(RobolectricTestRunner.class)
public class DailyReportingOnlineTest {

    /** A device whose attendance is marked, with Market Working among the day's schedules. */
    private static Context marketWorkingDay() {
        Context app = RuntimeEnvironment.getApplication();
        DataBaseManipulate dm = new DataBaseManipulate(app);
        ContentValues cv = new ContentValues();
        cv.put("id", "3");
        cv.put("new_searching", "Market Working");
        dm.InsertData("daily_reporting", cv, "id");
        Constants.setPrefrence(app, "dailyreporting_attendence", "1");
        return app;
    }

    @Test
    public void reportIsPostedAndAccepted() throws Exception {
        Context app = marketWorkingDay();
        Constants.setPrefrence(app, "override", "1");
        BackEnd backEnd = BackEnd.start(0);
        try {
            Variables.main_url = backEnd.url();
            Activity screen = Robolectric.buildActivity(DailyReportingOnline.class).setup().get();
            Spinner schedule = screen.findViewById(R.id.attn_workstatus_spin);
            schedule.getOnItemSelectedListener().onItemSelected(schedule, null, 0, 3);
            ((EditText) screen.findViewById(R.id.atten_remark_edit)).setText("beat 4 covered");
            screen.findViewById(R.id.attandance_submit_btn).performClick();
            LoginActivityTest.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);

            assertEquals("SuccessFully Uploaded Data Saved on Server", ShadowToast.getTextOfLatestToast());
            assertEquals(Home.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            // A report the server took resets the override.
            assertEquals("0", Constants.getPrefrence(app, "override"));
        } finally {
            backEnd.stop();
        }
    }

    @Test
    public void submitRepeatedAfterAFailedOneSendsOnlyTheNewReport() throws Exception {
        marketWorkingDay();
        BackEnd backEnd = BackEnd.start(0);
        try {
            Activity screen = Robolectric.buildActivity(DailyReportingOnline.class).setup().get();
            Spinner schedule = screen.findViewById(R.id.attn_workstatus_spin);
            schedule.getOnItemSelectedListener().onItemSelected(schedule, null, 0, 3);
            // The first submit finds no server and is not saved.
            Variables.main_url = "http://127.0.0.1:1/";
            ((EditText) screen.findViewById(R.id.atten_remark_edit)).setText("beat 4 covered");
            screen.findViewById(R.id.attandance_submit_btn).performClick();
            LoginActivityTest.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(null, shadowOf(screen).peekNextStartedActivity());
            Variables.main_url = backEnd.url();
            ((EditText) screen.findViewById(R.id.atten_remark_edit)).setText("beat 4 and 5 covered");
            screen.findViewById(R.id.attandance_submit_btn).performClick();
            LoginActivityTest.runUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

            assertEquals(1, backEnd.rows("DailyReportOnline").size());
            assertEquals("beat 4 and 5 covered", backEnd.rows("DailyReportOnline").get(0).get("remark").getAsString());
        } finally {
            backEnd.stop();
        }
    }
}
