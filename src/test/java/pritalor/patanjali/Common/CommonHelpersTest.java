package pritalor.patanjali.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Locale;

import pritalor.patanjali.Json.JSONParser;

/**
 * The helper rules the screens and the sync rest on: date and id text as callers parse it, the
 * JSON upload, the plain GET, the JSON GET and the preference store.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonHelpersTest {

    private HttpServer server;
    private String postedBody;
    private String postedType;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sync_post_v19.php", exchange -> {
            postedType = exchange.getRequestHeaders().getFirst("Content-Type");
            postedBody = read(exchange.getRequestBody());
            reply(exchange, 200, "Y");
        });
        server.createContext("/login_auth.php", exchange ->
                reply(exchange, 200, exchange.getRequestURI().getQuery().equals("imei=42") ? "TRUE" : "FALSE"));
        server.createContext("/report.php", exchange -> reply(exchange, 200, "{\"response\":[{\"id\":\"7\"}]}\n"));
        server.createContext("/broken.php", exchange -> reply(exchange, 200, "<html>error</html>"));
        server.createContext("/fails.php", exchange -> reply(exchange, 500, "{}"));
        server.start();
        Variables.main_url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void datesAndIdsHaveTheFormsCallersParse() throws Exception {
        new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(Validation.getDate());
        new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(Validation.getDate1());
        assertEquals(3, Validation.getTime().split(":").length);
        // DatePicker months are zero-based.
        assertEquals("2024-01-05", Validation.dateFormat(0, 5, 2024));
        assertTrue(Validation.orderId().matches("\\d{14}"));
        Integer.parseInt(Validation.timeUniqueId());
        assertEquals(46, Validation.getDiffernceMinute("09:00:00", "09:46:30"));
    }

    @Test
    public void syncUploadPostsRawJsonAndReturnsTheExactReply() throws Exception {
        JSONObject body = new JSONObject().put("response", new JSONObject().put("imei", "42"));
        String reply = Constants.sendByPOSTJson(Variables.main_url + "sync_post_v19.php", body);
        assertEquals("Y", reply);
        assertEquals(body.toString(), postedBody);
        assertTrue(postedType.startsWith("application/json"));
    }

    @Test
    public void getReturnsTheBodyUntrimmedAndJsonParserReadsObjects() throws Exception {
        assertEquals("TRUE", SimpleHTTPConnection.sendByGET(Variables.main_url + "login_auth.php?imei=42"));
        JSONParser parser = new JSONParser();
        assertEquals("7", parser.getJSONFromUrl(Variables.main_url + "report.php")
                .getJSONArray("response").getJSONObject(0).getString("id"));
        assertNull(parser.getJSONFromUrl(Variables.main_url + "broken.php"));
        assertNull(parser.getJSONFromUrl(Variables.main_url + "fails.php"));
    }

    @Test
    public void preferencesRoundTripAndClearToEmpty() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", Constants.getPrefrence(context, "User_id"));
        Constants.setPrefrence(context, "User_id", "15");
        assertEquals("15", Constants.getPrefrence(context, "User_id"));
        // LoginActivity and DailyReporting reach the same store by its file name.
        assertEquals("15", context.getSharedPreferences("getprefrance", 0).getString("User_id", null));
        Constants.clearpreference(context, "User_id");
        assertEquals("", Constants.getPrefrence(context, "User_id"));
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    private static void reply(HttpExchange exchange, int status, String text) throws java.io.IOException {
        byte[] bytes = text.getBytes("UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
