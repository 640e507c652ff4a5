package pritalor.patanjali.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.SyncResult;
import android.os.Bundle;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.provider.Settings;
import android.widget.TextView;
import java.util.Calendar;
import org.robolectric.shadows.ShadowDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;
import pritalor.patanjali.syncadapter.SyncAdapter;
import pritalor.stub.BackEnd;

/** Fulfilling a rep's booked orders (SKU-wise) and entering a day's fulfilment value (date-wise). */
@RunWith(RobolectricTestRunner.class)
public class FulfilmentTest {
    private BackEnd backEnd;
    private DataBaseManipulate dm;

    @Before
    public void setUp() throws Exception {
        backEnd = BackEnd.start(0);
        Variables.main_url = backEnd.url();
        // What the rep's login leaves behind.
        dm = new DataBaseManipulate(RuntimeEnvironment.getApplication());
        Constants.setPrefrence(RuntimeEnvironment.getApplication(), "User_id", "102");
        ContentValues cv = new ContentValues();
        cv.put("personrole", "SR");
        cv.put("userId", "102");
        dm.InsertData("constants_flag", cv, "id");
        cv = new ContentValues();
        cv.put("user_id", "102");
        cv.put("imei", "dev1");
        dm.InsertData("UserName_Return", cv, "user_id");
        cv = new ContentValues();
        cv.put("id", "1");
        cv.put("DealerName", "North Traders");
        dm.InsertData("Dealer", cv, "id");
        uploadTodaysOrder();
    }

    static void pickToday(Activity screen, int field) {
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar now = Calendar.getInstance();
        picker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        backEnd.stop();
    }

    /** The rep's (user 102) sync of today's order of Corner Store, with two lines. */
    static void uploadTodaysOrder() throws Exception {
        String today = Validation.getDate();
        String order = "{\"response\":{\"user_id\":\"102\",\"CallWiseReporting\":[{\"order_id\":\"20261201100000\","
                + "\"retailer_id\":\"201\",\"dealer_id\":\"1\",\"beat_id\":\"11\",\"date\":\"" + today + "\","
                + "\"booked_order_type\":\"true\",\"total_sale_value\":\"2040\",\"total_product_qty\":\"3\"}],"
                + "\"CallWiseReportingStatus\":[{\"unique_id\":\"a1\",\"order_id\":\"20261201100000\",\"product_id\":\"301\","
                + "\"product_qty\":\"2\",\"product_pcs_qty\":\"3\",\"rate\":\"480\",\"pcs_rate\":\"40\",\"product_valu\":\"1080\"},"
                + "{\"unique_id\":\"a2\",\"order_id\":\"20261201100000\",\"product_id\":\"304\",\"product_qty\":\"1\","
                + "\"product_pcs_qty\":\"0\",\"rate\":\"960\",\"pcs_rate\":\"40\",\"product_valu\":\"960\"}]}}";
        Constants.sendByPOSTJson(Variables.main_url + "sync_post_v19.php", new JSONObject(order));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The screen as the dashboard's countersale tile opens it, once the open orders are loaded. */
    private DetailFullFillmentActivity openOrders() throws InterruptedException {
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), DetailFullFillmentActivity.class).putExtra("TAG", "Home");
        DetailFullFillmentActivity screen = Robolectric.buildActivity(DetailFullFillmentActivity.class, tile).setup().get();
        ExpandableListView list = screen.findViewById(R.id.exp_list);
        waitFor(() -> list.getExpandableListAdapter() != null);
        return screen;
    }

    @Test
    public void bookedOrderIsFulfilledAndLeavesTheOpenOrders() throws Exception {
        DetailFullFillmentActivity screen = openOrders();
        ExpandableListView list = screen.findViewById(R.id.exp_list);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));

        screen.findViewById(R.id.detailfullfillmentreport_save_btn).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailFulfillmentInvoiceActivity.class.getName(), next.getComponent().getClassName());

        Activity invoice = Robolectric.buildActivity(DetailFulfillmentInvoiceActivity.class, next).setup().get();
        ListView rows = invoice.findViewById(R.id.lv_123);
        ((EditText) DetailFulfillmentInvoiceActivity.getViewByPosition(0, rows).findViewById(R.id.ET_total_sale_value)).setText("INV-7");
        invoice.findViewById(R.id.btn_submit_ww).performClick();
        waitFor(invoice::isFinishing);
        assertEquals(DashActivity.class.getName(), shadowOf(invoice).getNextStartedActivity().getComponent().getClassName());

        List<JsonObject> lines = backEnd.rows("ProductFulfillment");
        assertEquals(2, lines.size());
        assertEquals("2", lines.get(0).get("FulfillQty").getAsString());
        assertEquals("3", lines.get(0).get("FulfillPCSQty").getAsString());
        assertEquals("INV-7", backEnd.rows("ProductSummaryFulfillment").get(0).get("invoice").getAsString());
        // Fulfilled lines are no longer open.
        assertEquals(0, ((ExpandableListView) openOrders().findViewById(R.id.exp_list)).getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void addedProductJoinsTheRetailersOrder() throws Exception {
        ContentValues product = new ContentValues();
        product.put("p_code", "302");
        product.put("p_name", "Wheat Flour 5 kg");
        product.put("p_value", "1200");
        product.put("mrp", "1500");
        product.put("pcs_rate", "300");
        product.put("pcs_mrp", "375");
        product.put("p_case_qty", "4");
        dm.InsertData("product_data_insert_sale_table", product, "id");
        ExpandableListView list = openOrders().findViewById(R.id.exp_list);
        list.expandGroup(0);
        View group = list.getExpandableListAdapter().getGroupView(0, true, null, list);
        group.findViewById(R.id.btn_addnewproduct_ExpandableListAdapter2).performClick();
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("201", add.getStringExtra("retailerId"));

        Activity products = Robolectric.buildActivity(AddProductFulfillmentActvity.class, add).setup().get();
        ListView rows = products.findViewById(R.id.USFK_spares_listView);
        ((EditText) rows.getAdapter().getView(0, null, rows).findViewById(R.id.et_product_quantity1)).setText("1");
        products.findViewById(R.id.btn_submit_AddProductFulfillmentActvity).performClick();
        Intent back = shadowOf(products).getNextStartedActivity();
        DetailFullFillmentActivity screen = Robolectric.buildActivity(DetailFullFillmentActivity.class, back).setup().get();
        ExpandableListView again = screen.findViewById(R.id.exp_list);
        assertEquals(3, again.getExpandableListAdapter().getChildrenCount(0));
        DetailFullFillmentChildModel added = (DetailFullFillmentChildModel) again.getExpandableListAdapter().getChild(0, 2);
        assertEquals("Wheat Flour 5 kg", added.getChildName());
        assertEquals(1, added.getFf_amount());
    }

    @Test
    public void submitWithoutARetailerChosenStaysOnTheList() throws Exception {
        DetailFullFillmentActivity screen = openOrders();
        ExpandableListView list = screen.findViewById(R.id.exp_list);
        ((DetailFullFillmentModel) list.getExpandableListAdapter().getGroup(0)).setSelected(false);
        screen.findViewById(R.id.detailfullfillmentreport_save_btn).performClick();
        assertEquals("Please select retailer", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void dayReportShowsTheCallsAndTakesTheFulfilmentValue() throws Exception {
        // The device the rep logged in on.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
        Constants.sendByPOSTJson(Variables.main_url + "login_auth.php?imei=dev1&uname=rep&pass=rep123", new JSONObject());
        Activity screen = Robolectric.buildActivity(FullFillMentReportActivity.class).setup().get();
        pickToday(screen, R.id.fullfillmentreport_date_edittext);
        screen.findViewById(R.id.fullfillmentreport_report_btn).performClick();
        TextView sale = screen.findViewById(R.id.fullfillmentreport_totalsalevalue_txtview);
        waitFor(() -> sale.getText().length() > 0);
        assertEquals("2040", sale.getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.fullfillmentreport_totalproductivecallsvalue_txtview)).getText().toString());
        assertEquals("Market Road", ((TextView) screen.findViewById(R.id.fullfillmentreport_locationvalue_txtview)).getText().toString());
        EditText value = screen.findViewById(R.id.fullfillment_totalfullfillmentvalue_edittext);
        assertEquals("0", value.getText().toString());

        screen.findViewById(R.id.fullfillment_edit_btn).performClick();
        assertTrue(value.isEnabled());
        value.setText("1800.0");
        screen.findViewById(R.id.fullfillment_save_btn).performClick();
        // Saved, then the day is reloaded with the value as the server keeps it.
        waitFor(() -> value.getText().toString().equals("1800"));
        assertEquals("FullFillment Report Save Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(value.isEnabled());
    }

    @Test
    public void dayOrdersListTheirRetailers() throws Exception {
        Activity screen = Robolectric.buildActivity(FulfillmentReport5.class).setup().get();
        ListView retailers = screen.findViewById(R.id.lv_retailer_lv);
        waitFor(() -> retailers.getAdapter() != null);
        assertEquals("Corner Store", ((DetailFullFillmentModel) retailers.getAdapter().getItem(0)).getName());
        shadowOf(retailers).performItemClick(0);
        assertEquals(Fulfilledprod5.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private Activity dateWise(String value) {
        Activity screen = Robolectric.buildActivity(FullFillMentReportActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.et_fullfillment_totalfullfillmentvalue_edittext)).setText(value);
        screen.findViewById(R.id.btn_fullfillment_save_btn).performClick();
        return screen;
    }

    @Test
    public void dayValueIsStoredAndSynced() throws Exception {
        Activity screen = dateWise("1500");
        assertTrue(screen.isFinishing());
        Cursor row = dm.getAllFullfillment(Validation.getDate1(), "1");
        assertEquals(1, row.getCount());
        // The next sync sends it.
        new SyncAdapter(RuntimeEnvironment.getApplication(), true).onPerformSync(new Account("rep", screen.getString(R.string.account_type)),
                new Bundle(), "pritalor.patanjali", null, new SyncResult());
        waitFor(() -> !backEnd.rows("TotalFullfillmentReport").isEmpty());
        JsonObject sent = backEnd.rows("TotalFullfillmentReport").get(0);
        assertEquals("1500", sent.get("totalfulfillmentSale").getAsString());
        assertEquals("1", sent.get("dealer_id").getAsString());
        // The same dealer and day again is refused.
        dateWise("700");
        assertEquals("Fulfillment  already booked on this day and dealer", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyDayValueIsRefused() {
        Activity screen = dateWise("");
        assertFalse(screen.isFinishing());
        assertEquals("Please fill fullfillment value", ShadowToast.getTextOfLatestToast());
        assertEquals(0, dm.getAllFullfillment(Validation.getDate1(), "1").getCount());
    }
}
