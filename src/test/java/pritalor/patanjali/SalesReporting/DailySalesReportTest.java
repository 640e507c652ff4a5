package pritalor.patanjali.SalesReporting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SyncResult;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.EditText;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.BackEndRule;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.LoginActivity;
import pritalor.patanjali.LoginActivityTest;
import pritalor.patanjali.R;
import pritalor.patanjali.syncadapter.SyncAdapter;

/** Daily sales summary against today's tour plan. */
@RunWith(RobolectricTestRunner.class)
public class DailySalesReportTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final DataBaseManipulate dm = new DataBaseManipulate(app);

    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    @After
    public void forgetWork() throws Exception {
        LoginActivityTest.forgetQueuedWork();
    }

    @Test
    public void summaryIsStoredForTodaysPlannedDistributorAndSynced() throws Exception {
        LoginActivityTest.prepareDevice();
        LoginActivity login = LoginActivityTest.typeAndLogin("rep", "rep123");
        LoginActivityTest.runUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        ContentValues cv = new ContentValues();
        cv.put("date", Validation.getDate());
        cv.put("distributor", "Vijay Enterprises");
        cv.put("beat", "Jwalapur");
        cv.put("DCode", "12");
        cv.put("LCode", "305");
        dm.InsertData("Root_Plan", cv, "Root_plan_id");
        Activity screen = Robolectric.buildActivity(DailySalesReportMTP.class).setup().get();
        assertEquals("Vijay Enterprises", ((EditText) screen.findViewById(R.id.sec_sale_dealer_edit)).getText().toString());
        ((EditText) screen.findViewById(R.id.dsr_total_call_edit)).setText("18");
        ((EditText) screen.findViewById(R.id.dsr_total_prod_edit)).setText("11");
        ((EditText) screen.findViewById(R.id.dsr_totalvalue_edit)).setText("5400");
        screen.findViewById(R.id.dsr_report_submitbtn).performClick();

        assertEquals("insert successfull in mobile", ShadowToast.getTextOfLatestToast());
        Cursor c = dm.check_dailyStatus();
        c.moveToFirst();
        assertEquals("12", c.getString(c.getColumnIndex("distributor")));
        assertEquals("305", c.getString(c.getColumnIndex("location")));
        assertEquals("0", c.getString(c.getColumnIndex("override")));

        // The sync the dashboard requests for the account uploads the summary and marks it sent.
        new SyncAdapter(app, true).onPerformSync(new Account("rep", app.getString(R.string.account_type)),
                new Bundle(), "pritalor.patanjali", null, new SyncResult());
        LoginActivityTest.runUntil(() -> dm.check_dailyStatus().getCount() == 0);
        assertEquals("12", backEnd.rows("SalesReporting").get(0).get("distributor_s").getAsString());
        assertEquals("18", backEnd.rows("SalesReporting").get(0).get("daily_total_call").getAsString());
        assertEquals(0, dm.check_dailyStatus().getCount());
    }

    @Test
    public void withoutTodaysPlanTheFreeFormReportOpens() {
        Activity screen = Robolectric.buildActivity(DailySalesReportMTP.class).setup().get();
        assertEquals("Please fill Tour Plan for Today", ShadowToast.getTextOfLatestToast());
        assertEquals(Daily_Sales_Report.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingProductiveCallsAreAskedFor() {
        Activity screen = Robolectric.buildActivity(Daily_Sales_Report.class).setup().get();
        ((EditText) screen.findViewById(R.id.dsr_total_call_edit)).setText("18");
        ((EditText) screen.findViewById(R.id.dsr_totalvalue_edit)).setText("5400");
        screen.findViewById(R.id.dsr_report_submitbtn).performClick();
        assertEquals("Please fill total prod. call value", ShadowToast.getTextOfLatestToast());
        assertEquals(0, dm.check_dailyStatus().getCount());
    }

    @Test
    public void totalValueWithPaiseIsRefusedWithAMessage() {
        Activity screen = Robolectric.buildActivity(Daily_Sales_Report.class).setup().get();
        ((EditText) screen.findViewById(R.id.dsr_total_call_edit)).setText("18");
        ((EditText) screen.findViewById(R.id.dsr_total_prod_edit)).setText("11");
        ((EditText) screen.findViewById(R.id.dsr_totalvalue_edit)).setText("5400.50");
        screen.findViewById(R.id.dsr_report_submitbtn).performClick();
        assertEquals("Please enter whole numbers only", ShadowToast.getTextOfLatestToast());
        assertEquals(0, dm.check_dailyStatus().getCount());
    }
}
