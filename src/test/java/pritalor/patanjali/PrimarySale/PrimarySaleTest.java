package pritalor.patanjali.PrimarySale;

import pritalor.patanjali.TestStorage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Home;
import pritalor.patanjali.R;
import pritalor.patanjali.TestRows;

/** Primary sale: dealer picker, product lines, payment mode, rows in Primary_Sale. */
@RunWith(RobolectricTestRunner.class)
public class PrimarySaleTest {
    private Context app;
    private DataBaseManipulate dm;

    @Before
    public void seedMasters() throws Exception {
        // What the login leaves behind: a dealer, a category with one product, a pack type.
        app = RuntimeEnvironment.getApplication();
        dm = new DataBaseManipulate(app);
        // On a device the public Pictures folder lies under external storage, the FileProvider root.
        TestStorage.alignExternalStorage();
        TestRows.insert(dm, "Dealer", "id", "D7", "DealerName", "Shiv Traders", "ss_id", "S2");
        TestRows.insert(dm, "product_category_table", "category_id", "C1", "category_name", "Ghee");
        TestRows.insert(dm, "product_data_insert_sale_table", "p_code", "P11", "p_name", "Cow Ghee 1L",
                "categoryid", "C1", "casevalue", "12");
        TestRows.insert(dm, "primarysale_packtype_table", "packtypeId", "1", "packtypeName", "Carton");
    }

    @Test
    public void pickedDealerOrderIsSavedWithPaymentMode() {
        // The intent the primary_sale tile sends.
        Intent next = TestRows.pickFirstDealer(Primary_Dealer_Activity.class);
        assertEquals("D7", Constants.getPrefrence(app, "PRIMARYSALE_DEALERID"));
        String order = Constants.getPrefrence(app, "PRIMARYSALE_ORDERID");
        assertEquals(PrimarySale.class.getName(), next.getComponent().getClassName());

        PrimarySale sale = Robolectric.buildActivity(PrimarySale.class, next).setup().get();
        ExpandableListView list = sale.findViewById(R.id.expenddata);
        list.expandGroup(0);
        View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        Spinner pack = row.findViewById(R.id.pro_pack_type);
        pack.getOnItemSelectedListener().onItemSelected(pack, null, 0, 0);
        ((EditText) row.findViewById(R.id.pro_pack_size)).setText("1L");
        ((EditText) row.findViewById(R.id.pro_rate)).setText("450");
        ((EditText) row.findViewById(R.id.pro_case)).setText("2");
        ((EditText) row.findViewById(R.id.pro_scheme)).setText("1");
        // Pieces are not asked for: a line is saved only without them.
        assertEquals(View.GONE, row.findViewById(R.id.pro_piece).getVisibility());
        sale.findViewById(R.id.btn_submit_primarysale).performClick();
        Intent pay = shadowOf(sale).getNextStartedActivity();
        assertEquals(PrimarySalePaymentMode.class.getName(), pay.getComponent().getClassName());

        Activity mode = Robolectric.buildActivity(PrimarySalePaymentMode.class, pay).setup().get();
        ((Spinner) mode.findViewById(R.id.spinner_payment_mode)).setSelection(2);
        ((EditText) mode.findViewById(R.id.edit_primary_remarks)).setText("cheque on delivery");
        mode.findViewById(R.id.btn_primary_photo).performClick();
        Intent camera = shadowOf(mode).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(mode).receiveResult(camera, Activity.RESULT_OK, null);
        mode.findViewById(R.id.btn_primary_payment_submit).performClick();
        assertEquals(Home.class.getName(), shadowOf(mode).getNextStartedActivity().getComponent().getClassName());

        Cursor c = dm.checkPrimaryOrderByGroup();
        c.moveToFirst();
        assertEquals(order, c.getString(c.getColumnIndex("primary_order_id")));
        assertEquals("D7", c.getString(c.getColumnIndex("primary_dealer_id")));
        assertEquals("Cheque", c.getString(c.getColumnIndex("payment_mode")));
        assertEquals("cheque on delivery", c.getString(c.getColumnIndex("remarks")));
        assertTrue(c.getString(c.getColumnIndex("image")).endsWith(".jpg"));
        assertEquals("Done", c.getString(c.getColumnIndex("primary_order_status")));
        // 2 cases of 12 pieces, as the adapter counts them.
        assertEquals("24", c.getString(c.getColumnIndex("primary_total_value")));
    }

    @Test
    public void caseTypedAfterALonePointInTheRateIsTaken() {
        Constants.setPrefrence(app, "PRIMARYSALE_DEALERID", "D7");
        Constants.setPrefrence(app, "PRIMARYSALE_ORDERID", "20261217101500");
        PrimarySale sale = Robolectric.buildActivity(PrimarySale.class).setup().get();
        ExpandableListView list = sale.findViewById(R.id.expenddata);
        list.expandGroup(0);
        View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        ((EditText) row.findViewById(R.id.pro_rate)).setText(".");
        ((EditText) row.findViewById(R.id.pro_case)).setText("2");
        ((EditText) row.findViewById(R.id.pro_rate)).setText(".5");
        assertEquals("1.00", ((android.widget.TextView) row.findViewById(R.id.total_amount)).getText().toString());
    }

    /** The category list screen with cases typed into its first category's rows, in turn. */
    private PrimarySale2 caseList(String... cases) {
        Constants.setPrefrence(app, "PRIMARYSALE_DEALERID", "D7");
        Constants.setPrefrence(app, "PRIMARYSALE_ORDERID", "20261217101500");
        PrimarySale2 sale = Robolectric.buildActivity(PrimarySale2.class).setup().get();
        ExpandableListView list = sale.findViewById(R.id.expenddata);
        list.expandGroup(0);
        for (int i = 0; i < cases.length; i++) {
            View row = list.getExpandableListAdapter().getChildView(0, i, false, null, list);
            ((EditText) row.findViewById(R.id.pro_case)).setText(cases[i]);
        }
        return sale;
    }

    @Test
    public void caseOnlyLineOfTheCategoryListIsSaved() {
        PrimarySale2 sale = caseList("2");
        sale.findViewById(R.id.btn_submit_primarysale).performClick();
        assertEquals(Home.class.getName(), shadowOf(sale).getNextStartedActivity().getComponent().getClassName());
        Cursor c = dm.checkPrimaryOrderByGroup();
        c.moveToFirst();
        assertEquals("2", c.getString(c.getColumnIndex("primary_cases")));
        assertEquals("24", c.getString(c.getColumnIndex("primary_total_value")));
    }

    @Test
    public void secondSubmitOfTheCategoryListSavesTheLineOnce() {
        PrimarySale2 sale = caseList("2");
        sale.findViewById(R.id.btn_submit_primarysale).performClick();
        sale.findViewById(R.id.btn_submit_primarysale).performClick();
        assertEquals(1, dm.checkuserfillanyPrimarySaleproduct("20261217101500"));
    }

    @Test
    public void primarySalePreviewListsTheOrdersLines() {
        TestRows.insert(dm, "Primary_Sale", "primary_order_id", "20261217101500", "primary_dealer_id", "D7",
                "primary_product_code", "P11", "primary_product_name", "Cow Ghee 1L", "primary_cases", "2",
                "primary_pieces_scheme", "1");
        Intent preview = new Intent(app, NextPrimary.class).putExtra("type", "P").putExtra("del", "Shiv Traders")
                .putExtra("code", "D7").putExtra("order", "20261217101500");
        Activity next = Robolectric.buildActivity(NextPrimary.class, preview).setup().get();
        assertEquals("Primary Sale Preview", ((TextView) next.findViewById(R.id.header_text)).getText().toString());
        GridView grid = next.findViewById(R.id.gridprimary);
        assertEquals(1, grid.getCount());
        grid.performItemClick(null, 0, grid.getItemIdAtPosition(0));
        Dialog line = ShadowDialog.getLatestDialog();
        assertEquals("Cow Ghee 1L", ((EditText) line.findViewById(R.id.txtDelName)).getText().toString());
        assertEquals("2", ((EditText) line.findViewById(R.id.txtDelAge)).getText().toString());
    }

    @Test
    public void rateTypedForALateRowOfOneGroupStaysOutOfTheNextGroup() {
        // Ghee gets eleven products; the next category's first row came after its eleventh.
        for (int i = 1; i <= 10; i++) {
            TestRows.insert(dm, "product_data_insert_sale_table", "p_code", "G" + i, "p_name", String.format("Desi Ghee %02d", i),
                    "categoryid", "C1", "casevalue", "12");
        }
        TestRows.insert(dm, "product_category_table", "category_id", "C2", "category_name", "Honey");
        TestRows.insert(dm, "product_data_insert_sale_table", "p_code", "P21", "p_name", "Honey 500g",
                "categoryid", "C2", "casevalue", "24");
        Constants.setPrefrence(app, "PRIMARYSALE_ORDERID", "20261217101500");
        ExpandableListView list = Robolectric.buildActivity(PrimarySale.class).setup().get().findViewById(R.id.expenddata);
        View ghee = list.getExpandableListAdapter().getChildView(0, 10, true, null, list);
        ((EditText) ghee.findViewById(R.id.pro_rate)).setText("450");
        View honey = list.getExpandableListAdapter().getChildView(1, 0, true, null, list);
        assertEquals("", ((EditText) honey.findViewById(R.id.pro_rate)).getText().toString());
    }

    @Test
    public void lineWhoseCodeIsPartOfAnEarlierLinesKeepsItsTotal() {
        TestRows.insert(dm, "product_data_insert_sale_table", "p_code", "P1", "p_name", "Cow Ghee 500ml",
                "categoryid", "C1", "casevalue", "10");
        PrimarySale2 sale = caseList("2", "3");
        sale.findViewById(R.id.btn_submit_primarysale).performClick();
        Cursor c = dm.checkPrimaryOrderByGroup();
        c.moveToFirst();
        // 2 cases of 12 and 3 cases of 10.
        assertEquals(54, c.getInt(c.getColumnIndex("ttl_prod_qty")));
    }

    @Test
    public void submitWithoutAnyProductStaysOnTheScreen() {
        Constants.setPrefrence(app, "PRIMARYSALE_DEALERID", "D7");
        Constants.setPrefrence(app, "PRIMARYSALE_ORDERID", "20261217101500");
        PrimarySale sale = Robolectric.buildActivity(PrimarySale.class).setup().get();
        sale.findViewById(R.id.btn_submit_primarysale).performClick();
        assertEquals("Please Fill Some Product First !!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(sale).getNextStartedActivity());
    }

    @Test
    public void photoIsKeptWhenTheScreenIsRecreatedUnderTheCamera() {
        Constants.setPrefrence(app, "PRIMARYSALE_ORDERID", "20261217101500");
        ActivityController<PrimarySalePaymentMode> mode = Robolectric.buildActivity(PrimarySalePaymentMode.class).setup();
        mode.get().findViewById(R.id.btn_primary_photo).performClick();
        // The system drops the screen while the camera is in front and builds it again for the result.
        mode.recreate();
        shadowOf(mode.get()).callOnActivityResult(100, Activity.RESULT_OK, null);
        assertTrue(((TextView) mode.get().findViewById(R.id.txt_primary_image)).getText().toString().endsWith(".jpg"));
    }
}
