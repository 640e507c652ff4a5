package pritalor.patanjali.Tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pritalor.patanjali.Services.TrackingDistanceService;

/**
 * The alarm set three minutes after the last tracking time: starts TrackingDistanceService, which
 * fetches the day's tracked distance and shows it as a notification.
 */
public class trackingDistanceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, TrackingDistanceService.class));
    }
}
