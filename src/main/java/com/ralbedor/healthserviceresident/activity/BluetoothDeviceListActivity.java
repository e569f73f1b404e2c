/*
 * Lists headbands found by a scan through the app's shared manager. The scan results fill the
 * devices list that backs the adapter, and each rescan clears that list first. The activity also
 * registers as a data-manage callback, so connection state changes update the matching rows by MAC
 * address. It unregisters in onDestroy.
 */
package com.ralbedor.healthserviceresident.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.cim.smart.library.CIMSmartManager;
import com.cim.smart.library.bean.HbUpdate.HbUpdateStateData;
import com.cim.smart.library.info.CIMDevice;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.adapter.BlueToothDeviceAdapter;
import com.ralbedor.healthserviceresident.utils.BluetoothDataManage;
import com.ralbedor.healthserviceresident.vo.BTDeviceDetailsBean;
import com.ralbedor.healthserviceresident.vo.ScanDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙头戴设备（首页模块打开）：扫描附近的头戴，点一台连接（已连接的点了断开），
 * 以及是否在首页显示佩戴数据（key_device_exitnotice：开启/关闭）
 */
public class BluetoothDeviceListActivity extends BaseCompatActivity implements BluetoothDataManage.IHbUpdateDataCallback {
    /**
     * This property key stores the text 开启 or 关闭. The check box is checked only when the stored
     * value equals 开启.
     */
    private static final String KEY_EXIT_NOTICE = "key_device_exitnotice";
    private final List<ScanDevice> devices = new ArrayList<>();
    private BlueToothDeviceAdapter adapter;
    private TextView tvEmpty;
    private CIMSmartManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_device_list);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("蓝牙头戴");
        manager = MyApplication.newInstance().getCimSmartManager();
        BluetoothDataManage dataManage = BluetoothDataManage.getInstance();

        CheckBox notice = findViewById(R.id.cb_exit_notice);
        notice.setChecked("开启".equals(dataManage.getBluetoothCustomProterty(KEY_EXIT_NOTICE)));
        notice.setOnCheckedChangeListener((button, checked) -> dataManage.setBluetoothCustomProterty(KEY_EXIT_NOTICE, checked ? "开启" : "关闭"));

        tvEmpty = findViewById(R.id.tv_empty);
        adapter = new BlueToothDeviceAdapter(this, devices);
        ListView list = findViewById(R.id.lv_devices);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            ScanDevice device = devices.get(position);
            // Only the connected state leads to a disconnect. Any other state, including that of a
            // freshly scanned row, starts a connection.
            if (device.getState() == CIMSmartManager.STATE_CONNECTED) {
                manager.disConnectDevice(device.getDeviceMacAddress());
            } else {
                manager.connectDevice(device.getDeviceMacAddress());
            }
        });
        findViewById(R.id.btn_scan).setOnClickListener(v -> scan());
        // Registered before the first scan, so state changes caused by connect calls reach
        // refreshConnectStateCallback.
        dataManage.addIHbUpdateDataCallback(this);
        scan();
    }

    private void scan() {
        // Clearing and refreshing first keeps the adapter in step with the emptied list before any
        // results arrive.
        devices.clear();
        adapter.notifyDataSetChanged();
        // The empty hint stays hidden while scanning; only onScanFinished shows it, and only when
        // nothing was found.
        tvEmpty.setVisibility(View.GONE);
        manager.startScan(new CIMSmartManager.ScanListener() {
            @Override
            public void onDeviceFound(CIMDevice device) {
                ScanDevice found = new ScanDevice(device.getDeviceName(), device.getDeviceMacAddress());
                // A device the manager already reports as connected is marked connected, so
                // tapping it disconnects.
                if (manager.isConnected(device.getDeviceMacAddress())) {
                    found.setState(CIMSmartManager.STATE_CONNECTED);
                }
                devices.add(found);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onScanFinished() {
                tvEmpty.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        BluetoothDataManage.getInstance().removeIHbUpdateDataCallback(this);
        super.onDestroy();
    }

    @Override
    public void refreshConnectStateCallback(CIMDevice device, int connectState) {
        for (ScanDevice scanned : devices) {
            // Matches by MAC address. Every row with that address is updated, and devices not in
            // the list are ignored.
            if (scanned.getDeviceMacAddress().equals(device.getDeviceMacAddress())) {
                scanned.setState(connectState);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setDevicePropertyCallBack(CIMDevice device, HbUpdateStateData hbUpdateStateData) {
    }

    @Override
    public void setConventionalData(CIMDevice device, BTDeviceDetailsBean dataBean) {
        // 读数显示在首页的头戴栏
    }
}
