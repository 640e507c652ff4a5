// Stand-in for Google Maps (play-services-maps can't be had here): only the members the app calls.
// Its view is a plain panel that shows the camera's centre; getMapAsync hands over the map on
// the main thread, as the real fragment does.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView panel = new TextView(inflater.getContext());
        panel.setBackgroundColor(0xFFE0E0E0);
        panel.setText("Map centre: " + map.getCameraPosition().target.latitude + ", "
                + map.getCameraPosition().target.longitude);
        return panel;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
