/*
 * Callback that receives the id of a deleted notification.
 */
package com.ralbedor.healthserviceresident.notification;

/**
 * 通知被删除的监听
 */
public interface MyNotificationChangeListener {
    void onDelete(Long id);
}
