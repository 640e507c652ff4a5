package pritalor.patanjali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.JobIntentService;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.Common.Constants;

/** Log in through the stand-in back end: login_auth.php, signin.php, the master tables, the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    @Before
    public void setUp() {
        prepareDevice();
    }

    @After
    public void forgetWork() throws Exception {
        forgetQueuedWork();
    }

    /**
     * JobIntentService keeps one work queue per service in a static map, bound to the application
     * of the test that first queued work (the dashboard queues MyJobIntentService); clearing it
     * lets the next test queue into its own application.
     */
    public static void forgetQueuedWork() throws Exception {
        Field queues = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        queues.setAccessible(true);
        ((Map<?, ?>) queues.get(null)).clear();
    }

    /** A device as the app meets it: an id to bind the user to, the start's permissions allowed. */
    public static void prepareDevice() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WAKE_LOCK, Manifest.permission.RECEIVE_BOOT_COMPLETED,
                Manifest.permission.CAMERA, Manifest.permission.LOCATION_HARDWARE,
                Manifest.permission.ACCESS_NETWORK_STATE);
    }

    public static LoginActivity typeAndLogin(String user, String pass) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username_edit_1)).setText(user);
        ((EditText) login.findViewById(R.id.password_edit_1)).setText(pass);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    /** Lets the AsyncTasks' background work finish and runs what they post to the main thread. */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Logs in online and opens the dashboard the login started. */
    public static DashActivity openDashboard(String user, String pass) throws InterruptedException {
        LoginActivity login = typeAndLogin(user, pass);
        runUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(DashActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    public static int rows(Context activity, String table) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                activity.getDatabasePath("baseproduct.objSqliteDB").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("select count(*) from " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            db.close();
        }
    }

    @Test
    public void onlineLoginFillsTheMastersAndOpensTheDashboard() throws Exception {
        LoginActivity login = typeAndLogin("rep", "rep123");
        runUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(rows(login, "Dealer") > 0);
        assertTrue(rows(login, "retailer_data_insert") > 0);
        assertTrue(rows(login, "product_data_insert_sale_table") > 0);
        assertEquals(1, rows(login, "userNamePass_Store_from_url"));
        assertEquals(1, AccountManager.get(login).getAccountsByType(login.getString(R.string.account_type)).length);
    }

    @Test
    public void onlineLoginKeepsNoPlainPasswordForItsOwnRecords() throws Exception {
        LoginActivity login = typeAndLogin("rep", "rep123");
        runUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertFalse(Constants.getPrefrence(login, "password").contains("rep123"));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                login.getDatabasePath("baseproduct.objSqliteDB").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("select pass from userNamePass_Store_from_url", null)) {
            c.moveToFirst();
            assertFalse(c.getString(0).contains("rep123"));
        } finally {
            db.close();
        }
    }

    @Test
    public void wrongPasswordClearsTheFields() throws Exception {
        LoginActivity login = typeAndLogin("rep", "wrong");
        runUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Please Try Again Username And Password Is Incorrect.", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) login.findViewById(R.id.username_edit_1)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.password_edit_1)).getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordAddsNoAccount() throws Exception {
        LoginActivity login = typeAndLogin("rep", "wrong");
        runUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals(0, AccountManager.get(login).getAccountsByType(login.getString(R.string.account_type)).length);
    }

    @Test
    public void passwordWithUrlCharactersLogsIn() throws Exception {
        LoginActivity login = typeAndLogin("amp", "a&b#1%");
        runUntil(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unreachableServerClosesTheWaitDialog() throws Exception {
        backEnd.stop();
        typeAndLogin("rep", "rep123");
        runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineLoginChecksTheStoredCredentials() throws Exception {
        LoginActivity online = typeAndLogin("rep", "rep123");
        runUntil(() -> shadowOf(online).peekNextStartedActivity() != null);
        shadowOf(online).getNextStartedActivity();
        ConnectivityManager cm = (ConnectivityManager) online.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        LoginActivity offline = typeAndLogin("rep", "rep123");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();

        Intent next = shadowOf(offline).getNextStartedActivity();
        assertEquals(DashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void userBoundToAnotherDeviceIsRefused() throws Exception {
        LoginActivity first = typeAndLogin("rep", "rep123");
        runUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        Settings.Secure.putString(first.getContentResolver(), Settings.Secure.ANDROID_ID, "device-2");

        LoginActivity other = typeAndLogin("rep", "rep123");
        runUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Username and Password Allready Logged in an another device", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) other.findViewById(R.id.username_edit_1)).getText().toString());
    }
}
