/*
 * Accepts any broadcast delivered to it and takes no action, since onReceive is empty.
 */
package pritalor.patanjali.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotifiReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
