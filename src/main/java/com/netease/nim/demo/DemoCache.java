/*
 * Holds process-wide static state: the application context, the current account and user name, and
 * a lazily built default status-bar notification config. Preferences and other code read the
 * context through getContext, so setContext must run before them. clear wipes only the account
 * data; the context and the notification config stay.
 */
package com.netease.nim.demo;

import android.content.Context;

import com.netease.nim.demo.main.activity.MainActivity;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 进程内缓存：应用上下文、当前云信帐号
 */
public class DemoCache {
    private static Context context;
    private static String account;
    private static String userName;
    private static StatusBarNotificationConfig notificationConfig;

    public static void setContext(Context context) {
        // Keeps the application context rather than the one passed in, so a passed Activity is not
        // held for the life of the process.
        DemoCache.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static void setUserName(String userName) {
        DemoCache.userName = userName;
    }

    /** 缺省的通知栏配置：点击进入主界面 */
    public static StatusBarNotificationConfig getNotificationConfig() {
        if (notificationConfig == null) {
            notificationConfig = new StatusBarNotificationConfig();
            // Tapping the notification opens MainActivity; the config is built on first call and
            // the same instance is returned afterwards.
            notificationConfig.notificationEntrance = MainActivity.class;
        }
        return notificationConfig;
    }

    public static void clear() {
        account = null;
        userName = null;
    }
}
