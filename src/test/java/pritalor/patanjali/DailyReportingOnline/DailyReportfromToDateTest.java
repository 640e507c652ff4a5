package pritalor.patanjali.DailyReportingOnline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.LoginActivity;
import pritalor.patanjali.LoginActivityTest;
import pritalor.patanjali.R;
import pritalor.patanjali.reports.ReportTestBase;

/** The user's own daily reports over a period, as uploaded by the daily-reporting sync. */
@RunWith(RobolectricTestRunner.class)
public class DailyReportfromToDateTest extends ReportTestBase {

    private dailyreportonlinereport report(int fromDay, int toDay) throws Exception {
        LoginActivityTest.prepareDevice();
        LoginActivity login = LoginActivityTest.typeAndLogin("chief", "chief123");
        LoginActivityTest.runUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        DailyReportfromToDate dates = fromMenu(R.id.DailyReportOnline12, DailyReportfromToDate.class);
        pick(dates, R.id.et_fromdate_dailyreportfromtoreport, 2024, 3, fromDay);
        pick(dates, R.id.et_todate_dailyreportfromtoreport, 2024, 3, toDay);
        dates.findViewById(R.id.btn_submit_dailyreportfromtoreport).performClick();
        assertTrue(dates.isFinishing());
        return next(dates, dailyreportonlinereport.class);
    }

    @Test
    public void listsTheDailyReportsOfThePeriod() throws Exception {
        upload("104", "DailyReporting", row("orderid", "20240305100000", "im", "x", "date_time", "2024-03-05 10:00:00",
                "dealerid", "1", "location_id", "11", "schedule_id", "2", "working_with", "Self-Working", "remark", "stock checked"));
        dailyreportonlinereport screen = report(1, 31);
        settle();
        ListView list = screen.findViewById(R.id.mtppreview_listview);
        assertEquals(1, rows(list));
        assertEquals("Chief Officer/\n2024-03-05", text(item(list, 0), R.id.userName_tv45));
        assertEquals("North Traders/\nMarket Road", text(item(list, 0), R.id.dealerName_tv45));
        assertEquals("stock checked", text(item(list, 0), R.id.remarks_tv45));
    }

    @Test
    public void periodWithoutReportsSaysSo() throws Exception {
        dailyreportonlinereport screen = report(1, 2);
        settle();
        assertEquals("Data is available not on this date", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.mtppreview_listview).getVisibility());
    }
}
