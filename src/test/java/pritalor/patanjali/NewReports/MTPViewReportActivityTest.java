package pritalor.patanjali.NewReports;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.R;
import pritalor.patanjali.reports.ReportTestBase;

/** Juniors' tour plans of a month: the juniors who planned, then one junior's days. */
@RunWith(RobolectricTestRunner.class)
public class MTPViewReportActivityTest extends ReportTestBase {

    @Test
    public void juniorWithAPlanOpensHisDays() throws Exception {
        upload("102", "Mtp", row("date", "2024-03-05", "status", "1", "distri", "1", "beat", "11", "tot_call", "12",
                "total_sale", "3000", "travel_mode", "1", "from", "Northtown", "to", "Market Road", "remarks", "new outlets"));
        login("101", "lead", "lead123", "ASM", "2");
        MTPViewReportActivity screen = fromMenu(R.id.report_mtp_view_report, MTPViewReportActivity.class);
        pick(screen, R.id.junioruserlist_datesingle_edit, 2024, 3, 10);
        screen.findViewById(R.id.junioruserlist_submit).performClick();
        settle();
        ListView juniors = screen.findViewById(R.id.junioruserlist_listview);
        assertEquals(1, rows(juniors));
        assertEquals("Field Rep", text(item(juniors, 0), R.id.mtp_view_report_name));

        MTPViewUserDetailReportActivity days = open(screen, juniors, 0, MTPViewUserDetailReportActivity.class);
        settle();
        ListView list = days.findViewById(R.id.junioruserlist_listview);
        assertEquals(1, rows(list));
        assertEquals("2024-03-05 Tuesday", text(item(list, 0), R.id.mtp_detail_date));
        assertEquals("Northtown - Market Road", text(item(list, 0), R.id.mtp_detail_route));
    }

    @Test
    public void noMonthNoRequest() {
        login("101", "lead", "lead123", "ASM", "2");
        // The intent the dashboard's mtp_view tile sends.
        MTPViewReportActivity screen = Robolectric.buildActivity(MTPViewReportActivity.class, new Intent(app, MTPViewReportActivity.class)).setup().get();
        screen.findViewById(R.id.junioruserlist_submit).performClick();
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());
    }
}
