package pritalor.patanjali.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import pritalor.patanjali.Common.Constants;

public class MobiledataOnAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {

            Constants.turnGPSOn(context);
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // getNetworkInfo can return null on a device without Wi-Fi. Wi-Fi is then treated
            // as not connected.
            android.net.NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            boolean isConnected = wifi != null && wifi.isConnected();

            // Turn mobile data on only when Wi-Fi is not connected
            if (isConnected) {

            } else {
                Constants.DataConnectionOn(context, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
