/*
 * Starts OrderBookingServices on each broadcast it gets, such as the fifteen-minute repeating
 * alarm that LogoutReciever schedules.
 */
package pritalor.patanjali.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pritalor.patanjali.Services.OrderBookingServices;

public class OrderBookingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

       context.startService(new Intent(context, OrderBookingServices.class));

    }
}
