/*
 * Stores message settings as typed values in the same SharedPreferences file as Preferences, with
 * keys that carry no user prefix, so every account on the device shares them. The status-bar
 * config is kept as a Gson JSON string and rebuilt on each read. Defaults are notifications on,
 * earphone mode off and enter-to-send off.
 */
package com.netease.nim.demo.config.preference;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 用户的消息设置：通知开关、通知栏配置、听筒模式、回车发送
 */
public class UserPreferences {
    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    private static final String KEY_STATUS_BAR_CONFIG = "status_bar_config";
    private static final String KEY_EARPHONE_MODE = "earphone_mode";
    private static final String KEY_ENTER_SEND = "enter_send";

    public static boolean getNotificationToggle() {
        // Defaults to true until the toggle is first saved.
        return sp().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    public static void setNotificationToggle(boolean on) {
        sp().edit().putBoolean(KEY_NOTIFICATION_TOGGLE, on).apply();
    }

    public static StatusBarNotificationConfig getStatusConfig() {
        String json = sp().getString(KEY_STATUS_BAR_CONFIG, null);
        // Returns null when nothing was saved; otherwise a new object on every call, so changes to
        // it are kept only after setStatusConfig.
        return json == null ? null : new Gson().fromJson(json, StatusBarNotificationConfig.class);
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        // The whole config is written as one JSON string, replacing the previous one.
        sp().edit().putString(KEY_STATUS_BAR_CONFIG, new Gson().toJson(config)).apply();
    }

    public static boolean isEarPhoneModeEnable() {
        return sp().getBoolean(KEY_EARPHONE_MODE, false);
    }

    public static void setEarPhoneModeEnable(boolean enable) {
        sp().edit().putBoolean(KEY_EARPHONE_MODE, enable).apply();
    }

    public static boolean getEnterSendMsg() {
        return sp().getBoolean(KEY_ENTER_SEND, false);
    }

    public static void setEnterSendMsg(boolean enable) {
        sp().edit().putBoolean(KEY_ENTER_SEND, enable).apply();
    }

    private static SharedPreferences sp() {
        return Preferences.getSharedPreferences();
    }
}
