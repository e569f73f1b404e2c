/*
 * Stand-in (stubs/) for the IM cloud's status-bar notification settings.
 */
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public boolean ring = true;
    public boolean vibrate = true;
    public Class<?> notificationEntrance;
}
