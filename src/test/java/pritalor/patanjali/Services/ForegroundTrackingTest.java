package pritalor.patanjali.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import java.time.Duration;

import pritalor.patanjali.NewTrack4.TrackingAlarmReceiver;

/**
 * The foreground service the dashboard starts: it holds a wake lock for 75 s while it queues the
 * tracking job, whose work sets the tracking alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class ForegroundTrackingTest {

    @Test
    public void foregroundStartQueuesTheTrackingJobUnderAWakeLock() {
        Context context = RuntimeEnvironment.getApplication();
        Intent start = new Intent(context, MyForeGroundService.class).setAction(MyForeGroundService.ACTION_START_FOREGROUND_SERVICE);
        Robolectric.buildService(MyForeGroundService.class, start).create().startCommand(0, 1);

        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        JobScheduler jobs = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(MyJobIntentService.JOB_ID, jobs.getAllPendingJobs().get(0).getId());

        MyJobIntentService job = Robolectric.buildService(MyJobIntentService.class).create().get();
        job.onHandleWork(new Intent(context, MyJobIntentService.class));
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertEquals(TrackingAlarmReceiver.class.getName(),
                shadowOf(shadowOf(am).getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(75));
        assertFalse(lock.isHeld());
    }
}
