/*
 * Sets up app-wide state when the process starts: a static handle to itself, the app version for
 * requests, the token-refresh interceptor on the shared OkHttp client, and the Bluetooth device
 * listener. Third-party notification setup waits until initSDK is called.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.Application;

import com.cim.smart.library.CIMSmartManager;
import com.hacker.okhttputil.OkHttpUtils;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.config.preference.UserPreferences;
import com.netease.nimlib.sdk.NIMClient;
import com.ralbedor.healthserviceresident.BuildConfig;
import com.ralbedor.healthserviceresident.http.RefreshTokenInterceptor;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.utils.BluetoothDataManage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 应用入口
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    /** 微信开放平台接口（打开小程序） */
    public static IWXAPI api;
    /**
     * One manager for the whole process, created with the application and handed out by
     * getCimSmartManager.
     */
    private final CIMSmartManager cimSmartManager = new CIMSmartManager();

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication newInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DemoCache.setContext(this);
        RequestEntity.appVersion = BuildConfig.VERSION_NAME;
        // 403 时刷新令牌并重发
        RefreshTokenInterceptor interceptor = new RefreshTokenInterceptor(this);
        OkHttpUtils.getInstance().setInterceptors(interceptor, interceptor);
        // 头戴设备的连接状态和读数经 BluetoothDataManage 交给各界面
        cimSmartManager.setDeviceListener(BluetoothDataManage.getInstance());
    }

    /** 蓝牙设备连接管理 */
    public CIMSmartManager getCimSmartManager() {
        return cimSmartManager;
    }

    /**
     * 用户同意隐私政策后初始化第三方 sdk
     */
    public void initSDK() {
        // Restores the switch saved by MessageWarnActivity, then applies the notification config
        // from DemoCache.
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        NIMClient.updateStatusBarNotificationConfig(DemoCache.getNotificationConfig());
    }
}
