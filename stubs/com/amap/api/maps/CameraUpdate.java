/*
 * Stand-in (stubs/) for the map vendor's SDK, a renderer: it draws nothing and keeps the markers,
 * lines and camera position that it is given.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
