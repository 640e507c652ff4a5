package pritalor.patanjali.damage;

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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Home;
import pritalor.patanjali.LoginActivityTest;
import pritalor.patanjali.R;
import pritalor.patanjali.TestRows;
import pritalor.stub.BackEnd;

/** Damage and expiry: dealer picker, damaged quantities, preview and booking; the direct upload. */
@RunWith(RobolectricTestRunner.class)
public class DamageTest {
    private Context app;
    private DataBaseManipulate dm;

    @Before
    public void seedMasters() {
        app = RuntimeEnvironment.getApplication();
        dm = new DataBaseManipulate(app);
        // product_division: the SQL list the product query puts inside IN (...).
        TestRows.insert(dm, "Dealer", "id", "D5", "DealerName", "Kiran Stores", "product_division", "'HC'");
        TestRows.insert(dm, "product_category_table", "category_id", "C8", "category_name", "Toothpaste");
        TestRows.insert(dm, "product_data_insert_sale_table", "p_code", "P81", "p_name", "Dant Kanti 100g",
                "categoryid", "C8", "p_value", "40", "product_Division", "HC");
    }

    @Test
    public void damagedQuantityIsBookedForThePickedDealer() {
        // Home's damage_replace button opens the picker.
        Intent next = TestRows.pickFirstDealer(Damage_Dealer_Activity.class);
        assertEquals("'HC'", Constants.getPrefrence(app, "damage_productdivision"));
        String order = Constants.getPrefrence(app, "damage_orderid");

        Activity entry = Robolectric.buildActivity(Damage.class, next).setup().get();
        ExpandableListView list = entry.findViewById(R.id.categoryliastview1);
        list.expandGroup(0);
        View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        ((EditText) row.findViewById(R.id.damage_pro_qty_child)).setText("3");
        entry.findViewById(R.id.dam_submit).performClick();
        Intent preview = shadowOf(entry).getNextStartedActivity();
        assertEquals(DamageProductPreview.class.getName(), preview.getComponent().getClassName());

        Activity book = Robolectric.buildActivity(DamageProductPreview.class, preview).setup().get();
        book.findViewById(R.id.bookorder).performClick();
        assertEquals("Order Booked Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(Home.class.getName(), shadowOf(book).getNextStartedActivity().getComponent().getClassName());
        Cursor c = dm.getAllDamagefillProduct(order);
        c.moveToFirst();
        assertEquals("D5", c.getString(c.getColumnIndex("temp_dam_dealerid")));
        assertEquals("3", c.getString(c.getColumnIndex("temp_dam_qty")));
        assertEquals("120.0", c.getString(c.getColumnIndex("temp_dam_total_value")));
        assertEquals("done", c.getString(c.getColumnIndex("temp_dam_orderstatus")));
        assertEquals("true", c.getString(c.getColumnIndex("booked_order_type")));
    }

    @Test
    public void damageProductsArePostedAndClearedOnceAccepted() throws Exception {
        BackEnd backEnd = BackEnd.start(0);
        try {
            Variables.main_url = backEnd.url();
            TestRows.insert(dm, "damageproduct_category_table", "category_id", "7", "category_name", "Expired");
            TestRows.insert(dm, "damageproduct_data_insert_sale_table", "id", "DP1", "p_code", "7",
                    "p_name", "Amla Juice 1L", "rate", "110");
            Constants.setPrefrence(app, "damage_dealerid", "D5");
            Constants.setPrefrence(app, "damage_orderid", "20261217093000");

            Activity screen = Robolectric.buildActivity(Damage_Product_Activity.class).setup().get();
            ExpandableListView list = screen.findViewById(R.id.list_damage_product_expand);
            View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
            ((EditText) row.findViewById(R.id.damage_pro_qty_child)).setText("2");
            screen.findViewById(R.id.btn_submit_damageproduct).performClick();
            LoginActivityTest.runUntil(() -> ShadowToast.getLatestToast() != null);

            assertEquals("Damage Product has been Submitted Successfully", ShadowToast.getTextOfLatestToast());
            assertEquals(0, dm.checkuserfillanyDamageProduct("20261217093000"));
        } finally {
            backEnd.stop();
        }
    }

    @Test
    public void quantitiesOfALateRowAndOfATwelfthGroupAreBothSaved() {
        Constants.setPrefrence(app, "damage_orderid", "20261217093000");
        // Twelve categories: the second holds eleven products, the twelfth one.
        for (int g = 0; g < 12; g++) {
            TestRows.insert(dm, "damageproduct_category_table", "category_id", "" + g, "category_name", "Kind " + g);
        }
        for (int i = 0; i < 11; i++) {
            TestRows.insert(dm, "damageproduct_data_insert_sale_table", "id", "DP" + i, "p_code", "1", "p_name", "Juice " + i, "rate", "110");
        }
        TestRows.insert(dm, "damageproduct_data_insert_sale_table", "id", "DQ", "p_code", "11", "p_name", "Soap", "rate", "20");
        ExpandableListView list = Robolectric.buildActivity(Damage_Product_Activity.class).setup().get()
                .findViewById(R.id.list_damage_product_expand);
        ((EditText) list.getExpandableListAdapter().getChildView(1, 10, true, null, list).findViewById(R.id.damage_pro_qty_child)).setText("2");
        ((EditText) list.getExpandableListAdapter().getChildView(11, 0, true, null, list).findViewById(R.id.damage_pro_qty_child)).setText("3");
        assertEquals(2, dm.checkuserfillanyDamageProduct("20261217093000"));
    }
}
