package pritalor.patanjali.DailyReportingForOthers;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pritalor.patanjali.R;
import pritalor.patanjali.reports.ReportTestBase;

/** A distributor's salesmen with their sale over a period, and the total. */
@RunWith(RobolectricTestRunner.class)
public class ReportStatusActivityTest extends ReportTestBase {

    @Test
    public void salesmenOfTheDistributorWithTheirSale() throws Exception {
        upload("102", "CallWiseReporting", row("order_id", "1", "retailer_id", "201", "dealer_id", "1", "beat_id", "11",
                "date", "2024-03-05", "time", "11:00:00", "total_sale_value", "450", "booked_order_type", "true"),
                row("order_id", "2", "retailer_id", "204", "dealer_id", "2", "beat_id", "13",
                "date", "2024-03-05", "time", "12:00:00", "total_sale_value", "90", "booked_order_type", "true"));
        login("101", "lead", "lead123", "ASM", "2");
        // Nothing in the app opens this screen; the host starts it with a distributor and dates.
        Intent i = new Intent(app, ReportStatusActivity.class).putExtra("DistId", "1")
                .putExtra("fromdate", "2024-03-01").putExtra("toDate", "2024-03-31");
        ReportStatusActivity screen = Robolectric.buildActivity(ReportStatusActivity.class, i).setup().get();
        settle();
        ListView list = screen.findViewById(R.id.lv_AllSaleman_SalemanWiseDistReport);
        assertEquals(1, rows(list));
        assertEquals("Field Rep", text(item(list, 0), R.id.tv_name_salemanWiseDistReportadapter));
        assertEquals("450.00", text(screen.getWindow().getDecorView(), R.id.tv_AllSaleman_SalemanWise_totalcall_txtview));
    }
}
