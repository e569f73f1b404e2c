/*
 * Entry screen for adding a device, offering a purchase page and a camera scan. buy opens an
 * in-app web page. goScan makes sure the camera permission is held, asking for it if needed, then
 * starts ScanActivity with the "from" extra set to 1 and closes this screen.
 */
package com.ralbedor.healthserviceresident.activity.equip;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.ScanActivity;
import com.ralbedor.healthserviceresident.activity.WebViewActivity;
import com.ralbedor.healthserviceresident.utils.SystemUtils;

/**
 * 我的设备，点击可添加设备，跳转到该页面。
 * 该页面包含购买和扫码添加设备
 */
public class BeAddEquipActivity extends BaseCompatActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_be_add_equip);
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.add_equip);
        setToolBar(R.id.toolbar, true);
    }

    /**
     * 购买
     */
    @OnClick(R.id.tv_buy)
    public void buy(){
        // Opens WebViewActivity with a fixed form address and its titles; no result is read back.
        WebViewActivity.start(BeAddEquipActivity.this, "购买设备", "https://jinshuju.net/f/uan5l6", "购买设备", "https://jinshuju.net/f/uan5l6", "健康监测设备");
    }

    /**
     * 扫码
     */
    @OnClick(R.id.btn_commit)
    public void goScan(){
        if(!SystemUtils.checkPermission(this, Manifest.permission.CAMERA)){
            //需要请求权限
            SystemUtils mSystemUtils = new SystemUtils();

            // Registered before the request so the scanner can be opened from the permission
            // callback once access is granted.
            mSystemUtils.setiPermissionGranted(() -> {
                Intent intent = new Intent(this, ScanActivity.class);
                intent.putExtra("from", 1);
                startActivity(intent);
                finish();
            });

            mSystemUtils.requestPermission(this, Manifest.permission.CAMERA);
            // Returns so the scanner is not started here until permission has been granted.
            return;
        }

        Intent intent = new Intent(this, ScanActivity.class);
        intent.putExtra("from", 1);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so leaving the scanner does not
        // return here.
        finish();
    }
}
