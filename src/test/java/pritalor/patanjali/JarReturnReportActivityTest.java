package pritalor.patanjali;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.reports.ReportTestBase;

/** Jar returns of a period: the outlets, then the totals per product. */
@RunWith(RobolectricTestRunner.class)
public class JarReturnReportActivityTest extends ReportTestBase {

    @Test
    public void outletsThenProductTotals() throws Exception {
        upload("102", "JarReturn",
                row("order_id", "5", "dealer_id", "1", "retailer_id", "201", "beat_id", "11", "product_id", "306",
                        "quantity", "10", "forwarding", "10", "receiving", "6", "pending", "4", "date_time", "2024-03-05 10:00:00"),
                row("order_id", "6", "dealer_id", "1", "retailer_id", "202", "beat_id", "11", "product_id", "306",
                        "quantity", "5", "forwarding", "5", "receiving", "5", "pending", "0", "date_time", "2024-03-07 10:00:00"));
        login("102", "rep", "rep123", "SR", "2");
        JarReturnReportActivity screen = fromMenu(R.id.jear_return_report, JarReturnReportActivity.class);
        pick(screen, R.id.ET_startdate, 2024, 3, 1);
        pick(screen, R.id.ET_fromdate, 2024, 3, 31);
        screen.findViewById(R.id.BT_reportShow).performClick();
        settle();
        ListView outlets = screen.findViewById(R.id.jarReturnListView);
        assertEquals(2, rows(outlets));
        assertEquals("Corner Store", text(item(outlets, 0), R.id.TV_retailer_name));
        assertEquals("Market Road", text(item(outlets, 0), R.id.TV_beatName));

        JarReturnDetail detail = open(screen, outlets, 0, JarReturnDetail.class);
        settle();
        ListView products = detail.findViewById(R.id.jarReturnDetailListView);
        assertEquals(1, rows(products));
        assertEquals("Water Can 20 l", text(item(products, 0), R.id.TV_productName));
        assertEquals("15", text(item(products, 0), R.id.TV_quantity));
        assertEquals("4", text(item(products, 0), R.id.TV_pending));
    }

    @Test
    public void fromDateIsAskedFor() {
        login("102", "rep", "rep123", "SR", "2");
        JarReturnReportActivity screen = fromMenu(R.id.jear_return_report, JarReturnReportActivity.class);
        screen.findViewById(R.id.BT_reportShow).performClick();
        assertEquals("Please Select From Date", ShadowToast.getTextOfLatestToast());
    }
}
