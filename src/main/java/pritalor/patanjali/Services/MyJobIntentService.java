package pritalor.patanjali.Services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.JobIntentService;
import android.util.Log;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.NewTrack4.TrackingAlarmReceiver;

/**
 * Queues the tracking alarm set-up as background work and reschedules itself when destroyed.
 */
public class MyJobIntentService extends JobIntentService {

    /**
     * JobIntentService needs the same job ID for every enqueueWork call on this class.
     */
    static final int JOB_ID = 1000;
    private static final String TAG = "";
    Handler mHandler = new Handler();
    DataBaseManipulate db;
    private PendingIntent alarmIntent;
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, MyJobIntentService.class, JOB_ID, work);
    }
    @Override
    protected void onHandleWork(Intent intent) {
        // We have received work to do.  The system or framework is already
        // holding a wake lock for us at this point, so we can just go.
            AlarmManager am = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
            try {
                db = new DataBaseManipulate(this);
                db.checkStarttime();
                db.checkEndtime();
                // Request code 0 and flags 0 return the same PendingIntent each time, so each run
                // replaces the earlier repeating alarm instead of adding one.
                Intent intents = new Intent(this, TrackingAlarmReceiver.class);
                alarmIntent = PendingIntent.getBroadcast(this, 0, intents, 0);
                if (am != null) {
                    // Repeats every 45 minutes
                    am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 15 * 60 * 3000, alarmIntent);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        toast("Tracking task complete");
        Intent broadcastIntent = new Intent(getApplicationContext(), this.getClass());
        broadcastIntent.setPackage(getPackageName());
        // Restarts this service 1 s after destruction; ELAPSED_REALTIME doesn't wake the device,
        // so it fires once the device is awake.
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 1, broadcastIntent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000, pendingIntent);
        Log.v(TAG, "JobIntentService Stopped !!!");
    }

    /**
     * The Handler was created on the main thread, so the toast is shown there whatever thread
     * calls this.
     */
    void toast(final CharSequence text) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyJobIntentService.this, text, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * True only when time2 is strictly later than time1 in "HH:mm", e.g. "09:30" and "10:00";
     * equal times or a parse failure give false.
     */
    public static boolean compareTime(String time1, String time2) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        boolean b = false;
        try {
            Date DATE1 = sdf.parse(time1);
            Date DATE2 = sdf.parse(time2);
            if (DATE2.after(DATE1)) {
                System.out.println("To-Time is Greater than From-Time");
                b = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return b;
    }
}
