/*
 * Shows one bracelet's detail pages in a ViewPager with tabs, plus a toolbar action that opens its
 * location. start passes the device code, an online flag and a custom name as extras. onCreate
 * reads them once, builds the toolbar title from them, and stores the code in deviceCode so the
 * pages can read it back through getDeviceId_2.
 */
package com.ralbedor.healthserviceresident.activity.smartbracelet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.adapter.MyFragmentPageAdapter;
import com.ralbedor.healthserviceresident.fragment.smartbracelet.BraceletCommandFragment;
import com.ralbedor.healthserviceresident.fragment.smartbracelet.BraceletHeartRateFragment;
import com.ralbedor.healthserviceresident.fragment.smartbracelet.BraceletPressureFragment;
import com.ralbedor.healthserviceresident.fragment.smartbracelet.BraceletSetFragment;
import com.ralbedor.healthserviceresident.fragment.smartbracelet.BraceletTemperatureFragment;
import com.ralbedor.healthserviceresident.fragment.smartbracelet.BraceletTrajectoryFragment;

import java.util.LinkedHashMap;

/**
 * 智能手环详情：血压、心率、体温、轨迹、设置、指令各为一页；右上角查看定位
 */
public class BraceletDeviceDetailActivity extends BaseCompatActivity {
    /**
     * Set in onCreate from the "deviceCode" extra. It is null until then, and stays null if the
     * caller passed none.
     */
    private String deviceCode;

    /**
     * The extra keys here must match the ones read in onCreate. customName may be null, in which
     * case the title falls back to the code.
     */
    public static void start(Context context, String deviceCode, boolean isOnline, String customName) {
        Intent intent = new Intent(context, BraceletDeviceDetailActivity.class);
        intent.putExtra("deviceCode", deviceCode);
        intent.putExtra("isOnline", isOnline);
        intent.putExtra("customName", customName);
        context.startActivity(intent);
    }

    /** 设备编号，各页按它取数据、下发指令 */
    public String getDeviceId_2() {
        return deviceCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bracelet_device_detail);
        setToolBar(R.id.toolbar, true);
        deviceCode = getIntent().getStringExtra("deviceCode");
        // The title is the custom name, or the device code when no name was passed, followed by an
        // online or offline marker. A missing "isOnline" extra reads as false, so it shows as
        // offline.
        String name = getIntent().getStringExtra("customName");
        ((TextView) findViewById(R.id.toolbar_title)).setText(
                (name == null ? deviceCode : name) + (getIntent().getBooleanExtra("isOnline", false) ? "（在线）" : "（离线）"));
        // The toolbar's tv_save view is reused as the location button. It is relabelled and made
        // visible here.
        TextView tvLocation = findViewById(R.id.tv_save);
        tvLocation.setText("定位");
        tvLocation.setVisibility(View.VISIBLE);
        tvLocation.setOnClickListener(v -> FindLocationActivity.start(this, deviceCode));

        LinkedHashMap<String, Fragment> pages = new LinkedHashMap<>();
        pages.put("血压", new BraceletPressureFragment());
        pages.put("心率", new BraceletHeartRateFragment());
        pages.put("体温", new BraceletTemperatureFragment());
        // Only the trajectory page gets the device code as an argument. The other pages are
        // created without it, in tab order.
        pages.put("轨迹", BraceletTrajectoryFragment.newInstance(deviceCode));
        pages.put("设置", new BraceletSetFragment());
        pages.put("指令", new BraceletCommandFragment());
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new MyFragmentPageAdapter(getSupportFragmentManager(), pages));
        ((TabLayout) findViewById(R.id.tablayout)).setupWithViewPager(pager);
    }
}
