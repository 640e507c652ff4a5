package pritalor.patanjali.CallWiseReporting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pritalor.patanjali.BackEndRule;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.JarReturnActivity;
import pritalor.patanjali.R;

/** Booking an order: dealer, beat, retailer, quantities, book; the lines land in tempdatastore. */
@RunWith(RobolectricTestRunner.class)
public class BookOrderTest {
    private DataBaseManipulate dm;
    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    @Before
    public void setUp() throws Exception {
        dm = OrderSeed.seed(RuntimeEnvironment.getApplication());
    }

    /** Opens the screen the intent names, as the system would. */
    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Activity tapFirstRow(Activity screen, int list) {
        ((ListView) screen.findViewById(list)).getChildAt(0).findViewById(R.id.listview_text).performClick();
        return screen;
    }

    @Test
    public void connectedRetailerOrderIsBookedIntoTempdatastore() {
        // The call_wise_reporting tile with no order today: the dealer list.
        Constants.setPrefrence(RuntimeEnvironment.getApplication(), "HOME_TO_BEAT_ACTIVITY", "");
        Activity dealers = open(new Intent(RuntimeEnvironment.getApplication(), Dealer_Activity.class));
        Activity beats = open(shadowOf(tapFirstRow(dealers, R.id.dealerlistview)).getNextStartedActivity());
        Activity retailers = open(shadowOf(tapFirstRow(beats, R.id.beatlistview)).getNextStartedActivity());
        tapFirstRow(retailers, R.id.retailerlistview);
        Dialog call = ShadowDialog.getLatestDialog();
        ((RadioGroup) call.findViewById(R.id.radio_gp_dialog)).check(R.id.connected);

        Activity products = open(shadowOf(retailers).getNextStartedActivity());
        ListView lines = products.findViewById(R.id.productmustsaleListview);
        assertEquals(2, lines.getAdapter().getCount());
        ((EditText) lines.getChildAt(0).findViewById(R.id.et_product_quantity1)).setText("2");
        products.findViewById(R.id.btn_preview).performClick();

        Activity preview = open(shadowOf(products).getNextStartedActivity());
        preview.findViewById(R.id.bookorder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.addexit_btn).performClick();
        assertEquals(JarReturnActivity.class.getName(),
                shadowOf(preview).getNextStartedActivity().getComponent().getClassName());

        String order = Constants.getPrefrence(RuntimeEnvironment.getApplication(), "new_orderid");
        Cursor row = dm.getAllfillProduct(order);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("41", row.getString(row.getColumnIndex("temp_pro_child_id")));
        assertEquals("2", row.getString(row.getColumnIndex("temp_pro_qty")));
        assertEquals("960", row.getString(row.getColumnIndex("temp_pro_total_value")));
        assertEquals("done", row.getString(row.getColumnIndex("temp_pro_orderstatus")));
        assertEquals("true", row.getString(row.getColumnIndex("booked_order_type")));
        assertEquals("31", row.getString(row.getColumnIndex("temp_pro_retailerid")));
        assertEquals("41" + order + "7", row.getString(row.getColumnIndex("temp_pro_uid")));
        assertEquals("31", Constants.getPrefrence(RuntimeEnvironment.getApplication(), "RECENT_BOOKEDORDER_RETAILERID"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void quantityTypedForALateRowOfOneGroupStaysOutOfTheNextGroup() {
        // Eleven lines in the first group; the second group's first row came after its eleventh.
        List<String> eleven = new ArrayList<>();
        for (int i = 1; i <= 11; i++) {
            eleven.add("Line " + i);
        }
        HashMap<String, List<String>> lines = new HashMap<>();
        lines.put("1", eleven);
        lines.put("2", Arrays.asList("Honey 500g"));
        ExpandableListAdapter adapter = new ExpandableListAdapter(RuntimeEnvironment.getApplication(),
                Arrays.asList("1", "2"), lines, "20261217093000", "");
        FrameLayout list = new FrameLayout(RuntimeEnvironment.getApplication());
        ((EditText) adapter.getChildView(0, 10, true, null, list).findViewById(R.id.product_quantity)).setText("2");
        EditText honey = adapter.getChildView(1, 0, true, null, list).findViewById(R.id.product_quantity);
        assertEquals("", honey.getText().toString());
    }
}
