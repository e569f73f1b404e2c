/*
 * Stand-in (stubs/) for the map vendor's SDK, a renderer: it draws nothing and keeps the markers,
 * lines and camera position that it is given.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
