package pritalor.patanjali.reports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDatePickerDialog;

import java.util.function.BooleanSupplier;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.stub.BackEnd;

/**
 * What the report tests share: a stand-in back end on the loopback address, a logged-in user as
 * the login leaves it (preference User_id, constants_flag, Dealer), uploads as the sync sends
 * them, and waiting for a screen's AsyncTask.
 */
public class ReportFixture {

    public static final String TODAY = Validation.getDate();

    public final BackEnd backEnd;

    public ReportFixture() {
        try {
            backEnd = BackEnd.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        Variables.main_url = backEnd.url();
    }

    public void stop() {
        backEnd.stop();
    }


    /** The state login leaves for the user: id, role and the user's dealers. */
    public void login(String userId, String role, String... dealers) {
        Constants.setPrefrence(RuntimeEnvironment.getApplication(), "User_id", userId);
        DataBaseManipulate dm = new DataBaseManipulate(RuntimeEnvironment.getApplication());
        ContentValues flag = new ContentValues();
        flag.put("id", 1);
        flag.put("personrole", role);
        flag.put("userId", userId);
        dm.InsertData("constants_flag", flag, "id");
        dm.user_insert_from_url(userId, "", "", userId);
        for (String d : dealers) {
            ContentValues dealer = new ContentValues();
            dealer.put("id", d.split(":")[0]);
            dealer.put("DealerName", d.split(":")[1]);
            dm.InsertData("Dealer", dealer, "id");
        }
    }

    /** One call of a user, as the sync uploads it: productive when it has lines "product:cases:value". */
    public void uploadCall(String user, String order, String dealer, String beat, String retailer, String... lines)
            throws Exception {
        JSONObject call = new JSONObject().put("order_id", order).put("retailer_id", retailer)
                .put("dealer_id", dealer).put("beat_id", beat).put("date", TODAY)
                .put("booked_order_type", lines.length > 0 ? "true" : "false");
        JSONArray status = new JSONArray();
        double total = 0;
        for (String l : lines) {
            String[] p = l.split(":");
            total += Double.parseDouble(p[2]);
            status.put(new JSONObject().put("unique_id", p[0] + order + user).put("order_id", order)
                    .put("product_id", p[0]).put("product_qty", p[1]).put("product_pcs_qty", "0")
                    .put("rate", "0").put("product_valu", p[2]));
        }
        call.put("total_sale_value", String.valueOf(total));
        upload(user, new JSONObject().put("CallWiseReporting", new JSONArray().put(call))
                .put("CallWiseReportingStatus", status));
    }

    public void upload(String user, JSONObject tables) throws Exception {
        tables.put("user_id", user).put("imei", "");
        Constants.sendByPOSTJson(Variables.main_url + "sync_post_v19.php", new JSONObject().put("response", tables));
    }

    /** Runs the main looper until the condition holds (a screen's AsyncTask has answered). */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!done.getAsBoolean()) throw new AssertionError("the screen got no answer");
    }

    /** Taps a date field and accepts the picker, which opens on today. */
    public static void pickToday(Activity a, int field) {
        a.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static ListView list(Activity a, int id) {
        return (ListView) a.findViewById(id);
    }

    /** Taps a row and opens the screen the tap started. */
    public static <T extends Activity> T open(Activity from, ListView list, int row, Class<T> next) {
        shadowOf(list).populateItems();
        View v = list.getAdapter().getView(row, null, list);
        list.performItemClick(v, row, list.getItemIdAtPosition(row));
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(next.getName())) {
            throw new AssertionError("opened " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(next, intent).setup().get();
    }
}
