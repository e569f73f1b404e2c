/*
 * Stand-in (stubs/) for the analytics SDK: does nothing.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * All bodies are empty here, so nothing is recorded or sent, unlike the analytics SDK.
 */
public class MobclickAgent {
    public static void onProfileSignIn(String uid) {
    }

    public static void onProfileSignIn(String provider, String uid) {
    }

    public static void onProfileSignOff() {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }

    public static void onKillProcess(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
