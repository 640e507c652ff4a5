package pritalor.patanjali.DSR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.R;
import pritalor.patanjali.reports.ReportTestBase;

/** The daily sales report over today's calls as order booking stored them. */
@RunWith(RobolectricTestRunner.class)
public class TotalDsrTest extends ReportTestBase {

    private void line(String retailer, String name, String booked, String product, String qty, String value) {
        insert("tempdatastore", "temp_pro_order_id", "O" + retailer, "temp_pro_current_date", TODAY, "temp_pro_dealerid", "1",
                "temp_pro_retailerid", retailer, "retailer_name", name, "booked_order_type", booked, "temp_pro_child_id", product,
                "temp_pro_child_name", product, "temp_pro_qty", qty, "temp_pro_pcs_qty", "0", "temp_pro_total_value", value);
    }

    @Test
    public void totalsThenProductiveRetailerThenItsLines() {
        login("102", "rep", "rep123", "SR", "2", "1:North Traders");
        line("201", "Corner Store", "true", "Rice", "2", "1200");
        line("201", "Corner Store", "true", "Wheat", "1", "1500");
        line("202", "Daily Needs", "false", "", "0", "0");

        Total_DSR hub = fromMenu(R.id.report_daily_sales_report, Total_DSR.class);
        assertEquals("Total Calls: 2", text(hub, R.id.total_dsr_calls_txt));
        assertEquals("Productive Calls: 1", text(hub, R.id.total_dsr_productive_txt));
        assertEquals("Sale Value: 2700.00", text(hub, R.id.total_dsr_value_txt));

        hub.findViewById(R.id.total_dsr_productive_btn).performClick();
        assertEquals("P", Constants.getPrefrence(hub, "status"));
        Today_Saleing_Record productive = next(hub, Today_Saleing_Record.class);
        ListView list = productive.findViewById(R.id.list_selling);
        assertEquals(1, rows(list));

        Today_Saling_Record1 lines = open(productive, list, 0, Today_Saling_Record1.class);
        assertEquals(2, rows(lines.findViewById(R.id.grid_pooja)));
        assertTrue(text(lines, R.id.skuval).contains("2700"));
    }
}
