package pritalor.patanjali.NewReports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.Spinner;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pritalor.patanjali.BSUR.DistributorReport;
import pritalor.patanjali.BSUR.DistributorReport_Preview;
import pritalor.patanjali.R;
import pritalor.patanjali.reports.DistributorOrderReport;
import pritalor.patanjali.reports.DistributorOrderReportPreview;
import pritalor.patanjali.reports.ReportTestBase;

/** Primary sales and order tracking, distributor stock and balance stock. */
@RunWith(RobolectricTestRunner.class)
public class PrimaryAndStockReportsTest extends ReportTestBase {

    @Before
    public void uploads() throws Exception {
        login("101", "lead", "lead123", "ASM", "2", "1:North Traders");
        String now = TODAY + " 10:00:00";
        upload("102", "PrimarySaleDetail", row("order_id", "7001", "dealer_id", "1", "current_date", TODAY, "date_time", now));
        upload("102", "PrimarySaleSummary",
                row("orderid", "7001", "dealer_id", "1", "prod_code", "301", "product_name", "Rice 1 kg", "case_value", "5",
                        "total_amount", "2400", "date_time", now),
                row("orderid", "7001", "dealer_id", "1", "prod_code", "302", "product_name", "Wheat Flour 5 kg", "case_value", "2",
                        "total_amount", "2400", "date_time", now));
        upload("102", "BalanceStock", row("balance_order_id", "8001", "balance_dealer_id", "1", "balance_product_id", "301",
                "balance_product_name", "Rice 1 kg", "balance_cases", "4", "balance_pieces", "6",
                "balance_manuf_date", "2026-01-01", "mrp", "600", "basePrice", "480", "date_time", now));
    }

    /** Opens the primary sale report for today's period and waits for its one distributor row. */
    private PrimarySaleReport periodicPrimarySaleReport() throws Exception {
        PrimarySaleReport report = fromMenu(R.id.PrimarySaleReport, PrimarySaleReport.class);
        pick(report, R.id.junioruserlist_date_edit);
        pick(report, R.id.junioruserlist_date1_edit);
        report.findViewById(R.id.junioruserlist_submit).performClick();
        ListView list = report.findViewById(R.id.junioruserlist_listview);
        settle(() -> rows(list) == 1);
        return report;
    }

    @Test
    public void primarySaleCasesPerDistributorThenPerProduct() throws Exception {
        PrimarySaleReport report = periodicPrimarySaleReport();
        ListView list = report.findViewById(R.id.junioruserlist_listview);
        assertEquals(7, Double.parseDouble(text(report, R.id.junioruserlist_salevalue_txtview)), 0.001);

        PrimarySaleDetailActivity detail = open(report, list, 0, PrimarySaleDetailActivity.class);
        ListView lines = detail.findViewById(R.id.junioruserlist_listview);
        settle(() -> rows(lines) == 2);
        double cases = 0;
        for (int i = 0; i < 2; i++) cases += Double.parseDouble(((PrimarySaleDetailModel) lines.getAdapter().getItem(i)).getQty());
        assertEquals(7, cases, 0.001);
    }

    @Test
    public void periodicRowOpensAfterSwitchingToForTheDayWithoutADate() throws Exception {
        PrimarySaleReport report = periodicPrimarySaleReport();
        ListView list = report.findViewById(R.id.junioruserlist_listview);
        ((Spinner) report.findViewById(R.id.mDateCheckSpinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        open(report, list, 0, PrimarySaleDetailActivity.class);
    }

    @Test
    public void orderTrackingListsTheBookedOrder() throws Exception {
        DistributorOrderReport report = fromMenu(R.id.order_tracking_report, DistributorOrderReport.class);
        pick(report, R.id.distributorlist_date_edit);
        pick(report, R.id.distributorlist_date1_edit);
        report.findViewById(R.id.distributorlist_submit).performClick();
        DistributorOrderReportPreview preview = next(report, DistributorOrderReportPreview.class);
        RecyclerView orders = preview.findViewById(R.id.distributororderlist_listview);
        settle(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 1);
    }

    @Test
    public void stockTakingPerDistributorThenPerProduct() throws Exception {
        DistributorStockReport report = fromMenu(R.id.DistributorStockReport, DistributorStockReport.class);
        pick(report, R.id.junioruserlist_datesingle_edit);
        report.findViewById(R.id.junioruserlist_submit).performClick();
        ListView list = report.findViewById(R.id.junioruserlist_listview);
        settle(() -> rows(list) == 1);

        DistributorStockDetailActivity detail = open(report, list, 0, DistributorStockDetailActivity.class);
        ListView lines = detail.findViewById(R.id.junioruserlist_listview);
        settle(() -> rows(lines) == 1);
        DistributorStockDetailModel line = (DistributorStockDetailModel) lines.getAdapter().getItem(0);
        assertEquals("4", line.getCases());
        assertEquals("1920", line.getTotalsale_value());
    }

    @Test
    public void balanceStockUserRowOpensItsSkuLines() throws Exception {
        DistributorReport report = fromMenu(R.id.report_balance_stock_report, DistributorReport.class);
        report.findViewById(R.id.distributor_report_submit).performClick();
        ListView list = report.findViewById(R.id.distributor_report_list_preview);
        settle(() -> rows(list) == 1);
        item(list, 0).findViewById(R.id.header_dirstributor_adp_content).performClick();
        DistributorReport_Preview preview = next(report, DistributorReport_Preview.class);
        assertEquals("Field Rep", text(preview, R.id.balance_report_sku_user_txt));
        ListView skus = preview.findViewById(R.id.balance_report_sku_grid_preview);
        settle(() -> rows(skus) == 1);
    }

    @Test
    public void balanceStockDayWithoutStockAfterAReportLeavesNoRow() throws Exception {
        DistributorReport report = fromMenu(R.id.report_balance_stock_report, DistributorReport.class);
        report.findViewById(R.id.distributor_report_submit).performClick();
        ListView list = report.findViewById(R.id.distributor_report_list_preview);
        settle(() -> rows(list) == 1);
        // A frame passes, so the row is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        pick(report, R.id.distributor_report_date_edit, 2020, 1, 1);
        report.findViewById(R.id.distributor_report_submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, list.getChildCount());
    }
}
