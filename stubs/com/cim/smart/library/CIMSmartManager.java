/*
 * Stand-in (stubs/) for the headband device SDK's manager. The headband is a device: this stand-in
 * "finds" the devices that a test or the start command sets nearby (setNearbyDevices), connects and
 * disconnects them, and reports their connection states (8 connected, 4 disconnected) and, while
 * connected, the readings set for them every few seconds to the listener, on the main looper as the
 * SDK's callbacks would arrive.
 */
package com.cim.smart.library;

import android.os.Handler;
import android.os.Looper;

import com.cim.smart.library.bean.HbUpdate;
import com.cim.smart.library.info.CIMDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CIMSmartManager {
    public static final int STATE_CONNECTED = 8;
    public static final int STATE_DISCONNECTED = 4;
    private static final long REPORT_INTERVAL_MS = 5000;

    private static final List<CIMDevice> nearby = new ArrayList<>();
    private final Set<String> connected = new HashSet<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private DeviceListener listener;

    /** 设备替身：此刻在附近、能扫到的头戴 */
    public static void setNearbyDevices(CIMDevice... devices) {
        nearby.clear();
        nearby.addAll(Arrays.asList(devices));
    }

    public void setDeviceListener(DeviceListener listener) {
        this.listener = listener;
    }

    /** 扫描：逐个报出附近的设备，然后报扫描结束 */
    public void startScan(ScanListener scanListener) {
        List<CIMDevice> found = new ArrayList<>(nearby);
        main.post(() -> {
            for (CIMDevice device : found) {
                scanListener.onDeviceFound(device);
            }
            scanListener.onScanFinished();
        });
    }

    public boolean isConnected(String macAddress) {
        return connected.contains(macAddress);
    }

    /** 连接附近的设备：报已连接，之后连着时每 5 秒报一次设给它的读数 */
    public void connectDevice(String macAddress) {
        CIMDevice device = find(macAddress);
        if (device == null) {
            return;
        }
        connected.add(macAddress);
        main.post(() -> {
            if (listener != null) {
                listener.onConnectState(device, STATE_CONNECTED);
            }
            report(device);
        });
    }

    private void report(CIMDevice device) {
        if (!connected.contains(device.getDeviceMacAddress())) {
            return;
        }
        if (listener != null && device.getConventionalData() != null) {
            listener.onConventionalData(device, device.getConventionalData());
        }
        main.postDelayed(() -> report(device), REPORT_INTERVAL_MS);
    }

    public void disConnectDevice(String macAddress) {
        if (!connected.remove(macAddress)) {
            return;
        }
        CIMDevice device = find(macAddress);
        main.post(() -> {
            if (listener != null) {
                listener.onConnectState(device, STATE_DISCONNECTED);
            }
        });
    }

    private static CIMDevice find(String macAddress) {
        for (CIMDevice device : nearby) {
            if (device.getDeviceMacAddress().equals(macAddress)) {
                return device;
            }
        }
        return null;
    }

    public interface ScanListener {
        void onDeviceFound(CIMDevice device);

        void onScanFinished();
    }

    public interface DeviceListener {
        void onConnectState(CIMDevice device, int state);

        void onConventionalData(CIMDevice device, HbUpdate.HbConventionalData data);
    }
}
