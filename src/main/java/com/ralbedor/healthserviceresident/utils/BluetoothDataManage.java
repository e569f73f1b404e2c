/*
 * Lazily created singleton that receives the headset SDK's device events and relays them to
 * registered IHbUpdateDataCallback listeners. Connection events also update curScanDevice, the
 * device currently taken as connected. Readings are repackaged into BTDeviceDetailsBean before
 * being relayed. Custom properties are string key-value pairs read and written through TinyDB.
 */
package com.ralbedor.healthserviceresident.utils;

import com.cim.smart.library.CIMSmartManager;
import com.cim.smart.library.bean.HbUpdate;
import com.cim.smart.library.bean.HbUpdate.HbUpdateStateData;
import com.cim.smart.library.info.CIMDevice;
import com.ralbedor.healthserviceresident.activity.MyApplication;
import com.ralbedor.healthserviceresident.vo.BTDeviceDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙头戴设备的数据：当前设备、设备自定义属性和数据回调
 */
public class BluetoothDataManage implements CIMSmartManager.DeviceListener {
    private static BluetoothDataManage instance;

    /** 当前连接的设备 */
    public CIMDevice curScanDevice;
    private final List<IHbUpdateDataCallback> callbacks = new ArrayList<>();

    /**
     * synchronized so two first calls cannot create two instances.
     */
    public static synchronized BluetoothDataManage getInstance() {
        if (instance == null) {
            instance = new BluetoothDataManage();
        }
        return instance;
    }

    public void addIHbUpdateDataCallback(IHbUpdateDataCallback callback) {
        // Duplicates are skipped, so each listener gets each event once.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeIHbUpdateDataCallback(IHbUpdateDataCallback callback) {
        callbacks.remove(callback);
    }

    /** 设备的自定义属性（如 key_device_exitnotice：是否提示佩戴数据），保存在本地 */
    public String getBluetoothCustomProterty(String key) {
        // Creates a new TinyDB over MyApplication.newInstance() on every call.
        return new TinyDB(MyApplication.newInstance()).getString(key);
    }

    public void setBluetoothCustomProterty(String key, String value) {
        new TinyDB(MyApplication.newInstance()).putString(key, value);
    }

    /** 设备 SDK 报来的连接状态交给各回调；已连接的设备记为当前设备，断开的不再是 */
    @Override
    public void onConnectState(CIMDevice device, int state) {
        // Any connect replaces the current device. A disconnect clears it only when the MAC
        // address matches, and other states leave it alone.
        if (state == CIMSmartManager.STATE_CONNECTED) {
            curScanDevice = device;
        } else if (state == CIMSmartManager.STATE_DISCONNECTED && curScanDevice != null
                && curScanDevice.getDeviceMacAddress().equals(device.getDeviceMacAddress())) {
            curScanDevice = null;
        }
        // Iterates a copy so listeners may remove themselves while being called.
        for (IHbUpdateDataCallback callback : new ArrayList<>(callbacks)) {
            callback.refreshConnectStateCallback(device, state);
        }
    }

    /** 设备 SDK 报来的常规读数交给各回调 */
    @Override
    public void onConventionalData(CIMDevice device, HbUpdate.HbConventionalData data) {
        // Builds one bean per reading and shares it with all listeners.
        BTDeviceDetailsBean bean = new BTDeviceDetailsBean(data.wearState, data.temperature, data.state, data.heartRate,
                data.bloodOxygenSaturation, data.respiratoryRate);
        for (IHbUpdateDataCallback callback : new ArrayList<>(callbacks)) {
            callback.setConventionalData(device, bean);
        }
    }

    public interface IHbUpdateDataCallback {
        void setDevicePropertyCallBack(CIMDevice device, HbUpdateStateData hbUpdateStateData);

        void refreshConnectStateCallback(CIMDevice device, int connectState);

        void setConventionalData(CIMDevice device, BTDeviceDetailsBean dataBean);
    }
}
