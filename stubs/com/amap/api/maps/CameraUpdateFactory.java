/*
 * Stand-in (stubs/) for the map vendor's SDK, a renderer: it draws nothing and keeps the markers,
 * lines and camera position that it is given.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate(target, null);
    }
}
