package pritalor.patanjali.distributorsaleReport;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pritalor.patanjali.R;
import pritalor.patanjali.reports.ReportTestBase;
import pritalor.patanjali.reports.wholesaleproduct.SalemanWiseDistReport12;

/** The distributor sale report adds counter sales to the order sales, then opens the salesmen. */
@RunWith(RobolectricTestRunner.class)
public class DistributorSaleTest extends ReportTestBase {

    @Test
    public void saleAndCounterSalePerDistributor() throws Exception {
        login("101", "lead", "lead123", "ASM", "2", "1:North Traders", "2:South Supplies");
        uploadCall("102", "9001", "1", "11", "201", "301:2:1200");
        uploadCall("103", "9002", "2", "13", "204", "303:1:720");
        upload("102", "TotalCounterSale", row("Date", TODAY, "DistributorId", "1", "TotalSale", "300"));

        DistWiseFromToReport report = fromMenu(R.id.DistributorSaleReport, DistWiseFromToReport.class);
        pick(report, R.id.et_fromdate_distwisefromtoreport);
        pick(report, R.id.et_todate_distwisefromtoreport);
        report.findViewById(R.id.btn_submit_distwisefromtoreport).performClick();
        ListView list = report.findViewById(R.id.lv_AllDistributor_DistributorWiseReport);
        settle(() -> rows(list) == 2);
        assertEquals(1920, number(report, R.id.tv_printvalue_distributorValue_totalcall_txtview), 0.001);
        assertEquals(300, number(report, R.id.tv_printvalue_distributorValue_counter_txtview), 0.001);
        assertEquals(2220, number(report, R.id.tv_printvalue_distributorValue_total_txtview), 0.001);

        SalemanWiseDistReport12 salesmen = open(report, list, 1, SalemanWiseDistReport12.class);
        ListView s = salesmen.findViewById(R.id.lv_AllSaleman_SalemanWiseDistReport);
        settle(() -> rows(s) == 1);
        assertEquals(720, number(salesmen, R.id.tv_AllSaleman_SalemanWise_totalcall_txtview), 0.001);
    }
}
