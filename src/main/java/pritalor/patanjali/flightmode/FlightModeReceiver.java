/*
 * Broadcast receiver that, for every broadcast it gets, builds a Track for the given context and
 * calls its checkFLightMode method.
 */
package pritalor.patanjali.flightmode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pritalor.patanjali.Tracking.Track;

public class FlightModeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Track track =new Track(context);
		track.checkFLightMode();
	}

}
