package pritalor.patanjali.Gpsfile;

import android.content.Context;

/**
 * One app-wide location listener, started on first use and kept running. While no provider was
 * on at its start, each use starts it again.
 */
public class LocationTracker {

    private static LocationTracker instance;

    private final GPSTracker tracker;

    private LocationTracker(Context context) {
        tracker = new GPSTracker(context.getApplicationContext());
    }

    public static synchronized LocationTracker getInstance(Context context) {
        if (instance == null || !instance.tracker.canGetLocation()) {
            instance = new LocationTracker(context);
        }
        return instance;
    }

    public double getLatitude() {
        return tracker.getLatitude();
    }

    public double getLongitude() {
        return tracker.getLongitude();
    }
}
