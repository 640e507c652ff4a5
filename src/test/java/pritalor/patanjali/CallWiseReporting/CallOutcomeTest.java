package pritalor.patanjali.CallWiseReporting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;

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
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

/** Calls without an order: the not-contacted reason and the non-productive reason. */
@RunWith(RobolectricTestRunner.class)
public class CallOutcomeTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private DataBaseManipulate dm;
    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    @Before
    public void setUp() throws Exception {
        dm = OrderSeed.seed(app);
        // The dealer and beat picked before the retailer list.
        Constants.setPrefrence(app, "DEALERID", "11");
        Constants.setPrefrence(app, "BEATID", "21");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog callDialog(Activity retailers, int choice) {
        BookOrderTest.tapFirstRow(retailers, R.id.retailerlistview);
        Dialog call = ShadowDialog.getLatestDialog();
        ((RadioGroup) call.findViewById(R.id.radio_gp_dialog)).check(choice);
        return call;
    }

    @Test
    public void notContactedNeedsAReasonThenStoresIt() {
        Activity retailers = BookOrderTest.open(new Intent(app, Retailer_Activity.class));
        Dialog call = callDialog(retailers, R.id.notconnected);
        EditText reason = call.findViewById(R.id.reason_edit);

        call.findViewById(R.id.submit_btn).performClick();
        assertEquals("Fill Reason", reason.getError().toString());
        assertEquals(0, dm.NotContactedCount(Validation.getDate(), "31"));

        reason.setText("Owner away");
        call.findViewById(R.id.submit_btn).performClick();
        Cursor row = dm.sync_common_method("reason");
        row.moveToFirst();
        assertEquals("Owner away", row.getString(row.getColumnIndex("reason")));
        assertEquals("31", row.getString(row.getColumnIndex("retailer_id")));
        assertEquals("21", row.getString(row.getColumnIndex("location_id")));
        assertEquals(DashActivity.class.getName(), shadowOf(retailers).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nonProductiveCallStoresOneRowWithTheReason() {
        Activity retailers = BookOrderTest.open(new Intent(app, Retailer_Activity.class));
        callDialog(retailers, R.id.connected);
        Activity products = BookOrderTest.open(shadowOf(retailers).getNextStartedActivity());

        ((RadioGroup) products.findViewById(R.id.radio_gp)).check(R.id.sec_sale_non_pro);
        Dialog reasons = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) reasons.findViewById(R.id.addremarks_edittext)).setText("closed for a wedding");
        reasons.findViewById(R.id.addremarks_btn).performClick();

        String order = Constants.getPrefrence(app, "new_orderid") + "7";
        Cursor row = dm.getAllfillProduct(order);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("false", row.getString(row.getColumnIndex("booked_order_type")));
        assertEquals("done", row.getString(row.getColumnIndex("temp_pro_orderstatus")));
        assertEquals("5", row.getString(row.getColumnIndex("temp_non_pro_list_id")));
        assertEquals("closed for a wedding", row.getString(row.getColumnIndex("remarks")));
        assertEquals(1, dm.checkRetailerLat_Long("31"));
        assertEquals(DashActivity.class.getName(), shadowOf(products).getNextStartedActivity().getComponent().getClassName());
    }
}
