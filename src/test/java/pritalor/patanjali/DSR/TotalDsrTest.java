package pritalor.patanjali.DSR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;
import pritalor.patanjali.reports.ReportFixture;

/** Job 1: the daily sales report over today's calls as order booking stored them. */
@RunWith(RobolectricTestRunner.class)
public class TotalDsrTest {

    private DataBaseManipulate dm;

    @Before
    public void setUp() {
        dm = new DataBaseManipulate(RuntimeEnvironment.getApplication());
    }

    private void line(String retailer, String name, String booked, String product, String qty, String value) {
        ContentValues v = new ContentValues();
        v.put("temp_pro_order_id", "O" + retailer);
        v.put("temp_pro_current_date", Validation.getDate());
        v.put("temp_pro_dealerid", "1");
        v.put("temp_pro_retailerid", retailer);
        v.put("retailer_name", name);
        v.put("booked_order_type", booked);
        v.put("temp_pro_child_id", product);
        v.put("temp_pro_child_name", product);
        v.put("temp_pro_qty", qty);
        v.put("temp_pro_pcs_qty", "0");
        v.put("temp_pro_total_value", value);
        dm.InsertData("tempdatastore", v, null);
    }

    @Test
    public void totalsThenProductiveRetailerThenItsLines() {
        ContentValues dealer = new ContentValues();
        dealer.put("id", "1");
        dealer.put("DealerName", "North Traders");
        dm.InsertData("Dealer", dealer, null);
        line("201", "Corner Store", "true", "Rice", "2", "1200");
        line("201", "Corner Store", "true", "Wheat", "1", "1500");
        line("202", "Daily Needs", "false", "", "0", "0");

        Total_DSR hub = Robolectric.buildActivity(Total_DSR.class).setup().get();
        assertEquals("Total Calls: 2", ReportFixture.text(hub, R.id.total_dsr_calls_txt));
        assertEquals("Productive Calls: 1", ReportFixture.text(hub, R.id.total_dsr_productive_txt));
        assertEquals("Sale Value: 2700.00", ReportFixture.text(hub, R.id.total_dsr_value_txt));

        hub.findViewById(R.id.total_dsr_productive_btn).performClick();
        assertEquals("P", Constants.getPrefrence(hub, "status"));
        Intent next = shadowOf(hub).getNextStartedActivity();
        Today_Saleing_Record productive = Robolectric.buildActivity(Today_Saleing_Record.class, next).setup().get();
        ListView list = ReportFixture.list(productive, R.id.list_selling);
        assertEquals(1, list.getAdapter().getCount());

        Today_Saling_Record1 lines = ReportFixture.open(productive, list, 0, Today_Saling_Record1.class);
        assertEquals(2, ReportFixture.list(lines, R.id.grid_pooja).getAdapter().getCount());
        assertTrue(ReportFixture.text(lines, R.id.skuval).contains("2700"));
    }

    @Test
    public void withoutDistributorsTheListsStayClosed() {
        Total_DSR hub = Robolectric.buildActivity(Total_DSR.class).setup().get();
        hub.findViewById(R.id.total_dsr_sku_btn).performClick();
        assertEquals("No distributor found", ShadowToast.getTextOfLatestToast());
    }
}
