// Stand-in for Google Maps (play-services-maps can't be had here): only the members the app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** Where the camera goes: the position GoogleMap takes on when it moves. */
public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
