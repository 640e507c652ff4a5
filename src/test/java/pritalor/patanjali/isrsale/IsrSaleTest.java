package pritalor.patanjali.isrsale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;
import pritalor.patanjali.TestRows;

/** The distributor's (ISR) sale: dealer picker, quantities per product, calls and sale value. */
@RunWith(RobolectricTestRunner.class)
public class IsrSaleTest {

    @Test
    public void pickedDealerSaleIsStoredAsDone() {
        Context app = RuntimeEnvironment.getApplication();
        DataBaseManipulate dm = new DataBaseManipulate(app);
        TestRows.insert(dm, "Dealer", "id", "D9", "DealerName", "Ganga Agencies");
        TestRows.insert(dm, "product_category_table", "category_id", "C4", "category_name", "Soap");
        TestRows.insert(dm, "product_data_insert_sale_table", "p_code", "P40", "p_name", "Neem Soap",
                "categoryid", "C4", "p_value", "12.5");

        // The intent the Isr_Sale tile sends.
        Intent next = TestRows.pickFirstDealer(Isr_Dealer_Activity.class);
        String order = Constants.getPrefrence(app, "ISR_ORDERID");
        assertEquals(ISRsale.class.getName(), next.getComponent().getClassName());

        Activity sale = Robolectric.buildActivity(ISRsale.class, next).setup().get();
        ExpandableListView list = sale.findViewById(R.id.isr_list_view);
        list.expandGroup(0);
        View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        ((EditText) row.findViewById(R.id.isr_product_quantity)).setText("3");
        ((EditText) sale.findViewById(R.id.total_call)).setText("14");
        ((EditText) sale.findViewById(R.id.productive_call)).setText("9");
        ((EditText) sale.findViewById(R.id.sale_value)).setText("3200");
        sale.findViewById(R.id.isr_submit).performClick();

        assertEquals("Distributor's Sale Submitted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(DashActivity.class.getName(), shadowOf(sale).getNextStartedActivity().getComponent().getClassName());
        Cursor c = dm.check_ISRDetail();
        c.moveToFirst();
        assertEquals(order, c.getString(c.getColumnIndex("isr_order_id")));
        assertEquals("D9", c.getString(c.getColumnIndex("dealer_id")));
        assertEquals("3", c.getString(c.getColumnIndex("product_qty")));
        assertEquals("37.50", c.getString(c.getColumnIndex("calculate_value")));
        assertEquals("14", c.getString(c.getColumnIndex("total_call")));
    }
}
