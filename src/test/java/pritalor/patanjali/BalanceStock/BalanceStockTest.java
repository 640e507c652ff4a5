package pritalor.patanjali.BalanceStock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.PrimarySale.NextPrimary;
import pritalor.patanjali.R;
import pritalor.patanjali.TestRows;

/** Distributor balance stock: dealer picker, cases and pieces per product, preview. */
@RunWith(RobolectricTestRunner.class)
public class BalanceStockTest {
    private Context app;
    private DataBaseManipulate dm;

    @Before
    public void seedMasters() {
        app = RuntimeEnvironment.getApplication();
        dm = new DataBaseManipulate(app);
        TestRows.insert(dm, "Dealer", "id", "D3", "DealerName", "Arya Distributors", "ss_id", "SS5");
        TestRows.insert(dm, "product_category_table", "category_id", "C2", "category_name", "Biscuits");
        TestRows.insert(dm, "product_data_insert_sale_table", "p_code", "P21", "p_name", "Marie 200g",
                "categoryid", "C2", "casevalue", "12");
    }

    private Activity pickDealer() {
        // The intent the balace_stock tile sends.
        Intent next = TestRows.pickFirstDealer(Balance_Dealer_Activity.class);
        return Robolectric.buildActivity(BalanceStockActivity.class, next).setup().get();
    }

    @Test
    public void countedStockIsStoredForThePickedDealer() {
        Activity entry = pickDealer();
        ExpandableListView list = entry.findViewById(R.id.expenddata);
        list.expandGroup(0);
        View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        ((EditText) row.findViewById(R.id.pro_case_balance_child)).setText("3");
        ((EditText) row.findViewById(R.id.pro_piece_balance_child)).setText("5");
        entry.findViewById(R.id.btn_submit_balancestock).performClick();

        Intent preview = shadowOf(entry).getNextStartedActivity();
        assertEquals(NextPrimary.class.getName(), preview.getComponent().getClassName());
        Activity next = Robolectric.buildActivity(NextPrimary.class, preview).setup().get();
        assertEquals("Balance Stock Preview", ((TextView) next.findViewById(R.id.header_text)).getText().toString());
        assertEquals("Arya Distributors", ((TextView) next.findViewById(R.id.dealerprimary)).getText().toString());
        // The preview lists the counted line; a tap opens it with its cases and pieces.
        GridView grid = next.findViewById(R.id.gridprimary);
        grid.performItemClick(null, 0, grid.getItemIdAtPosition(0));
        Dialog line = ShadowDialog.getLatestDialog();
        assertEquals("Marie 200g", ((EditText) line.findViewById(R.id.txtDelName)).getText().toString());
        assertEquals("3", ((EditText) line.findViewById(R.id.txtDelAge)).getText().toString());
        assertEquals("5", ((EditText) line.findViewById(R.id.spinDiagDept)).getText().toString());

        Cursor c = dm.checkBalanceStock();
        c.moveToFirst();
        assertEquals("D3", c.getString(c.getColumnIndex("balance_dealer_id")));
        assertEquals("SS5", c.getString(c.getColumnIndex("ss_id")));
        assertEquals("P21", c.getString(c.getColumnIndex("balance_product_code_")));
        // 3 cases of 12 and 5 loose pieces.
        assertEquals("41", c.getString(c.getColumnIndex("balance_total_value")));
    }

    @Test
    public void casesTypedForALateRowOfOneGroupStayOutOfTheNextGroup() {
        // Biscuits gets eleven products; the next category's first row came after its eleventh.
        for (int i = 1; i <= 10; i++) {
            TestRows.insert(dm, "product_data_insert_sale_table", "p_code", "R" + i, "p_name", String.format("Rusk %02d", i),
                    "categoryid", "C2", "casevalue", "12");
        }
        TestRows.insert(dm, "product_category_table", "category_id", "C3", "category_name", "Cookies");
        TestRows.insert(dm, "product_data_insert_sale_table", "p_code", "P31", "p_name", "Jeera 100g",
                "categoryid", "C3", "casevalue", "24");
        ExpandableListView list = pickDealer().findViewById(R.id.expenddata);
        View rusk = list.getExpandableListAdapter().getChildView(0, 10, true, null, list);
        ((EditText) rusk.findViewById(R.id.pro_case_balance_child)).setText("3");
        View jeera = list.getExpandableListAdapter().getChildView(1, 0, true, null, list);
        assertEquals("", ((EditText) jeera.findViewById(R.id.pro_case_balance_child)).getText().toString());
    }

    @Test
    public void nothingCountedIsNotSubmitted() {
        Activity entry = pickDealer();
        entry.findViewById(R.id.btn_submit_balancestock).performClick();
        assertEquals("Please Fill Some Product First !!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(entry).getNextStartedActivity());
    }
}
