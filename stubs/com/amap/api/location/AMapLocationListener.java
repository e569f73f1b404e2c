/*
 * Stand-in (stubs/) for the map vendor's location callback.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
