/*
 * IntentService that handles one alarm-delivered intent at a time on a worker thread. When
 * Util.getdiff() returns 0 it posts a notification that opens LoginActivity. In every case it then
 * releases the wake lock that SampleAlarmReceiver holds for the intent. The notification always
 * uses id 1, so a newer one replaces an older one.
 */
package pritalor.patanjali.Services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import pritalor.patanjali.Common.Util;
import pritalor.patanjali.LoginActivity;
import pritalor.patanjali.R;
import pritalor.patanjali.Receivers.SampleAlarmReceiver;

public class SampleSchedulingService extends IntentService {
    private NotificationManager mNotificationManager;
    NotificationCompat.Builder builder;
    public static final int NOTIFICATION_ID = 1;
    Util util;

    public SampleSchedulingService() {
        // The name labels the worker thread that runs onHandleIntent.
        super("SchedulingService");
    }
    public static final String TAG = "Scheduling Demo";
    public static final String URL = "http://www.google.com";
    public static final String SEARCH_STRING = "doodle";


    @Override
    protected void onHandleIntent(Intent intent) {
        util=new Util(getBaseContext());
        // Any non-zero difference posts nothing and goes straight to releasing the wake lock.
        if (util.getdiff()==0) {
            sendNotification(getString(R.string.doodle_found));
            Log.i(TAG, "Found doodle!!");
        }
        // Release the wake lock provided by the BroadcastReceiver.
        SampleAlarmReceiver.completeWakefulIntent(intent);
    }

    private void sendNotification(String msg) {
        mNotificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        Intent in =new Intent(this,LoginActivity.class);
        // Request code 0 with no flags returns the same PendingIntent on every post, so all
        // notifications open LoginActivity the same way.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                in, 0);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle(getString(R.string.doodle_alert))
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(msg))
        .setContentText(msg);
        mBuilder.setContentIntent(contentIntent);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }


}
