package pritalor.patanjali.JuniorReport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.JSROnline;
import pritalor.patanjali.R;
import pritalor.patanjali.reports.ReportFixture;

/** Jobs 2 and 3: a lead's report on his juniors' sales (also online), and its retailer-wise drill-down. */
@RunWith(RobolectricTestRunner.class)
public class JuniorSalesTest {

    private final ReportFixture f = new ReportFixture();

    @Before
    public void sales() throws Exception {
        f.login("101", "ASM", "1:North Traders", "2:South Supplies");
        f.uploadCall("102", "9001", "1", "11", "201", "301:2:1200", "302:1:1500");
        f.uploadCall("102", "9002", "1", "11", "202");
        f.uploadCall("103", "9003", "2", "13", "204", "303:3:2160");
    }

    @After
    public void stop() {
        f.stop();
    }

    @Test
    public void juniorTotalsAndTheSkuLinesOfOneJunior() throws Exception {
        JuniorSaleReport1 report = Robolectric.buildActivity(JuniorSaleReport1.class).setup().get();
        ReportFixture.pickToday(report, R.id.junioruserlist_date_edit);
        ReportFixture.pickToday(report, R.id.junioruserlist_date1_edit);
        report.findViewById(R.id.junioruserlist_submit).performClick();
        ListView list = ReportFixture.list(report, R.id.junioruserlist_listview);
        ReportFixture.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("3", ReportFixture.text(report, R.id.junioruserlist_totalcall_txtview));
        assertEquals("2", ReportFixture.text(report, R.id.junioruserlist_productivecall_txtview));
        assertEquals(4860, Double.parseDouble(ReportFixture.text(report, R.id.junioruserlist_salevalue_txtview)), 0.001);

        JuniorSaleReportPreview preview = ReportFixture.open(report, list, 0, JuniorSaleReportPreview.class);
        ListView lines = ReportFixture.list(preview, R.id.report_sku_grid_preview);
        ReportFixture.waitUntil(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 2);
        assertEquals(2700, Double.parseDouble(ReportFixture.text(preview, R.id.juniorsales_totalsale_txtview)), 0.001);
        assertEquals(2700, sum(lines.getAdapter()), 0.001);
        assertEquals("3", ReportFixture.text(preview, R.id.juniorsales_totalqty_txtview));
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
        JSROnline report = Robolectric.buildActivity(JSROnline.class).setup().get();
        ReportFixture.pickToday(report, R.id.report_date_edit);
        ReportFixture.pickToday(report, R.id.report_date1_edit);
        report.findViewById(R.id.report_submit).performClick();
        GridView grid = report.findViewById(R.id.report_grid_preview);
        ReportFixture.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        assertEquals("3", ReportFixture.text(report, R.id.juniorsales11_totalcall_txtview));
        assertEquals("2", ReportFixture.text(report, R.id.juniorsales11_productivecall_txtview));
        assertEquals(4860, Double.parseDouble(ReportFixture.text(report, R.id.juniorsales11_salevalue_txtview)), 0.001);

        grid.performItemClick(null, 0, grid.getAdapter().getItemId(0));
        Intent next = shadowOf(report).getNextStartedActivity();
        JuniorSaleReportPreview preview = Robolectric.buildActivity(JuniorSaleReportPreview.class, next).setup().get();
        ListView lines = ReportFixture.list(preview, R.id.report_sku_grid_preview);
        ReportFixture.waitUntil(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 2);
        assertEquals(2700, sum(lines.getAdapter()), 0.001);
    }

    @Test
    public void submitWithoutDatesAsksForThem() {
        JuniorSaleReport1 report = Robolectric.buildActivity(JuniorSaleReport1.class).setup().get();
        report.findViewById(R.id.junioruserlist_submit).performClick();
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void retailerWiseDrillDownEndsInTheRetailersProducts() throws Exception {
        JuniorSalesRetailerWiseActivity juniors = Robolectric.buildActivity(JuniorSalesRetailerWiseActivity.class).setup().get();
        ReportFixture.pickToday(juniors, R.id.juniorsales_retailerwise_date_edittext);
        ReportFixture.pickToday(juniors, R.id.juniorsales_retailerwise_date1_edittext);
        juniors.findViewById(R.id.juniorsales_retailerwise_report_btn).performClick();
        ListView list = ReportFixture.list(juniors, R.id.juniorsales_retailerwise_listview);
        ReportFixture.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        JuniorSaleRetailerActivity retailers = ReportFixture.open(juniors, list, 0, JuniorSaleRetailerActivity.class);
        ListView r = ReportFixture.list(retailers, R.id.juniorsalesretailer_listview);
        ReportFixture.waitUntil(() -> r.getAdapter() != null && r.getAdapter().getCount() == 2);
        assertEquals(2700, Double.parseDouble(ReportFixture.text(retailers, R.id.juniorsales1_totalsale_txtview)), 0.001);

        JuniorSalesRetailerProductActivity products = ReportFixture.open(retailers, r, 0, JuniorSalesRetailerProductActivity.class);
        ListView p = ReportFixture.list(products, R.id.juniorsalesretailerproduct_listview);
        ReportFixture.waitUntil(() -> p.getAdapter() != null && p.getAdapter().getCount() == 2);
        assertEquals(2700, Double.parseDouble(ReportFixture.text(products, R.id.juniorsalesretailerproduct_totalsale_txtview)), 0.001);
    }
}
