package pritalor.patanjali.reports.wholesaleproduct;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pritalor.patanjali.R;
import pritalor.patanjali.reports.ReportFixture;

/** Job 5: the lead's wholesale report, dealer → salesman → beat → retailer → products. */
@RunWith(RobolectricTestRunner.class)
public class WholesaleDrillDownTest {

    private final ReportFixture f = new ReportFixture();

    @After
    public void stop() {
        f.stop();
    }

    private static double number(android.app.Activity a, int id) {
        return Double.parseDouble(ReportFixture.text(a, id));
    }

    @Test
    public void eachLevelSumsTheLevelBelow() throws Exception {
        f.login("101", "ASM", "1:North Traders");
        f.uploadCall("102", "9001", "1", "11", "201", "301:2:1200", "302:1:1500");
        f.uploadCall("102", "9002", "1", "12", "203", "301:1:600");
        f.uploadCall("102", "9003", "1", "11", "202");

        FromToReport12 dealers = ReportFixture.fromMenu(R.id.wholesaleproduct, FromToReport12.class);
        ReportFixture.pickToday(dealers, R.id.et_fromdate_distwisefromtoreport);
        ReportFixture.pickToday(dealers, R.id.et_todate_distwisefromtoreport);
        dealers.findViewById(R.id.btn_submit_distwisefromtoreport).performClick();
        ListView list = ReportFixture.list(dealers, R.id.lv_AllDistributor_DistributorWiseReport);
        ReportFixture.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals(3300, number(dealers, R.id.tv_printvalue_distributorValue_totalcall_txtview), 0.001);

        SalemanWiseDistReport12 salesmen = ReportFixture.open(dealers, list, 0, SalemanWiseDistReport12.class);
        ListView s = ReportFixture.list(salesmen, R.id.lv_AllSaleman_SalemanWiseDistReport);
        ReportFixture.waitUntil(() -> s.getAdapter() != null && s.getAdapter().getCount() == 1);
        assertEquals(3300, number(salesmen, R.id.tv_AllSaleman_SalemanWise_totalcall_txtview), 0.001);

        LocationWiseDistReportActivity2 beats = ReportFixture.open(salesmen, s, 0, LocationWiseDistReportActivity2.class);
        ListView b = ReportFixture.list(beats, R.id.lv_AllDistributor_LocationWiseDistReport);
        ReportFixture.waitUntil(() -> b.getAdapter() != null && b.getAdapter().getCount() == 2);
        assertEquals(3300, number(beats, R.id.tv_AllDistributor_SalemanWise_totalcall_txtview), 0.001);

        RetailerWiseDistReportActivity12 retailers = ReportFixture.open(beats, b, 0, RetailerWiseDistReportActivity12.class);
        ListView r = ReportFixture.list(retailers, R.id.lv_AllRetailer_RetailerWiseDistReport);
        ReportFixture.waitUntil(() -> r.getAdapter() != null && r.getAdapter().getCount() == 1);
        assertEquals(2700, number(retailers, R.id.tv_AllRetailer_SalemanWise_totalcall_txtview), 0.001);

        ProductWiseDistReportActivity2 products = ReportFixture.open(retailers, r, 0, ProductWiseDistReportActivity2.class);
        ListView p = ReportFixture.list(products, R.id.lv_AlProduct_ProductWiseDistReport);
        ReportFixture.waitUntil(() -> p.getAdapter() != null && p.getAdapter().getCount() == 2);
        assertEquals(2700, number(products, R.id.juniorsalesdis_totalsale_txtview), 0.001);
        assertEquals(3, number(products, R.id.juniorsalesdis_totalqty_txtview), 0.001);
    }
}
