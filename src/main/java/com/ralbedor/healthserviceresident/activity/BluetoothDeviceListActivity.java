package com.ralbedor.healthserviceresident.activity;

import android.os.Bundle;
import android.widget.TextView;

/**
 * 蓝牙头戴设备（首页模块打开）
 */
public class BluetoothDeviceListActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("蓝牙头戴");
        TextView content = new TextView(this);
        content.setText("蓝牙头戴");
        setContentView(content);
    }
}
