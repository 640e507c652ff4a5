package pritalor.patanjali.distributorsaleReport;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pritalor.patanjali.R;
import pritalor.patanjali.reports.ReportFixture;
import pritalor.patanjali.reports.wholesaleproduct.SalemanWiseDistReport12;

/** Job 4: the distributor sale report adds counter sales to the order sales, then opens the salesmen. */
@RunWith(RobolectricTestRunner.class)
public class DistributorSaleTest {

    private final ReportFixture f = new ReportFixture();

    @After
    public void stop() {
        f.stop();
    }

    private static double number(android.app.Activity a, int id) {
        return Double.parseDouble(ReportFixture.text(a, id));
    }

    @Test
    public void saleAndCounterSalePerDistributor() throws Exception {
        f.login("101", "ASM", "1:North Traders", "2:South Supplies");
        f.uploadCall("102", "9001", "1", "11", "201", "301:2:1200");
        f.uploadCall("103", "9002", "2", "13", "204", "303:1:720");
        f.upload("102", new JSONObject().put("TotalCounterSale", new JSONArray().put(new JSONObject()
                .put("Date", ReportFixture.TODAY).put("DistributorId", "1").put("TotalSale", "300"))));

        DistWiseFromToReport report = Robolectric.buildActivity(DistWiseFromToReport.class).setup().get();
        ReportFixture.pickToday(report, R.id.et_fromdate_distwisefromtoreport);
        ReportFixture.pickToday(report, R.id.et_todate_distwisefromtoreport);
        report.findViewById(R.id.btn_submit_distwisefromtoreport).performClick();
        ListView list = ReportFixture.list(report, R.id.lv_AllDistributor_DistributorWiseReport);
        ReportFixture.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals(1920, number(report, R.id.tv_printvalue_distributorValue_totalcall_txtview), 0.001);
        assertEquals(300, number(report, R.id.tv_printvalue_distributorValue_counter_txtview), 0.001);
        assertEquals(2220, number(report, R.id.tv_printvalue_distributorValue_total_txtview), 0.001);

        SalemanWiseDistReport12 salesmen = ReportFixture.open(report, list, 1, SalemanWiseDistReport12.class);
        ListView s = ReportFixture.list(salesmen, R.id.lv_AllSaleman_SalemanWiseDistReport);
        ReportFixture.waitUntil(() -> s.getAdapter() != null && s.getAdapter().getCount() == 1);
        assertEquals(720, number(salesmen, R.id.tv_AllSaleman_SalemanWise_totalcall_txtview), 0.001);
    }
}
