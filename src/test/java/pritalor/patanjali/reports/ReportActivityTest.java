package pritalor.patanjali.reports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pritalor.patanjali.DashActivity;
import pritalor.patanjali.R;

/** The report menu: the daily-report buttons follow role and city; back goes to the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest extends ReportTestBase {

    private ReportActivity open() {
        // The intent the dashboard's report tile sends.
        return Robolectric.buildActivity(ReportActivity.class, new Intent(app, ReportActivity.class)).setup().get();
    }

    @Test
    public void dailyReportButtonsFollowRoleAndCity() {
        login("101", "lead", "lead123", "ASM", "2");
        ReportActivity menu = open();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.DailyReportOnlineForOthers).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.DailyReportOnline12).getVisibility());

        dm.Alldelete("constants_flag");
        login("101", "lead", "lead123", "ASM", "1");
        menu = open();
        assertEquals(View.GONE, menu.findViewById(R.id.DailyReportOnlineForOthers).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.DailyReportOnline12).getVisibility());

        dm.Alldelete("constants_flag");
        login("102", "rep", "rep123", "SR", "1");
        menu = open();
        assertEquals(View.GONE, menu.findViewById(R.id.DailyReportOnlineForOthers).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.DailyReportOnline12).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.retailer_activate).getVisibility());
    }

    @Test
    public void menuOpensWithoutAStoredRole() {
        ReportActivity menu = open();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.DailyReportOnlineForOthers).getVisibility());
    }

    @Test
    public void backGoesToTheDashboard() {
        login("101", "lead", "lead123", "ASM", "2");
        ReportActivity menu = open();
        menu.onBackPressed();
        assertEquals(DashActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
