/*
 * Ends the working day on a broadcast: clears the trcking_time_master status, makes sure
 * UserTrackingService runs, schedules the repeating order booking alarm through setOrderStatus,
 * then clears the recent retailer preference and relaunches the launcher activity. The db field is
 * assigned only in onReceive and is read by setTrackingDistanceNotificationAlarm, so that method
 * needs onReceive to have run first on the same instance.
 */
package pritalor.patanjali.Receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.Calendar;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.NewTrack4.UserTrackingService;
import pritalor.patanjali.Tracking.trackingDistanceReceiver;

public class LogoutReciever extends BroadcastReceiver {

    DataBaseManipulate db;

    @Override
    public void onReceive(Context context, Intent intent) {
        db = new DataBaseManipulate(context);

        final Calendar cal = Calendar.getInstance();

        Calendar c = Calendar.getInstance();
        // Calendar is lenient by default, so hour 24 rolls over to 00:00 of the next day.
        cal.set(Calendar.HOUR_OF_DAY, 24);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        ContentValues cv = new ContentValues();
        cv.clear();
        cv.put("status", 0);
        db.UpdateDataStatus("trcking_time_master", cv);

        // The check skips the start request when the service is already running.
        if (!Constants.isMyServiceRunning(context, UserTrackingService.class)) {
            Intent trackingServiceIntent = new Intent(context, UserTrackingService.class);
            context.startService(trackingServiceIntent);
        }

        setOrderStatus(context);

        // Toast, preference reset and launch share one try. An exception is only logged.
        try {
                Toast.makeText(context, "Logout on date changed", Toast.LENGTH_LONG).show();

                Constants.setPrefrence(context, "RECENT_BOOKEDORDER_RETAILERID", "");

                context.startActivity(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOrderStatus(Context ctx) {

        try {

            Calendar calendar = Calendar.getInstance();
            // The trigger is 01:00 of today; if that time has already passed, AlarmManager treats
            // the start as past and delivers the first broadcast soon after scheduling.
            calendar.set(Calendar.HOUR_OF_DAY, 1);
            calendar.set(Calendar.MINUTE, 00);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            int mHour = calendar.get(Calendar.HOUR_OF_DAY);
            int mMinute = calendar.get(Calendar.MINUTE);

            final AlarmManager am = (AlarmManager) ctx.getSystemService(ctx.ALARM_SERVICE);

            final String currentTime = Validation.getTime();

            Intent intent = new Intent(ctx, pritalor.patanjali.Receivers.OrderBookingReceiver.class);

            PendingIntent perationToServic = null;

            // Request code 0 and the same explicit intent yield a matching PendingIntent on each
            // call, so scheduling again replaces the earlier alarm instead of adding one.
            perationToServic = PendingIntent.getBroadcast(ctx, 0, intent, 0);
            // Fires the order booking receiver every 15 minutes, starting at 01:00
            am.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 15 * 60000, perationToServic);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void setTrackingDistanceNotificationAlarm(Context ctx) {

        try {

            Calendar calendar = Calendar.getInstance();

            // getLastTrack must return an HH:mm:ss string; for example 14:05:30 gives an alarm at
            // 14:08:30 today, while a value with fewer than three parts or non-numeric parts
            // throws, is caught below, and no alarm is set.
            String timeArray[] = db.getLastTrack().trim().split(":");
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeArray[0]));
            calendar.set(Calendar.MINUTE, Integer.parseInt(timeArray[1]));
            calendar.set(Calendar.SECOND, Integer.parseInt(timeArray[2]));
            calendar.set(Calendar.MILLISECOND, 0 );

            final AlarmManager am = (AlarmManager) ctx.getSystemService(ctx.ALARM_SERVICE);

            Intent intent = new Intent(ctx, trackingDistanceReceiver.class);

            PendingIntent perationToServic = null;

            perationToServic = PendingIntent.getBroadcast(ctx, 0, intent, 0);

            // Three minutes after the last tracked time
            Long timeInMilli = calendar.getTimeInMillis() + (3 * 60 * 1000);

            am.set(AlarmManager.RTC_WAKEUP, timeInMilli, perationToServic);

        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
