/*
 * Callback pair: one call for an unread-count change, one carrying the newest notification.
 */
package com.ralbedor.healthserviceresident.notification;

import com.ralbedor.healthserviceresident.po.MyNotification;

/**
 * 通知变化的监听：未读数、最新一条
 */
public interface MyNotificationEvent {
    void onUnreadCountChange();

    void onLastestMyNotificationChange(MyNotification lastestMyNotification);
}
