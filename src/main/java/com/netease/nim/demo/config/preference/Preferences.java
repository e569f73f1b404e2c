/*
 * Reads and writes strings in the private SharedPreferences file "Demo", reached through
 * DemoCache's context, so DemoCache.setContext must have run first. Global values use plain keys,
 * while per-user values put the user and an underscore in front of the key. UserPreferences shares
 * the same file through getSharedPreferences.
 */
package com.netease.nim.demo.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nim.demo.DemoCache;

/**
 * 登录帐号和按用户保存的数据
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    /** 按用户保存：user 为空时存到公共区 */
    public static void saveString(String user, String key, String value) {
        saveString(userKey(user, key), value);
    }

    public static String getString(String user, String key) {
        return getString(userKey(user, key));
    }

    public static void clearString(String user, String key) {
        // apply writes in the background; the in-memory preferences already lack the key when it
        // returns.
        getSharedPreferences().edit().remove(userKey(user, key)).apply();
    }

    private static String userKey(String user, String key) {
        // For example user "abc" and key "token" give "abc_token"; a null user gives "_token", one
        // slot shared by all users.
        return (user == null ? "" : user) + "_" + key;
    }

    private static void saveString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    private static String getString(String key) {
        // Returns null when the key was never saved.
        return getSharedPreferences().getString(key, null);
    }

    static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences("Demo", Context.MODE_PRIVATE);
    }
}
