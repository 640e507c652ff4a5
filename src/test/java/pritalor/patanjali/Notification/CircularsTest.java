package pritalor.patanjali.Notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pritalor.patanjali.BackEndRule;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.LoginActivityTest;
import pritalor.patanjali.R;

/** Circulars: fetched when the dashboard opens, listed behind the badge, deleted from the list, dismissed with OK. */
@RunWith(RobolectricTestRunner.class)
public class CircularsTest {

    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    @Before
    public void prepareDevice() throws Exception {
        LoginActivityTest.prepareDevice();
    }

    @After
    public void forgetWork() throws Exception {
        LoginActivityTest.forgetQueuedWork();
    }

    @Test
    public void circularIsNotifiedListedAndDismissed() throws Exception {
        DashActivity dash = LoginActivityTest.openDashboard("rep", "rep123");
        NotificationManager nm = (NotificationManager) dash.getSystemService(Context.NOTIFICATION_SERVICE);
        LoginActivityTest.runUntil(() -> shadowOf(nm).getAllNotifications().size() == 2);
        assertEquals(2, shadowOf(nm).getAllNotifications().size());

        dash.findViewById(R.id.rl_123).performClick();
        NotificationLayoutActivity list = Robolectric.buildActivity(NotificationLayoutActivity.class,
                shadowOf(dash).getNextStartedActivity()).setup().get();
        ListView rows = list.findViewById(R.id.lv_allData_NotificationLayoutActivity);
        assertEquals(2, rows.getCount());
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.iv_delete_NotificationAdapter).performClick();
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals(1, LoginActivityTest.rows(dash, "notification"));

        Notification circular = shadowOf(nm).getNotification(12);
        Notifications_Activity shown = Robolectric.buildActivity(Notifications_Activity.class,
                shadowOf(circular.contentIntent).getSavedIntent()).setup().get();
        shown.findViewById(R.id.okbuttonnotification).performClick();

        assertTrue(shown.isFinishing());
        assertEquals(1, LoginActivityTest.rows(dash, "notification where id=2 and delete_status=1"));
        LoginActivityTest.runUntil(() -> !backEnd.rows("circulardelete").isEmpty());
        try (InputStream in = new URL(Variables.main_url + "circular.php?user_id=102").openStream()) {
            assertTrue(!new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"id\":\"2\""));
        }
    }

    @Test
    public void everyCircularWithAPictureIsStoredAndShown() throws Exception {
        // Generate_Notification is a singleton holding the context of the test that made it.
        Field instance = Generate_Notification.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        DashActivity dash = LoginActivityTest.openDashboard("chief", "chief123");
        NotificationManager nm = (NotificationManager) dash.getSystemService(Context.NOTIFICATION_SERVICE);
        // Picasso hands its results over in batches, 200 ms after the load.
        LoginActivityTest.runUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return LoginActivityTest.rows(dash, "notification where image_type='jpg'") == 2;
        });
        assertEquals(2, LoginActivityTest.rows(dash, "notification where image_type='jpg'"));
        for (int id : new int[]{3, 4}) {
            assertTrue(shadowOf(nm).getNotification(id + 10).extras.containsKey(Notification.EXTRA_PICTURE));
        }
    }

    @Test
    public void okClosesTheCircularWithoutWaitingForASlowServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ContentValues circular = new ContentValues();
        circular.put("id", "2");
        circular.put("msg", "Visit every retailer of your beat this week.");
        new DataBaseManipulate(app).InsertData("notification", circular, "id");
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // A server that takes each request (the client retries) and answers nothing for a second.
            new Thread(() -> {
                while (!slow.isClosed()) {
                    try (Socket call = slow.accept()) {
                        Thread.sleep(1000);
                    } catch (Exception ignored) {
                    }
                }
            }).start();
            Variables.main_url = "http://127.0.0.1:" + slow.getLocalPort() + "/";
            Notifications_Activity shown = Robolectric.buildActivity(Notifications_Activity.class,
                    new Intent(app, Notifications_Activity.class).putExtra("data", "Visit every retailer of your beat this week.")
                            .putExtra("dataid", "2").putExtra("image", "N")).setup().get();
            long start = System.currentTimeMillis();
            shown.findViewById(R.id.okbuttonnotification).performClick();

            assertTrue(System.currentTimeMillis() - start < 500);
            assertTrue(shown.isFinishing());
        }
    }

    @Test
    public void eachReplayedCircularOpensItsOwnText() throws Exception {
        DashActivity dash = LoginActivityTest.openDashboard("rep", "rep123");
        NotificationManager nm = (NotificationManager) dash.getSystemService(Context.NOTIFICATION_SERVICE);
        LoginActivityTest.runUntil(() -> shadowOf(nm).getAllNotifications().size() == 2);
        new Generate_Notification(dash).GenerateNotification();
        for (String id : new String[]{"1", "2"}) {
            Notification circular = shadowOf(nm).getNotification(Integer.parseInt(id) + 10);
            assertEquals(id, shadowOf(circular.contentIntent).getSavedIntent().getStringExtra("dataid"));
        }
    }
}
