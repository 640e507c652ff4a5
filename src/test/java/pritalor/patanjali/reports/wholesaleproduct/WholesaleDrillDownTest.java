package pritalor.patanjali.reports.wholesaleproduct;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pritalor.patanjali.R;
import pritalor.patanjali.reports.ReportTestBase;

/** The lead's wholesale report, dealer → salesman → beat → retailer → products. */
@RunWith(RobolectricTestRunner.class)
public class WholesaleDrillDownTest extends ReportTestBase {

    /** Opens the wholesale report for today's period and waits for its one distributor row. */
    private FromToReport12 periodicDistributors() throws Exception {
        FromToReport12 dealers = fromMenu(R.id.wholesaleproduct, FromToReport12.class);
        pick(dealers, R.id.et_fromdate_distwisefromtoreport);
        pick(dealers, R.id.et_todate_distwisefromtoreport);
        dealers.findViewById(R.id.btn_submit_distwisefromtoreport).performClick();
        ListView list = dealers.findViewById(R.id.lv_AllDistributor_DistributorWiseReport);
        settle(() -> rows(list) == 1);
        return dealers;
    }

    @Test
    public void eachLevelSumsTheLevelBelow() throws Exception {
        login("101", "lead", "lead123", "ASM", "2", "1:North Traders");
        uploadCall("102", "9001", "1", "11", "201", "301:2:1200", "302:1:1500");
        uploadCall("102", "9002", "1", "12", "203", "301:1:600");
        uploadCall("102", "9003", "1", "11", "202");

        FromToReport12 dealers = periodicDistributors();
        ListView list = dealers.findViewById(R.id.lv_AllDistributor_DistributorWiseReport);
        assertEquals(3300, number(dealers, R.id.tv_printvalue_distributorValue_totalcall_txtview), 0.001);

        SalemanWiseDistReport12 salesmen = open(dealers, list, 0, SalemanWiseDistReport12.class);
        ListView s = salesmen.findViewById(R.id.lv_AllSaleman_SalemanWiseDistReport);
        settle(() -> rows(s) == 1);
        assertEquals(3300, number(salesmen, R.id.tv_AllSaleman_SalemanWise_totalcall_txtview), 0.001);

        LocationWiseDistReportActivity2 beats = open(salesmen, s, 0, LocationWiseDistReportActivity2.class);
        ListView b = beats.findViewById(R.id.lv_AllDistributor_LocationWiseDistReport);
        settle(() -> rows(b) == 2);
        assertEquals(3300, number(beats, R.id.tv_AllDistributor_SalemanWise_totalcall_txtview), 0.001);

        RetailerWiseDistReportActivity12 retailers = open(beats, b, 0, RetailerWiseDistReportActivity12.class);
        ListView r = retailers.findViewById(R.id.lv_AllRetailer_RetailerWiseDistReport);
        settle(() -> rows(r) == 1);
        assertEquals(2700, number(retailers, R.id.tv_AllRetailer_SalemanWise_totalcall_txtview), 0.001);

        ProductWiseDistReportActivity2 products = open(retailers, r, 0, ProductWiseDistReportActivity2.class);
        ListView p = products.findViewById(R.id.lv_AlProduct_ProductWiseDistReport);
        settle(() -> rows(p) == 2);
        assertEquals(2700, number(products, R.id.juniorsalesdis_totalsale_txtview), 0.001);
        assertEquals(3, number(products, R.id.juniorsalesdis_totalqty_txtview), 0.001);
    }

    @Test
    public void rowOpensWithTheDatesItWasLoadedFor() throws Exception {
        login("101", "lead", "lead123", "ASM", "2", "1:North Traders");
        uploadCall("102", "9001", "1", "11", "201", "301:2:1200");

        FromToReport12 dealers = periodicDistributors();
        ListView list = dealers.findViewById(R.id.lv_AllDistributor_DistributorWiseReport);
        ((Spinner) dealers.findViewById(R.id.mDateCheckSpinner11)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        list.performItemClick(item(list, 0), 0, list.getItemIdAtPosition(0));
        Intent detail = shadowOf(dealers).getNextStartedActivity();
        assertEquals(text(dealers, R.id.et_fromdate_distwisefromtoreport), detail.getStringExtra("fromdate"));
        assertEquals(text(dealers, R.id.et_todate_distwisefromtoreport), detail.getStringExtra("toDate"));
    }
}
