/*
 * Stand-in (stubs/) for the map vendor's location client, a device: it reports the location that was
 * set on it with setDeviceLocation (an error when none was set), on the main thread, after startLocation.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Posts one result per startLocation and ignores the options, unlike the vendor client, which
 * keeps reporting at intervals unless set to locate once.
 */
public class AMapLocationClient {
    private static AMapLocation deviceLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /** 设备当前的位置（null 表示无法定位） */
    public static void setDeviceLocation(AMapLocation location) {
        deviceLocation = location;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(deviceLocation != null ? deviceLocation : new AMapLocation(12, "定位失败，无可用位置"));
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
