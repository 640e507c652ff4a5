package pritalor.patanjali.NewReports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pritalor.patanjali.BSUR.DistributorReport;
import pritalor.patanjali.BSUR.DistributorReport_Preview;
import pritalor.patanjali.R;
import pritalor.patanjali.reports.DistributorOrderReport;
import pritalor.patanjali.reports.DistributorOrderReportPreview;
import pritalor.patanjali.reports.ReportFixture;

/** Jobs 6 and 7: primary sales and order tracking, distributor stock and balance stock. */
@RunWith(RobolectricTestRunner.class)
public class PrimaryAndStockReportsTest {

    private final ReportFixture f = new ReportFixture();

    @Before
    public void uploads() throws Exception {
        f.login("101", "ASM", "1:North Traders");
        String now = ReportFixture.TODAY + " 10:00:00";
        f.upload("102", new JSONObject()
                .put("PrimarySaleDetail", new JSONArray().put(new JSONObject().put("order_id", "7001")
                        .put("dealer_id", "1").put("current_date", ReportFixture.TODAY).put("date_time", now)))
                .put("PrimarySaleSummary", new JSONArray()
                        .put(new JSONObject().put("orderid", "7001").put("dealer_id", "1").put("prod_code", "301")
                                .put("product_name", "Rice 1 kg").put("case_value", "5").put("total_amount", "2400").put("date_time", now))
                        .put(new JSONObject().put("orderid", "7001").put("dealer_id", "1").put("prod_code", "302")
                                .put("product_name", "Wheat Flour 5 kg").put("case_value", "2").put("total_amount", "2400").put("date_time", now)))
                .put("BalanceStock", new JSONArray().put(new JSONObject().put("balance_order_id", "8001")
                        .put("balance_dealer_id", "1").put("balance_product_id", "301").put("balance_product_name", "Rice 1 kg")
                        .put("balance_cases", "4").put("balance_pieces", "6").put("balance_manuf_date", "2026-01-01")
                        .put("mrp", "600").put("basePrice", "480").put("date_time", now))));
    }

    @After
    public void stop() {
        f.stop();
    }

    @Test
    public void primarySaleCasesPerDistributorThenPerProduct() throws Exception {
        PrimarySaleReport report = Robolectric.buildActivity(PrimarySaleReport.class).setup().get();
        ReportFixture.pickToday(report, R.id.junioruserlist_date_edit);
        ReportFixture.pickToday(report, R.id.junioruserlist_date1_edit);
        report.findViewById(R.id.junioruserlist_submit).performClick();
        ListView list = ReportFixture.list(report, R.id.junioruserlist_listview);
        ReportFixture.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals(7, Double.parseDouble(ReportFixture.text(report, R.id.junioruserlist_salevalue_txtview)), 0.001);

        PrimarySaleDetailActivity detail = ReportFixture.open(report, list, 0, PrimarySaleDetailActivity.class);
        ListView lines = ReportFixture.list(detail, R.id.junioruserlist_listview);
        ReportFixture.waitUntil(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 2);
        double cases = 0;
        for (int i = 0; i < 2; i++) cases += Double.parseDouble(((PrimarySaleDetailModel) lines.getAdapter().getItem(i)).getQty());
        assertEquals(7, cases, 0.001);
    }

    @Test
    public void orderTrackingListsTheBookedOrder() throws Exception {
        DistributorOrderReport report = Robolectric.buildActivity(DistributorOrderReport.class).setup().get();
        ReportFixture.pickToday(report, R.id.distributorlist_date_edit);
        ReportFixture.pickToday(report, R.id.distributorlist_date1_edit);
        report.findViewById(R.id.distributorlist_submit).performClick();
        Intent next = shadowOf(report).getNextStartedActivity();
        DistributorOrderReportPreview preview = Robolectric.buildActivity(DistributorOrderReportPreview.class, next).setup().get();
        RecyclerView orders = preview.findViewById(R.id.distributororderlist_listview);
        ReportFixture.waitUntil(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 1);
    }

    @Test
    public void stockTakingPerDistributorThenPerProduct() throws Exception {
        DistributorStockReport report = Robolectric.buildActivity(DistributorStockReport.class).setup().get();
        ReportFixture.pickToday(report, R.id.junioruserlist_datesingle_edit);
        report.findViewById(R.id.junioruserlist_submit).performClick();
        ListView list = ReportFixture.list(report, R.id.junioruserlist_listview);
        ReportFixture.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        DistributorStockDetailActivity detail = ReportFixture.open(report, list, 0, DistributorStockDetailActivity.class);
        ListView lines = ReportFixture.list(detail, R.id.junioruserlist_listview);
        ReportFixture.waitUntil(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 1);
        DistributorStockDetailModel line = (DistributorStockDetailModel) lines.getAdapter().getItem(0);
        assertEquals("4", line.getCases());
        assertEquals("1920", line.getTotalsale_value());
    }

    @Test
    public void balanceStockUserRowOpensItsSkuLines() throws Exception {
        DistributorReport report = Robolectric.buildActivity(DistributorReport.class).setup().get();
        report.findViewById(R.id.distributor_report_submit).performClick();
        ListView list = ReportFixture.list(report, R.id.distributor_report_list_preview);
        ReportFixture.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.header_dirstributor_adp_content).performClick();
        Intent next = shadowOf(report).getNextStartedActivity();
        DistributorReport_Preview preview = Robolectric.buildActivity(DistributorReport_Preview.class, next).setup().get();
        assertEquals("Field Rep", ((TextView) preview.findViewById(R.id.balance_report_sku_user_txt)).getText().toString());
        ListView skus = ReportFixture.list(preview, R.id.balance_report_sku_grid_preview);
        ReportFixture.waitUntil(() -> skus.getAdapter() != null && skus.getAdapter().getCount() == 1);
    }
}
