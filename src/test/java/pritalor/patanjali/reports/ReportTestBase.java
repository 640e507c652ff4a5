package pritalor.patanjali.reports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pritalor.patanjali.BackEndRule;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.SimpleHTTPConnection;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;

/**
 * What the report tests share: the stand-in back end on loopback, a user logged in as the login
 * leaves it (device bound by login_auth.php, User_id preference, constants_flag row, stored user,
 * the user's dealers), uploads sent the way the sync sends them, and the date pickers, async lists
 * and drill-downs of the report screens.
 */
public abstract class ReportTestBase {
    protected static final String TODAY = Validation.getDate();
    @Rule
    public final BackEndRule backEnd = new BackEndRule();
    protected Application app;
    protected DataBaseManipulate dm;

    @Before
    public void setUpDevice() {
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5be0c7a21d9e4f30");
        dm = new DataBaseManipulate(app);
    }

    /** Logs the seed user in on this device, as LoginActivity leaves it, with the user's dealers ("id:name"). */
    protected void login(String id, String uname, String pass, String role, String city, String... dealers) {
        String imei = new Util(app).imei();
        SimpleHTTPConnection.sendByGET(Variables.main_url + "login_auth.php?imei=" + imei + "&uname=" + uname + "&pass=" + pass);
        Constants.setPrefrence(app, "User_id", id);
        ContentValues cv = new ContentValues();
        cv.put("id", "1");
        cv.put("userId", id);
        cv.put("personrole", role);
        cv.put("person_cityid", city);
        dm.InsertData("constants_flag", cv, "id");
        dm.user_insert_from_url(uname, pass, imei, id);
        for (String d : dealers) {
            ContentValues dealer = new ContentValues();
            dealer.put("id", d.split(":")[0]);
            dealer.put("DealerName", d.split(":")[1]);
            dm.InsertData("Dealer", dealer, "id");
        }
    }

    /** A row of a local table, as the login or a job stores it. */
    protected void insert(String table, String... kv) {
        ContentValues cv = new ContentValues();
        for (int i = 0; i < kv.length; i += 2) cv.put(kv[i], kv[i + 1]);
        dm.InsertData(table, cv, null);
    }

    /** Uploads rows of one sync key for a user, as sync_post_v19.php receives them. */
    protected void upload(String user, String key, JSONObject... rows) throws Exception {
        upload("sync_post_v19.php", user, key, rows);
    }

    protected void upload(String script, String user, String key, JSONObject... rows) throws Exception {
        JSONObject body = new JSONObject().put("user_id", user).put("imei", "").put(key, new JSONArray(java.util.Arrays.asList(rows)));
        Constants.sendByPOSTJson(Variables.main_url + script, new JSONObject().put("response", body));
    }

    /** One call of a user today, as the sync uploads it: productive when it has lines "product:cases:value". */
    protected void uploadCall(String user, String order, String dealer, String beat, String retailer, String... lines)
            throws Exception {
        JSONObject[] status = new JSONObject[lines.length];
        double total = 0;
        for (int i = 0; i < lines.length; i++) {
            String[] p = lines[i].split(":");
            total += Double.parseDouble(p[2]);
            status[i] = row("unique_id", p[0] + order + user, "order_id", order, "product_id", p[0], "product_qty", p[1],
                    "product_pcs_qty", "0", "rate", "0", "product_valu", p[2]);
        }
        upload(user, "CallWiseReporting", row("order_id", order, "retailer_id", retailer, "dealer_id", dealer, "beat_id", beat,
                "date", TODAY, "booked_order_type", String.valueOf(lines.length > 0), "total_sale_value", String.valueOf(total)));
        upload(user, "CallWiseReportingStatus", status);
    }

    /** Opens the report menu as the dashboard's report tile does and taps a report button. */
    protected <T extends Activity> T fromMenu(int button, Class<T> type) {
        ReportActivity menu = Robolectric.buildActivity(ReportActivity.class, new Intent(app, ReportActivity.class)).setup().get();
        menu.findViewById(button).performClick();
        return next(menu, type);
    }

    /** Waits until the report's progress dialog is gone. */
    protected static void settle() throws InterruptedException {
        settle(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static double number(Activity a, int id) {
        return Double.parseDouble(text(a, id));
    }

    protected static String text(android.view.View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    protected static android.view.View item(android.widget.AdapterView<?> list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    protected static JSONObject row(String... kv) throws Exception {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) o.put(kv[i], kv[i + 1]);
        return o;
    }

    /** Starts the screen that a click on the current screen started. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (!i.getComponent().getClassName().equals(type.getName())) throw new AssertionError("opened " + i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** Taps a row of a list and starts the screen the tap started. */
    protected static <T extends Activity> T open(Activity from, android.widget.AdapterView<?> list, int row, Class<T> type) {
        list.performItemClick(item(list, row), row, list.getItemIdAtPosition(row));
        return next(from, type);
    }

    /** Taps a date field and picks the day (year, month 1-12, day) in the picker it opens, or today without one. */
    protected static void pick(Activity a, int field, int... day) {
        a.findViewById(field).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        if (day.length == 3) d.updateDate(day[0], day[1] - 1, day[2]);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the report's request finish and its answer reach the screen. */
    protected static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!done.getAsBoolean()) throw new AssertionError("the screen got no answer");
    }

    protected static int rows(android.widget.AdapterView<?> list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }
}
