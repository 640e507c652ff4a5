package pritalor.patanjali.JuniorReport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.JSROnline;
import pritalor.patanjali.R;
import pritalor.patanjali.reports.JuniorSalesCommutative;
import pritalor.patanjali.reports.ReportActivity;
import pritalor.patanjali.reports.ReportTestBase;

/** A lead's report on his juniors' sales (also online), and its retailer-wise drill-down. */
@RunWith(RobolectricTestRunner.class)
public class JuniorSalesTest extends ReportTestBase {

    @Before
    public void sales() throws Exception {
        login("101", "lead", "lead123", "ASM", "2", "1:North Traders", "2:South Supplies");
        uploadCall("102", "9001", "1", "11", "201", "301:2:1200", "302:1:1500");
        uploadCall("102", "9002", "1", "11", "202");
        uploadCall("103", "9003", "2", "13", "204", "303:3:2160");
        upload("101", "ProductFulfillment", row("OrderId", "9001", "ProductId", "301", "FulfillQty", "2", "Rate", "500"));
    }

    @Test
    public void juniorTotalsAndTheSkuLinesOfOneJunior() throws Exception {
        JuniorSaleReport1 report = fromMenu(R.id.report_junior_sales_report, JuniorSaleReport1.class);
        pick(report, R.id.junioruserlist_date_edit);
        pick(report, R.id.junioruserlist_date1_edit);
        report.findViewById(R.id.junioruserlist_submit).performClick();
        ListView list = report.findViewById(R.id.junioruserlist_listview);
        settle(() -> rows(list) == 2);
        assertEquals("3", text(report, R.id.junioruserlist_totalcall_txtview));
        assertEquals("2", text(report, R.id.junioruserlist_productivecall_txtview));
        assertEquals(4860, Double.parseDouble(text(report, R.id.junioruserlist_salevalue_txtview)), 0.001);
        assertEquals(1000, Double.parseDouble(text(report, R.id.junioruserlist_ffvalue_txtview)), 0.001);

        JuniorSaleReportPreview preview = open(report, list, 0, JuniorSaleReportPreview.class);
        ListView lines = preview.findViewById(R.id.report_sku_grid_preview);
        settle(() -> rows(lines) == 2);
        assertEquals(2700, Double.parseDouble(text(preview, R.id.juniorsales_totalsale_txtview)), 0.001);
        assertEquals(2700, sum(lines.getAdapter()), 0.001);
        assertEquals("3", text(preview, R.id.juniorsales_totalqty_txtview));
    }

    private static double sum(ListAdapter lines) {
        double s = 0;
        for (int i = 0; i < lines.getCount(); i++) {
            s += Double.parseDouble(((JuniorSaleReportPreviewModel) lines.getItem(i)).getTotal_value());
        }
        return s;
    }

    @Test
    public void onlineReportShowsEachFigureInItsFieldAndOpensTheSkus() throws Exception {
        JSROnline report = fromMenu(R.id.report_junior_sales_report_online, JSROnline.class);
        pick(report, R.id.report_date_edit);
        pick(report, R.id.report_date1_edit);
        report.findViewById(R.id.report_submit).performClick();
        GridView grid = report.findViewById(R.id.report_grid_preview);
        settle(() -> rows(grid) == 2);
        assertEquals("3", text(report, R.id.juniorsales11_totalcall_txtview));
        assertEquals("2", text(report, R.id.juniorsales11_productivecall_txtview));
        assertEquals(4860, Double.parseDouble(text(report, R.id.juniorsales11_salevalue_txtview)), 0.001);

        JuniorSaleReportPreview preview = open(report, grid, 0, JuniorSaleReportPreview.class);
        ListView lines = preview.findViewById(R.id.report_sku_grid_preview);
        settle(() -> rows(lines) == 2);
        assertEquals(2700, sum(lines.getAdapter()), 0.001);
    }

    @Test
    public void submitWithoutDatesAsksForThem() {
        JuniorSaleReport1 report = Robolectric.buildActivity(JuniorSaleReport1.class).setup().get();
        report.findViewById(R.id.junioruserlist_submit).performClick();
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backLeavesTheJuniorSalesMenuForTheReportMenu() {
        JuniorSalesCommutative menu = Robolectric.buildActivity(JuniorSalesCommutative.class).setup().get();
        menu.onBackPressed();
        assertEquals(ReportActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void retailerWiseDrillDownEndsInTheRetailersProducts() throws Exception {
        JuniorSalesRetailerWiseActivity juniors = fromMenu(R.id.report_juniorsale_retailerwise, JuniorSalesRetailerWiseActivity.class);
        // A range from 5 days back to today; the sales are today's.
        LocalDate from = LocalDate.now().minusDays(5);
        pick(juniors, R.id.juniorsales_retailerwise_date_edittext, from.getYear(), from.getMonthValue(), from.getDayOfMonth());
        pick(juniors, R.id.juniorsales_retailerwise_date1_edittext);
        juniors.findViewById(R.id.juniorsales_retailerwise_report_btn).performClick();
        ListView list = juniors.findViewById(R.id.juniorsales_retailerwise_listview);
        settle(() -> rows(list) == 2);

        JuniorSaleRetailerActivity retailers = open(juniors, list, 0, JuniorSaleRetailerActivity.class);
        ListView r = retailers.findViewById(R.id.juniorsalesretailer_listview);
        settle();
        settle(() -> rows(r) == 2);
        assertEquals(2700, Double.parseDouble(text(retailers, R.id.juniorsales1_totalsale_txtview)), 0.001);

        JuniorSalesRetailerProductActivity products = open(retailers, r, 0, JuniorSalesRetailerProductActivity.class);
        ListView p = products.findViewById(R.id.juniorsalesretailerproduct_listview);
        settle(() -> rows(p) == 2);
        assertEquals(2700, Double.parseDouble(text(products, R.id.juniorsalesretailerproduct_totalsale_txtview)), 0.001);
        assertEquals(1000, Double.parseDouble(text(products, R.id.juniorsalesretailerproduct_totalfullfillmentsale_txtview)), 0.001);
    }
}
