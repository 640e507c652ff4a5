package pritalor.stub;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BackEndTest {
    private BackEnd backEnd;

    @Before
    public void setUp() throws IOException {
        backEnd = BackEnd.start(0);
    }

    @After
    public void tearDown() {
        backEnd.stop();
    }

    private String call(String script, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backEnd.url() + script).openConnection();
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void loginBindsTheFirstDevice() throws IOException {
        assertEquals("TRUE", call("login_auth.php?imei=dev1&uname=rep&pass=rep123", null));
        assertEquals("TRUE", call("login_auth.php?imei=dev1&uname=rep&pass=rep123", null));
        assertEquals("EXIST", call("login_auth.php?imei=dev2&uname=rep&pass=rep123", null));
        assertEquals("FALSE", call("login_auth.php?imei=dev1&uname=rep&pass=wrong", null));
    }

    @Test
    public void resentOrderLineIsKeptOnceAndAcknowledged() throws IOException {
        String body = "{\"response\":{\"CallWiseReportingStatus\":[{\"unique_id\":\"301900102\",\"order_id\":\"900\"}],"
                + "\"imei\":\"dev1\",\"user_id\":\"102\"}}";
        String answer = "{\"response\":\"Y\",\"unique_id\":\"'301900102'\"}";
        assertEquals(answer, call("sync_post_v19.php", body));
        assertEquals(answer, call("sync_post_v19.php", body));
        assertEquals(1, backEnd.rows("CallWiseReportingStatus").size());
    }
}
