package pritalor.patanjali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.Scanner;

import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;

/** Day-end check-out from the dashboard's check_out tile: the check_out row, then the sync. */
@RunWith(RobolectricTestRunner.class)
public class NewCheckOutActivityTest {
    private HttpServer server;
    private volatile JSONObject uploaded;
    private DataBaseManipulate dm;

    @Before
    public void setUp() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9f2c41d07a33b815");
        dm = new DataBaseManipulate(RuntimeEnvironment.getApplication());
        // The sync script: accepts the upload when it carries check-out rows.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sync_post_v19.php", exchange -> {
            String body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            String reply;
            try {
                uploaded = new JSONObject(body.substring(body.indexOf('{'))).getJSONObject("response");
                reply = uploaded.getJSONArray("Checkoutlocation").length() > 0 ? "{\"response\":\"Y\",\"unique_id\":\"\"}" : "{\"response\":\"N\",\"unique_id\":\"\"}";
            } catch (Exception e) {
                reply = "{}";
            }
            exchange.sendResponseHeaders(200, reply.length());
            exchange.getResponseBody().write(reply.getBytes());
            exchange.close();
        });
        server.start();
        Variables.main_url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Activity checkOut() throws InterruptedException {
        Activity screen = Robolectric.buildActivity(NewCheckOutActivity.class).setup().get();
        screen.findViewById(R.id.check_out_submit).performClick();
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    @Test
    public void checkOutStoresTheDayEndAndSyncsIt() throws Exception {
        dm.atten_insert("20261217091500", "3", "", "09:15:00", Validation.getDate(), "9f2c41d07a33b815", 0.0, 0.0, "", "", "20261217091500",
                "", "Self-Working", "", "", "", "0", "0", "0");
        Activity screen = checkOut();
        assertTrue(screen.isFinishing());
        assertEquals("20261217091500", uploaded.getJSONArray("Checkoutlocation").getJSONObject(0).getString("order_id"));
        assertEquals(1, uploaded.getJSONArray("Attandance").length());
        Cursor row = dm.check_attendance(Validation.getDate());
        assertTrue(row.moveToFirst());
        assertEquals(1, row.getInt(row.getColumnIndex("delete_status")));
        assertEquals("SuccessFully Uploaded Data Saved on Server", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkOutWithoutAttendanceWarnsButStillStores() throws Exception {
        checkOut();
        assertTrue(ShadowToast.showedToast("Please Submit attendence for " + Validation.getDate()));
        assertEquals("", uploaded.getJSONArray("Checkoutlocation").getJSONObject(0).getString("order_id"));
    }
}
