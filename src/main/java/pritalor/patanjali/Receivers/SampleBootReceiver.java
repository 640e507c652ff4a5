package pritalor.patanjali.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Enabled by SampleAlarmReceiver.setAlarm and disabled by cancelAlarm: after a reboot it sets the
 * daily alarm again, since alarms do not survive a reboot.
 */
public class SampleBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new SampleAlarmReceiver().setAlarm(context);
    }
}
