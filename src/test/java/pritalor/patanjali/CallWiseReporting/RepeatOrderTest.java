package pritalor.patanjali.CallWiseReporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.BackEndRule;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

/** Repeating the retailer's previous order, and re-ordering products it took before ("same"). */
@RunWith(RobolectricTestRunner.class)
public class RepeatOrderTest {
    private static final String EARLIER = "20260101101500";
    private final Context app = RuntimeEnvironment.getApplication();
    private DataBaseManipulate dm;
    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    @Before
    public void setUp() throws Exception {
        dm = OrderSeed.seed(app);
        // Connected to the retailer: what Retailer_Adapter stores before opening the product list.
        Constants.setPrefrence(app, "DEALERID", "11");
        Constants.setPrefrence(app, "BEATID", "21");
        Constants.setPrefrence(app, "RETAILERID", "31");
        Constants.setPrefrence(app, "RETAILERNAME", "Gupta Stores");
        Constants.setPrefrence(app, "new_orderid", "20261217093000");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void seedEarlierOrder() {
        OrderSeed.insert(dm, "tempdatastore", "temp_pro_order_id", EARLIER, "temp_pro_orderstatus", "done",
                "booked_order_type", "true", "temp_pro_retailerid", "31", "temp_pro_dealerid", "11",
                "temp_pro_child_id", "42", "temp_pro_child_name", "Honey 500g", "temp_pro_group_id", "1",
                "temp_pro_qty", "3", "temp_pro_pcs_qty", "0", "temp_pro_rate", "200", "temp_pro_total_value", "600",
                "temp_pro_stock_value", "0", "temp_pro_current_date", "2026-01-01");
    }

    private Activity products() {
        return BookOrderTest.open(new Intent(app, AddSecondaryProduct.class).putExtra("ACTIVITY_TAG", "retailer_activity"));
    }

    @Test
    public void previousOrderIsCopiedIntoANewOrderAndBooked() {
        seedEarlierOrder();
        Activity products = products();
        products.findViewById(R.id.btn_previous).performClick();
        Intent previous = shadowOf(products).getNextStartedActivity();
        assertEquals("previous", previous.getStringExtra("TAG"));

        Activity edit = BookOrderTest.open(previous);
        String copy = Constants.getPrefrence(app, "previous_orderid");
        assertNotEquals(EARLIER, copy);
        edit.findViewById(R.id.bookorder).performClick();
        Dialog remarks = ShadowDialog.getLatestDialog();
        ((EditText) remarks.findViewById(R.id.addremarks_edittext)).setText("Wants the same next week");
        remarks.findViewById(R.id.addremarks_btn).performClick();

        Cursor row = dm.getAllfillProduct(copy);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("42", row.getString(row.getColumnIndex("temp_pro_child_id")));
        assertEquals("3", row.getString(row.getColumnIndex("temp_pro_qty")));
        assertEquals("done", row.getString(row.getColumnIndex("temp_pro_orderstatus")));
        assertEquals(Validation.getDate(), row.getString(row.getColumnIndex("temp_pro_current_date")));
        assertEquals("Wants the same next week", row.getString(row.getColumnIndex("remarks")));
        assertEquals("notdone", dm.checkOrderStatus(EARLIER));
    }

    @Test
    public void noPreviousOrderOnlySaysSo() {
        Activity products = products();
        products.findViewById(R.id.btn_previous).performClick();
        assertEquals("No Previous Order !!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(products).getNextStartedActivity());
    }

    @Test
    public void sameProductRetypedAfterACollapseKeepsOneLineInTheOrder() {
        seedEarlierOrder();
        Activity products = products();
        products.findViewById(R.id.btn_same).performClick();
        Activity same = BookOrderTest.open(shadowOf(products).getNextStartedActivity());
        ExpandableListView groups = same.findViewById(R.id.product_sale_dealerlistview);
        for (String cases : new String[]{"4", "5"}) {
            groups.expandGroup(0);
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) groups.getChildAt(1).findViewById(R.id.et_product_quantity1)).setText(cases);
            groups.collapseGroup(0);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Cursor row = dm.getAllfillProduct("20261217093000");
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("5", row.getString(row.getColumnIndex("temp_pro_qty")));
    }

    @Test
    public void depositTypedOnALineIsNotShownOnTheLineThatReusesItsRow() {
        ListView lines = products().findViewById(R.id.productmustsaleListview);
        View row = lines.getChildAt(0);
        ((EditText) row.findViewById(R.id.et_product_deposit1)).setText("50");
        EditText reused = lines.getAdapter().getView(1, row, lines).findViewById(R.id.et_product_deposit1);
        assertEquals("", reused.getText().toString());
        reused.setText("20");
        assertEquals("50", ((ChildModel) lines.getAdapter().getItem(0)).getDeposit_amt());
        assertEquals("20", ((ChildModel) lines.getAdapter().getItem(1)).getDeposit_amt());
    }

    @Test
    public void sameProductsAreOrderedAgainFromTheCategoryList() {
        // The earlier visit books Honey through the product list.
        Constants.setPrefrence(app, "new_orderid", EARLIER);
        Activity earlier = products();
        ListView lines = earlier.findViewById(R.id.productmustsaleListview);
        ((EditText) lines.getChildAt(1).findViewById(R.id.et_product_quantity1)).setText("3");
        earlier.findViewById(R.id.btn_preview).performClick();
        BookOrderTest.open(shadowOf(earlier).getNextStartedActivity()).findViewById(R.id.bookorder).performClick();
        Constants.setPrefrence(app, "new_orderid", "20261217093000");
        Activity products = products();
        products.findViewById(R.id.btn_same).performClick();
        Activity same = BookOrderTest.open(shadowOf(products).getNextStartedActivity());
        ExpandableListView groups = same.findViewById(R.id.product_sale_dealerlistview);
        groups.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) groups.getChildAt(1).findViewById(R.id.et_product_quantity1)).setText("4");
        // The line saves cases alone, so it offers no pieces (nor their arrows) and no deposit.
        for (int id : new int[]{R.id.iv_minus_pcs_expandablelistadapter2, R.id.et_product_pcs_quantity1,
                R.id.iv_plus_pcs_expandablelistadapter2, R.id.et_product_deposit1}) {
            assertEquals(View.GONE, groups.getChildAt(1).findViewById(id).getVisibility());
        }
        same.findViewById(R.id.btn_preview1).performClick();

        Intent preview = shadowOf(same).getNextStartedActivity();
        assertEquals(ProductEdit_Activity.class.getName(), preview.getComponent().getClassName());
        Cursor row = dm.getAllfillProduct("20261217093000");
        row.moveToFirst();
        assertEquals("42", row.getString(row.getColumnIndex("temp_pro_child_id")));
        assertEquals("4", row.getString(row.getColumnIndex("temp_pro_qty")));
        assertEquals("800.00", row.getString(row.getColumnIndex("temp_pro_total_value")));
        assertEquals("31", row.getString(row.getColumnIndex("temp_pro_retailerid")));

        // Pieces typed on the re-ordered line are priced at Honey's piece rate: 4 x 200 + 2 x 9.
        ListView edit = BookOrderTest.open(preview).findViewById(R.id.mainlistview);
        edit.performItemClick(null, 0, 0);
        Dialog line = ShadowDialog.getLatestDialog();
        ((EditText) line.findViewById(R.id.edit_pcs_qty)).setText("2");
        assertEquals("818", ((EditText) line.findViewById(R.id.edit_value)).getText().toString());

        // "Same" again: Honey stays under its category 1 alone.
        Constants.setPrefrence(app, "new_orderid", "20261218093000");
        products = products();
        products.findViewById(R.id.btn_same).performClick();
        ExpandableListAdapter again = ((ExpandableListView) BookOrderTest.open(shadowOf(products).getNextStartedActivity())
                .findViewById(R.id.product_sale_dealerlistview)).getExpandableListAdapter();
        assertEquals(1, again.getGroupCount());
        assertEquals("1", again.getGroup(0));
    }
}
