/*
 * Stand-in (stubs/) for the IM cloud's status-bar notification settings.
 */
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public boolean ring = true;
    public boolean vibrate = true;
    /** 点击通知进入的界面（不随设置保存） */
    public transient Class<?> notificationEntrance;
}
