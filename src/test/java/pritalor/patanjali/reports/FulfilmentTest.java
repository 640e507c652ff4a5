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
import android.widget.TextView;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.R;
import pritalor.patanjali.syncadapter.SyncAdapter;

/** Fulfilling a rep's booked orders (SKU-wise) and entering a day's fulfilment value (date-wise). */
@RunWith(RobolectricTestRunner.class)
public class FulfilmentTest extends ReportTestBase {

    @Before
    public void setUp() throws Exception {
        login("102", "rep", "rep123", "SR", "2", "1:North Traders");
        uploadTodaysOrder(this);
    }

    /** The rep's (user 102) sync of today's order of Corner Store, with two lines. */
    static void uploadTodaysOrder(ReportTestBase t) throws Exception {
        t.upload("102", "CallWiseReporting", row("order_id", "20261201100000", "retailer_id", "201", "dealer_id", "1",
                "beat_id", "11", "date", TODAY, "booked_order_type", "true", "total_sale_value", "2040", "total_product_qty", "3"));
        t.upload("102", "CallWiseReportingStatus",
                row("unique_id", "a1", "order_id", "20261201100000", "product_id", "301", "product_qty", "2",
                        "product_pcs_qty", "3", "rate", "480", "pcs_rate", "40", "product_valu", "1080"),
                row("unique_id", "a2", "order_id", "20261201100000", "product_id", "304", "product_qty", "1",
                        "product_pcs_qty", "0", "rate", "960", "pcs_rate", "40", "product_valu", "960"));
    }

    /** The screen as the dashboard's countersale tile opens it, once the open orders are loaded. */
    private DetailFullFillmentActivity openOrders() throws InterruptedException {
        Intent tile = new Intent(app, DetailFullFillmentActivity.class).putExtra("TAG", "Home");
        DetailFullFillmentActivity screen = Robolectric.buildActivity(DetailFullFillmentActivity.class, tile).setup().get();
        ExpandableListView list = screen.findViewById(R.id.exp_list);
        settle(() -> list.getExpandableListAdapter() != null);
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
        settle(invoice::isFinishing);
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
        insert("product_data_insert_sale_table", "p_code", "302", "p_name", "Wheat Flour 5 kg", "p_value", "1200", "mrp", "1500",
                "pcs_rate", "300", "pcs_mrp", "375", "p_case_qty", "4");
        ExpandableListView list = openOrders().findViewById(R.id.exp_list);
        list.expandGroup(0);
        View group = list.getExpandableListAdapter().getGroupView(0, true, null, list);
        group.findViewById(R.id.btn_addnewproduct_ExpandableListAdapter2).performClick();
        Intent add = shadowOf(app).getNextStartedActivity();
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
    public void productAddedWithOnlyPiecesJoinsTheRetailersOrder() throws Exception {
        insert("product_data_insert_sale_table", "p_code", "302", "p_name", "Wheat Flour 5 kg", "p_value", "1200", "mrp", "1500",
                "pcs_rate", "300", "pcs_mrp", "375", "p_case_qty", "4");
        ExpandableListView list = openOrders().findViewById(R.id.exp_list);
        list.getExpandableListAdapter().getGroupView(0, true, null, list).findViewById(R.id.btn_addnewproduct_ExpandableListAdapter2).performClick();
        Activity products = Robolectric.buildActivity(AddProductFulfillmentActvity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ListView rows = products.findViewById(R.id.USFK_spares_listView);
        View row = rows.getAdapter().getView(0, null, rows);
        // Cases typed, then cleared; only pieces are left.
        ((EditText) row.findViewById(R.id.et_product_quantity1)).setText("2");
        ((EditText) row.findViewById(R.id.et_product_quantity1)).setText("");
        ((EditText) row.findViewById(R.id.et_product_pcs_quantity1)).setText("1");
        products.findViewById(R.id.btn_submit_AddProductFulfillmentActvity).performClick();
        DetailFullFillmentActivity screen = Robolectric.buildActivity(DetailFullFillmentActivity.class, shadowOf(products).getNextStartedActivity()).setup().get();
        DetailFullFillmentChildModel added = (DetailFullFillmentChildModel) ((ExpandableListView) screen.findViewById(R.id.exp_list)).getExpandableListAdapter().getChild(0, 2);
        assertEquals(0, added.getFf_amount());
        assertEquals(1, added.getFf_pcs_amount());
    }

    @Test
    public void sampleListShowsALinesQuantityBesideItsName() {
        DetailFullFillmentModel order = new DetailFullFillmentModel("201", "Corner Store");
        order.getItems().add(new DetailFullFillmentChildModel("301", "201", "Ghee 1L", "2", "3", "2",
                1080.0, 0, 0, 1080.0, "20261201100000", 480.0, 40.0));
        ArrayList<DetailFullFillmentModel> orders = new ArrayList<>();
        orders.add(order);
        View row = new SampleAdapter(app, orders, order.getItems()).getChildView(0, 0, true, null, new FrameLayout(app));
        assertEquals("Ghee 1L", text(row, R.id.detailfullfillment_productname_tv));
        assertEquals("2", text(row, R.id.detailfullfillment_productqty_tv));
    }

    @Test
    public void retailerGivenAsTheMatchShowsItsHeader() throws Exception {
        ExpandableListView list = openOrders().findViewById(R.id.exp_list);
        ExpandableListAdapter4 orders = (ExpandableListAdapter4) list.getExpandableListAdapter();
        orders.setMatchName("Corner Store");
        View group = orders.getGroupView(0, false, null, list);
        assertEquals("Corner Store", ((TextView) group.findViewById(R.id.groupview_tv)).getText().toString());
    }

    @Test
    public void searchWithoutProductsToAddListsNone() throws Exception {
        Activity products = Robolectric.buildActivity(AddProductFulfillmentActvity.class).setup().get();
        ((EditText) products.findViewById(R.id.spare_kit_search_view)).setText("Rice");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ListView) products.findViewById(R.id.USFK_spares_listView)).getAdapter().getCount());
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

    /** Opens the day report and loads today's figures. */
    private static Activity todaysReport() throws InterruptedException {
        Activity screen = Robolectric.buildActivity(FullFillMentReportActivity.class).setup().get();
        pick(screen, R.id.fullfillmentreport_date_edittext);
        screen.findViewById(R.id.fullfillmentreport_report_btn).performClick();
        settle(() -> text(screen, R.id.fullfillmentreport_totalsalevalue_txtview).length() > 0);
        return screen;
    }

    @Test
    public void dayReportShowsTheCallsAndTakesTheFulfilmentValue() throws Exception {
        Activity screen = todaysReport();
        TextView sale = screen.findViewById(R.id.fullfillmentreport_totalsalevalue_txtview);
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
        settle(() -> value.getText().toString().equals("1800"));
        assertEquals("FullFillment Report Save Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(value.isEnabled());
    }

    @Test
    public void dayWithoutCallsAfterADayWithThemShowsNoCalls() throws Exception {
        Activity screen = todaysReport();
        TextView sale = screen.findViewById(R.id.fullfillmentreport_totalsalevalue_txtview);
        LocalDate back = LocalDate.now().minusDays(1);
        pick(screen, R.id.fullfillmentreport_date_edittext, back.getYear(), back.getMonthValue(), back.getDayOfMonth());
        screen.findViewById(R.id.fullfillmentreport_report_btn).performClick();
        settle(() -> ShadowToast.showedToast("No Data Found"));
        assertEquals("0", sale.getText().toString());
        assertEquals("", ((TextView) screen.findViewById(R.id.fullfillmentreport_locationvalue_txtview)).getText().toString());
    }

    @Test
    public void dayOrdersListTheirRetailers() throws Exception {
        Activity screen = Robolectric.buildActivity(FulfillmentReport5.class).setup().get();
        ListView retailers = screen.findViewById(R.id.lv_retailer_lv);
        settle(() -> retailers.getAdapter() != null);
        assertEquals("Corner Store", ((DetailFullFillmentModel) retailers.getAdapter().getItem(0)).getName());
        shadowOf(retailers).performItemClick(0);
        assertEquals(Fulfilledprod5.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dayOrdersKeepEachRetailersProducts() throws Exception {
        Activity screen = Robolectric.buildActivity(FulfillmentReport5.class).setup().get();
        ListView retailers = screen.findViewById(R.id.lv_retailer_lv);
        settle(() -> retailers.getAdapter() != null);
        List<DetailFullFillmentChildModel> products = ((DetailFullFillmentModel) retailers.getAdapter().getItem(0)).getItems();
        assertEquals(2, products.size());
        assertEquals("Rice 1 kg", products.get(0).getChildName());
        assertEquals("2", products.get(0).getQuantity());
        assertEquals(1080.0, products.get(0).getSale_value(), 0);
    }

    @Test
    public void tappedRetailerPassesItsProducts() throws Exception {
        Activity screen = Robolectric.buildActivity(FulfillmentReport5.class).setup().get();
        ListView retailers = screen.findViewById(R.id.lv_retailer_lv);
        settle(() -> retailers.getAdapter() != null);
        shadowOf(retailers).performItemClick(0);
        ArrayList<DistRetModel> products = shadowOf(screen).getNextStartedActivity().getParcelableArrayListExtra("contact");
        assertEquals(2, products.size());
        assertEquals("201", products.get(0).getRetailerId());
        assertEquals("Rice 1 kg", products.get(0).getProductName());
        assertEquals("2", products.get(0).getOrderedQuan());
        assertEquals(1080.0, products.get(0).getSaleValue(), 0);
    }

    private Activity dateWise(String value, int... day) {
        Activity screen = Robolectric.buildActivity(FullFillMentReportActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (day.length == 3) pick(screen, R.id.et_date, day);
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
        new SyncAdapter(app, true).onPerformSync(new Account("rep", screen.getString(R.string.account_type)),
                new Bundle(), "pritalor.patanjali", null, new SyncResult());
        settle(() -> !backEnd.rows("TotalFullfillmentReport").isEmpty());
        JsonObject sent = backEnd.rows("TotalFullfillmentReport").get(0);
        assertEquals("1500", sent.get("totalfulfillmentSale").getAsString());
        assertEquals("1", sent.get("dealer_id").getAsString());
        // The same dealer and day again is refused.
        dateWise("700");
        assertEquals("Fulfillment  already booked on this day and dealer", ShadowToast.getTextOfLatestToast());
        // A day picked 10 days back is refused.
        LocalDate back = LocalDate.now().minusDays(10);
        assertFalse(dateWise("700", back.getYear(), back.getMonthValue(), back.getDayOfMonth()).isFinishing());
        assertEquals("Fulfillment value should not be entered more than 7 Days", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyDayValueIsRefused() {
        Activity screen = dateWise("");
        assertFalse(screen.isFinishing());
        assertEquals("Please fill fullfillment value", ShadowToast.getTextOfLatestToast());
        assertEquals(0, dm.getAllFullfillment(Validation.getDate1(), "1").getCount());
    }
}
