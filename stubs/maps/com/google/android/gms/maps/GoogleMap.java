// Stand-in for Google Maps (play-services-maps can't be had here): only the members the app calls.
// It draws no tiles; it keeps a camera position, moves it when asked and, like the real map,
// reports "camera idle" on the main thread after each move and once the listener is set.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition position = new CameraPosition(new LatLng(0, 0), 2);
    private OnCameraIdleListener idleListener;
    private boolean myLocationEnabled;

    GoogleMap() {
    }

    public CameraPosition getCameraPosition() {
        return position;
    }

    public void animateCamera(CameraUpdate update) {
        position = update.position;
        reportIdle();
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
        reportIdle();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    private void reportIdle() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (idleListener != null) {
                    idleListener.onCameraIdle();
                }
            }
        });
    }
}
