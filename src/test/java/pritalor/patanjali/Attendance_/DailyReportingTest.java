package pritalor.patanjali.Attendance_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import pritalor.patanjali.BackEndRule;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.LoginActivity;
import pritalor.patanjali.LoginActivityTest;
import pritalor.patanjali.R;
import pritalor.patanjali.TestRows;

/** Daily reporting from the dashboard tile: one DailyReportingTable row per schedule branch. */
@RunWith(RobolectricTestRunner.class)
public class DailyReportingTest {
    private DataBaseManipulate dm;

    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    @Before
    public void logIn() throws Exception {
        LoginActivityTest.prepareDevice();
        // The login leaves the masters: schedules, colleagues, dealers and beats.
        LoginActivity login = LoginActivityTest.typeAndLogin("rep", "rep123");
        LoginActivityTest.runUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        dm = new DataBaseManipulate(RuntimeEnvironment.getApplication());
        TestRows.insert(dm, "LOGIN_check_status", "status_id", "1", "attn_status", "2020-01-01");
        // The tile sets the daily-reporting mode before it opens the screen.
        Constants.setPrefrence(RuntimeEnvironment.getApplication(), "dailyreporting_attendence", "1");
    }

    private Activity open() {
        return Robolectric.buildActivity(DailyReporting.class).setup().get();
    }

    private static void choose(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Cursor lastReport() {
        Cursor c = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("baseproduct.objSqliteDB").getPath(), null, 0)
                .rawQuery("select * from DailyReportingTable order by DailyReportingId desc", null);
        assertTrue(c.moveToFirst());
        return c;
    }

    @Test
    public void distributorVisitIsReportedAndLeadsBackToTheDashboard() {
        Activity screen = open();
        choose(screen, R.id.attn_workstatus_spin, 1);
        choose(screen, R.id.sp_distributorName_spin, 1);
        ((EditText) screen.findViewById(R.id.atten_remark_edit)).setText("stock checked");
        screen.findViewById(R.id.attandance_submit_btn).performClick();

        Cursor row = lastReport();
        assertEquals("2", row.getString(row.getColumnIndex("Schedule_id")));
        assertEquals("Distributor visit", row.getString(row.getColumnIndex("DailyReportingWorkingWithName")));
        assertEquals("2", row.getString(row.getColumnIndex("DailyReportingDistributorId")));
        assertEquals("stock checked", row.getString(row.getColumnIndex("DailyReportingRemark")));
        Cursor status = dm.check_status_date();
        assertTrue(status.moveToFirst());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()), status.getString(status.getColumnIndex("attn_status")));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eachScheduleStoresItsOwnInputs() {
        // Market working: who the user works with, by name.
        Activity screen = open();
        choose(screen, R.id.attn_workstatus_spin, 0);
        choose(screen, R.id.attn_working_with_spin, 0);
        screen.findViewById(R.id.attandance_submit_btn).performClick();
        assertEquals("Lead Officer", lastReport().getString(lastReport().getColumnIndex("DailyReportingDailyReportingWorkingWith")));

        // Beat working: the beat's code.
        screen = open();
        choose(screen, R.id.attn_workstatus_spin, 3);
        screen.findViewById(R.id.attandance_submit_btn).performClick();
        assertEquals("11", lastReport().getString(lastReport().getColumnIndex("DailyReportingBeatId")));

        // Prospect: the prospect form.
        screen = open();
        choose(screen, R.id.attn_workstatus_spin, 11);
        ((EditText) screen.findViewById(R.id.ET_namefield)).setText("New Mart");
        ((EditText) screen.findViewById(R.id.ET_sales_per_month)).setText("40000");
        screen.findViewById(R.id.attandance_submit_btn).performClick();
        Cursor row = lastReport();
        assertEquals("12", row.getString(row.getColumnIndex("Schedule_id")));
        assertEquals("New Mart", row.getString(row.getColumnIndex("Reportingname")));
        assertEquals("40000", row.getString(row.getColumnIndex("ReportingsalesPerMonth")));
    }
}
