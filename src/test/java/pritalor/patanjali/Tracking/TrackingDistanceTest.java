package pritalor.patanjali.Tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;

import pritalor.patanjali.BackEndRule;
import pritalor.patanjali.AllSyncMethod.GetSyncData;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Services.TrackingDistanceService;

/**
 * The tracking-distance alarm: its receiver starts the service, which shows the day's distance
 * the back end computes from the uploaded tracking points.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingDistanceTest {

    @Rule
    public final BackEndRule server = new BackEndRule();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void alarmShowsTheDistanceOfTheUploadedPoints() throws Exception {
        String imei = new Util(context).imei();
        try (InputStream in = new URL(server.url() + "login_auth.php?uname=rep&pass=rep123&imei=" + imei).openStream()) {
            in.readAllBytes();
        }
        DataBaseManipulate dm = new DataBaseManipulate(context);
        // Two points 0.1 degree of latitude apart (about 11.1 km), and one without a position.
        String[][] points = {{"08:10:00", "21.1", "79.0"}, {"09:00:00", "0.0", "0.0"}, {"09:50:00", "21.2", "79.0"}};
        for (String[] p : points) {
            ContentValues cv = new ContentValues();
            cv.put("date", Validation.getDate());
            cv.put("time", p[0]);
            cv.put("lati", p[1]);
            cv.put("longi", p[2]);
            dm.InsertData("new_track", cv, "id");
        }
        ContentValues cv = new ContentValues();
        cv.put("userId", "102");
        dm.InsertData("constants_flag", cv, null);
        GetSyncData sync = new GetSyncData(context);
        sync.getSyncFireTracking1();
        sync.getalldata();

        context.sendBroadcast(new Intent(context, trackingDistanceReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TrackingDistanceService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(TrackingDistanceService.class, started).create().startCommand(0, 1);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 100 && shadowOf(nm).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Notification n = shadowOf(nm).getNotification(102);
        String text = n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
        assertTrue(text, text.endsWith(": 11.12 km"));
    }
}
