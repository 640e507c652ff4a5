/*
 * Handles start and stop commands carried in the intent's action. On start it takes a wake lock
 * through WakeLocker and schedules its release 75 seconds later on a Handler. It then launches the
 * tracking work unless Constants.isMyServiceRunning reports it already active: on API 26 and above
 * it enqueues MyJobIntentService, and below that it starts UserTrackingService directly. Finally
 * it promotes itself to the foreground with notification id 1. On stop it leaves the foreground,
 * removing that notification, and stops itself; onCreate builds the database helper and GPS
 * tracker before any command is handled.
 */
package pritalor.patanjali.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import pritalor.patanjali.AllSyncMethod.GetSyncData;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.NewTrack4.UserTrackingService;
import pritalor.patanjali.R;
import pritalor.patanjali.WakeLocker.WakeLocker;

public class MyForeGroundService extends Service {
    /**
     * Action a caller sets on the start intent to run startForegroundService; it must match
     * exactly, as the switch compares strings.
     */
    public static final String ACTION_START_FOREGROUND_SERVICE = "ACTION_START_FOREGROUND_SERVICE";
    private static final String TAG_FOREGROUND_SERVICE = "FOREGROUND_SERVICE";
    public static final String ACTION_PLAY = "ACTION_PLAY";
    public static final String ACTION_PAUSE = "ACTION_PAUSE";
    /**
     * Action that runs stopForegroundService and shows a toast.
     */
    public static final String ACTION_STOP_FOREGROUND_SERVICE = "ACTION_STOP_FOREGROUND_SERVICE";

    DataBaseManipulate dm;
    String mcc_mnc_cell_id = "";
    GPSTracker gps;
    String gpsEnabledFlag;
    String lat="",lng="",time="",date="",location="",time1="";

    double lati = 0.0,longi = 0.0;
    ContentValues cv = new ContentValues();
    Context mCtx;
    GetSyncData syncdata;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding throws, so callers drive this service only through started intents handled by
        // onStartCommand.
        throw new UnsupportedOperationException("Not yet implemented");
    }
    @Override
    public void onCreate() {
        // mCtx is assigned first so that dm and gps, built next, and later calls all receive this
        // service as their context.
        mCtx=this;
        dm = new DataBaseManipulate(this);
        gps = new GPSTracker(mCtx);
        super.onCreate();
        Log.d(TAG_FOREGROUND_SERVICE, "My foreground service onCreate().");
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as the system may pass when it recreates a sticky service, skips both
        // actions and only reaches the default return.
        if (intent != null) {
            String action = intent.getAction();
            // An action other than the two constants matches no case and is ignored.
            switch (action) {
                case ACTION_START_FOREGROUND_SERVICE:
                    startForegroundService();
                    break;
                case ACTION_STOP_FOREGROUND_SERVICE:
                    stopForegroundService();
                    Toast.makeText(getApplicationContext(), "Foreground service is stopped.", Toast.LENGTH_LONG).show();
                    break;
            }
        }
        // The superclass result is START_STICKY on current platforms, so the system may recreate
        // the service after killing it.
        return super.onStartCommand(intent, flags, startId);
    }
    private void startForegroundService() {
        Runnable release;
        // The Handler binds to the looper of the calling thread, which is the main thread in
        // onStartCommand, so the release runs there.
        final Handler release1 = new Handler();

        release = new Runnable() {
            @Override
            public void run() {
                WakeLocker.release();
            }
        };
        // Acquire and the scheduled release share one try; if acquire throws, no release is
        // posted, the exception is only printed, and tracking and the foreground notification
        // still go ahead.
        try {
            Log.d("MakeAlarmPlugin", "final call");
            WakeLocker.acquire(mCtx);
            // 75000 ms is 75 seconds, after which WakeLocker.release runs, bounding how long each
            // start command holds the lock.
            release1.postDelayed(release, 75000);
        }catch (Exception e){
            e.printStackTrace();
        }

        // From API 26 (Android O) work goes through MyJobIntentService.enqueueWork, since
        // background service starts are restricted there; older versions start UserTrackingService
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The running check keeps a second copy from being enqueued or started when the
            // tracking component is already active.
            if(!Constants.isMyServiceRunning(mCtx,MyJobIntentService.class)) {
                Intent intent = new Intent(mCtx, MyJobIntentService.class);
                MyJobIntentService.enqueueWork(mCtx, intent);
            }
        } else{
            if(!Constants.isMyServiceRunning(mCtx,UserTrackingService.class)){
                Intent intent = new Intent(mCtx, UserTrackingService.class);
                startService(intent);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            android.app.Notification notification = null;
            // The PendingIntent wraps an empty Intent with request code 0 and no flags.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(), 0);
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
                String CHANNEL_ID = "mSell";
                String CHANNEL_NAME = "mSell";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                // Creating a channel whose id already exists keeps that channel's existing
                // settings, so repeating this on every start command does not reset it.
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationManager.createNotificationChannel(notificationChannel);

                Notification.Builder notificationBuilder = new Notification.Builder(this, CHANNEL_ID)
                        .setContentTitle(CHANNEL_NAME)
                        .setSmallIcon(R.drawable.patanjali_logo)
                        .setChannelId(CHANNEL_ID)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);

                notification = notificationBuilder.build();
                // The channel must be created before this call, because on API 26 and above a
                // notification on a missing channel is not shown; both branches use id 1, so a
                // repeated start replaces the notification instead of adding one.
                startForeground(1, notification);

        } else {
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(), 0);
            NotificationCompat.Builder builder = null;
            // Below API 26 no channel is needed; maximum priority and the full-screen intent make
            // the notification as prominent as the platform allows.
            builder = new NotificationCompat.Builder(this);
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.setBigContentTitle("mSell");
            builder.setStyle(style);
            builder.setAutoCancel(true);
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(R.drawable.patanjali_logo);
            builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.patanjali_logo));
            builder.setPriority(Notification.PRIORITY_MAX);
            builder.setFullScreenIntent(pendingIntent, true);
            startForeground(1, builder.build());

        }
    }
    private void stopForegroundService() {
        Log.d(TAG_FOREGROUND_SERVICE, "Stop foreground service.");
        // Passing true removes the foreground notification; the wake-lock release already posted
        // on the Handler still runs after stopSelf.
        stopForeground(true);
        stopSelf();
    }
}
