package pritalor.patanjali.CallWiseReporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pritalor.patanjali.BackEndRule;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.LoginActivityTest;
import pritalor.patanjali.R;

/** The variant screens beside the live ones, each started on its own, as the host starts them. */
@RunWith(RobolectricTestRunner.class)
public class VariantScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private DataBaseManipulate dm;
    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    @Before
    public void setUp() throws Exception {
        dm = OrderSeed.seed(app);
        OrderSeed.insert(dm, "tempdatastore", "temp_pro_order_id", "20261201101500", "temp_pro_orderstatus", "done",
                "booked_order_type", "true", "temp_pro_retailerid", "31", "temp_pro_child_id", "42",
                "temp_pro_child_name", "Honey 500g", "temp_pro_qty", "3", "temp_pro_pcs_qty", "0",
                "temp_pro_rate", "200", "temp_pro_pcs_rate", "9", "temp_pro_total_value", "600",
                "temp_pro_stock_value", "0", "temp_pro_current_date", "2026-12-01");
        String[] prefs = {"DEALERID", "11", "BEATID", "21", "RETAILERID", "31", "RETAILERNAME", "Gupta Stores",
                "new_orderid", "20261217093000", "orderid_callwise", "20261201101500"};
        for (int i = 0; i < prefs.length; i += 2) {
            Constants.setPrefrence(app, prefs[i], prefs[i + 1]);
        }
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity start(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(app, screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return BookOrderTest.open(intent);
    }

    private static int rows(Activity a, int list) {
        return ((ListView) a.findViewById(list)).getAdapter().getCount();
    }

    @Test
    public void productPhotoIsLookedUpOnTheServer() throws Exception {
        Activity none = start(Product_Preview_Image.class, "p_code", "303", "p_name", "Lentils 500 g");
        assertEquals("Lentils 500 g", ((TextView) none.findViewById(R.id.header_text)).getText().toString());
        TextView message = none.findViewById(R.id.text_image);
        // The lookup answers in the background.
        LoginActivityTest.runUntil(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("No image for this product", message.getText().toString());

        Activity rice = start(Product_Preview_Image.class, "p_code", "301", "p_name", "Rice 1 kg");
        // Picasso hands its results over in batches, 200 ms after the load.
        LoginActivityTest.runUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ((ImageView) rice.findViewById(R.id.preview_img)).getDrawable() != null;
        });
        assertTrue(((ImageView) rice.findViewById(R.id.preview_img)).getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, rice.findViewById(R.id.text_image).getVisibility());
    }

    @Test
    public void listsShowTheirRows() {
        assertEquals(2, rows(start(SwapProduct.class), R.id.dealerlistview));
        assertEquals(1, rows(start(DatewiseRetailerRecord.class), R.id.dealerlistview1));
        OrderSeed.insert(dm, "product_category_table", "category_id", "1", "category_name", "Food");
        Activity byCategory = start(AddSecondaryProduct2.class, "ACTIVITY_TAG", "retailer_activity");
        assertEquals(1, ((ExpandableListView) byCategory.findViewById(R.id.categoryliastview)).getExpandableListAdapter().getGroupCount());
        assertEquals(1, rows(start(ProductEdit_Activity2.class, "TAG", "current"), R.id.mainlistview));
        assertEquals(1, rows(start(ProductEdit_Activity3.class, "TAG", "current"), R.id.mainlistview));
        // The must-sell list reads the focus period as numbers.
        ContentValues focus = new ContentValues();
        focus.put("f_start_date", "1767225600000");
        focus.put("f_end_date", "1798761600000");
        dm.UpdateData("product_data_insert_sale_table", focus, "categoryid", "1");
        assertEquals(2, rows(start(MustSalewithFocusProduct.class), R.id.productmustsaleListview));
    }

    @Test
    public void byCategoryOnlyTheTypedProductIsBooked() {
        OrderSeed.insert(dm, "product_category_table", "category_id", "1", "category_name", "Food");
        Activity byCategory = start(AddSecondaryProduct2.class, "ACTIVITY_TAG", "retailer_activity");
        ExpandableListView categories = byCategory.findViewById(R.id.categoryliastview);
        categories.expandGroup(0);
        categories.measure(0, 0);
        categories.layout(0, 0, 480, 1600);
        ((EditText) categories.getChildAt(1).findViewById(R.id.et_product_quantity1)).setText("2");
        byCategory.findViewById(R.id.btn_preview).performClick();
        // Beside the earlier order's line, only the typed product is booked; the category's other
        // product was drawn with its default 0.
        assertEquals(2, LoginActivityTest.rows(byCategory, "tempdatastore"));
    }

    @Test
    public void giftsHandedOutAreStored() {
        OrderSeed.insert(dm, "gifts", "gift_id", "71", "gift", "Calendar");
        Activity gifts = start(GiftActivity.class, "CURRENT_ORDERID", "20261217093000");
        LinearLayout list = gifts.findViewById(R.id.gift_main);
        ((EditText) list.getChildAt(1)).setText("2");
        gifts.findViewById(R.id.customer_ok_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();   // no photo
        Cursor gift = dm.sync_common_method("gift_table");
        gift.moveToFirst();
        assertEquals("71", gift.getString(gift.getColumnIndex("gift_id")));
        assertEquals("Calendar", gift.getString(gift.getColumnIndex("gift")));
        assertEquals("2", gift.getString(gift.getColumnIndex("quantity")));
        assertEquals("31", gift.getString(gift.getColumnIndex("Customer")));
    }
}
