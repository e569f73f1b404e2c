/*
 * Wraps the app's default SharedPreferences with string and boolean getters that return "" or
 * false for a missing key. The setters write through apply(), which queues the disk write in the
 * background, while later reads see the new value at once.
 */
package com.ralbedor.healthserviceresident.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 简单的键值存储（SharedPreferences）
 */
public class TinyDB {
    private final SharedPreferences preferences;

    public TinyDB(Context context) {
        // Only the preferences object is kept; it is opened with the application context, not the
        // caller's.
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /** 没有时返回 "" */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
