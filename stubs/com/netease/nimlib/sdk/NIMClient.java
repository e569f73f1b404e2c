/*
 * Stand-in (stubs/) for the IM cloud's client: the called members only, with in-process state.
 * getService hands out one instance of each service class.
 */
package com.netease.nimlib.sdk;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized <T> T getService(Class<T> clazz) {
        Object s = services.get(clazz);
        if (s == null) {
            try {
                s = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no IM service " + clazz, e);
            }
            services.put(clazz, s);
        }
        return clazz.cast(s);
    }

    /** 通知开关：由云端推送通知时使用，这里没有推送 */
    public static void toggleNotification(boolean on) {
    }

    /**
     * Empty here; the IM cloud's real client applies these ring, vibrate and entrance settings to
     * its status-bar notifications.
     */
    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
    }
}
