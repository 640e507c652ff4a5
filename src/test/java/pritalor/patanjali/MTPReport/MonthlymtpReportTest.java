package pritalor.patanjali.MTPReport;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pritalor.patanjali.R;
import pritalor.patanjali.reports.ReportTestBase;

/** The month's planned and actual days, each opening the day's figures. */
@RunWith(RobolectricTestRunner.class)
public class MonthlymtpReportTest extends ReportTestBase {

    @Test
    public void plannedAndActualDaysOfTheMonth() throws Exception {
        upload("101", "Mtp", row("date", "2024-03-05", "status", "1", "distri", "1", "beat", "11", "tot_call", "12",
                "total_sale", "3000", "travel_mode", "2", "from", "Northtown", "to", "Market Road", "travel_distance", "8", "remarks", "r"));
        upload("101", "CallWiseReporting", row("order_id", "1", "retailer_id", "201", "dealer_id", "1", "beat_id", "11",
                "date", "2024-03-06", "time", "11:00:00", "total_sale_value", "450.5", "booked_order_type", "true"),
                row("order_id", "2", "retailer_id", "202", "dealer_id", "1", "beat_id", "11",
                "date", "2024-03-06", "time", "12:00:00", "total_sale_value", "0", "booked_order_type", "false"));
        login("101", "lead", "lead123", "ASM", "2");
        MonthlymtpReport screen = fromMenu(R.id.report_mtp_report, MonthlymtpReport.class);
        pick(screen, R.id.date_editmtp, 2024, 3, 1);
        screen.findViewById(R.id.report).performClick();
        settle();

        GridView grid = screen.findViewById(R.id.grid_root_plan_preview);
        screen.findViewById(R.id.plannedreport).performClick();
        assertEquals(1, rows(grid));
        Monthalywise_Mtp day = open(screen, grid, 0, Monthalywise_Mtp.class);
        assertEquals("North Traders", ((EditText) day.findViewById(R.id.dealer_name)).getText().toString());
        assertEquals("Bus", ((EditText) day.findViewById(R.id.tmode)).getText().toString());

        screen.findViewById(R.id.actualreport).performClick();
        assertEquals(1, rows(grid));
        day = open(screen, grid, 0, Monthalywise_Mtp.class);
        assertEquals("2", ((EditText) day.findViewById(R.id.total_calls)).getText().toString());
        assertEquals("450.5", ((EditText) day.findViewById(R.id.total_sales)).getText().toString());
    }
}
