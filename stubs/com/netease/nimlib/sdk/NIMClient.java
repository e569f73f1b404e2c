/*
 * Stand-in (stubs/) for the IM cloud's client: the called members only, with in-process state.
 * getService hands out one instance of each service class.
 */
package com.netease.nimlib.sdk;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static boolean notificationOn = true;
    private static StatusBarNotificationConfig statusBarConfig;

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

    public static void toggleNotification(boolean on) {
        notificationOn = on;
    }

    public static boolean isNotificationOn() {
        return notificationOn;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        statusBarConfig = config;
    }

    public static StatusBarNotificationConfig getStatusBarNotificationConfig() {
        return statusBarConfig;
    }
}
