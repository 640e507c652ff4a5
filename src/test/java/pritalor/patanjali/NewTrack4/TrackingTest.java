package pritalor.patanjali.NewTrack4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import pritalor.patanjali.BackEndRule;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;

/**
 * Location tracking: the tracking service sets the alarm, the alarm stores a point in new_track
 * inside the login's tracking window and uploads it.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    @Rule
    public final BackEndRule server = new BackEndRule();
    private Context context;
    private DataBaseManipulate dm;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        dm = new DataBaseManipulate(context);
        ContentValues cv = new ContentValues();
        cv.put("userId", "102");
        dm.InsertData("constants_flag", cv, null);
        // The window check compares hours and minutes strictly, so no window holds 00:00 or 23:59.
        while (Validation.getTime().matches("00:00.*|23:59.*")) Thread.sleep(1000);
    }

    /** The window as LoginActivity.setTrackingAlarm stores it: start = interval 1, end = slot 2. */
    private void window(String start, String end) {
        dm.deleteAllTrackingTime();
        dm.track(start);
        for (String t : new String[]{start, end}) {
            ContentValues cv = new ContentValues();
            cv.put("t1", t);
            dm.InsertData("startend_time", cv, "id");
        }
    }

    private int points() {
        return dm.getTracking(Validation.getDate()).getCount();
    }

    private List<JsonObject> uploaded() throws InterruptedException {
        for (int i = 0; i < 200 && server.rows("Tracking").isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return server.rows("Tracking");
    }

    @Test
    public void alarmOfTheTrackingServiceStoresAndUploadsAPoint() throws Exception {
        window("00:00:00", "23:59:00");
        Robolectric.buildService(UserTrackingService.class).create().startCommand(0, 1);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        alarms.getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, points());
        List<JsonObject> rows = uploaded();
        assertEquals(1, rows.size());
        assertEquals(Validation.getDate(), rows.get(0).get("dat").getAsString());
        assertEquals("102", rows.get(0).get("_user").getAsString());
    }

    @Test
    public void serviceStartedOutsideTheWindowStillSetsTheAlarm() {
        window("00:00:00", "00:00:00");
        Robolectric.buildService(UserTrackingService.class).create().startCommand(0, 1);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertEquals(TrackingAlarmReceiver.class.getName(),
                shadowOf(shadowOf(am).getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void noPointOutsideTheWindowNorWithin45MinutesOfTheLast() throws Exception {
        window("00:00:00", "00:00:00");
        new TrackingAlarmReceiver().onReceive(context, new Intent());
        assertEquals(0, points());

        window("00:00:00", "23:59:00");
        new TrackingAlarmReceiver().onReceive(context, new Intent());
        new TrackingAlarmReceiver().onReceive(context, new Intent());
        assertEquals(1, points());
        uploaded();
    }
}
