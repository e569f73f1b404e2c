/*
 * Extends BaseMessage with a text string, and keeps a stored MyNotification plus two display flags
 * that live only in memory.
 */
package com.ralbedor.healthserviceresident.vo;

import com.ralbedor.healthserviceresident.po.MyNotification;

/**
 * 通知列表中的一条：消息正文（类型、文字、参数），所存的通知记录和列表中的勾选状态
 */
public class NotificationMessage<T> extends BaseMessage<T> {
    private String text;
    /**
     * Transient, like the two flags below, so serializers that honor the modifier neither write
     * nor read these three fields; they must be set again after a message is rebuilt from data.
     */
    private transient MyNotification notification;
    private transient boolean checked;
    private transient boolean showCheckBox;

    public String getText() {
        return text;
    }

    public MyNotification getNotification() {
        return notification;
    }

    public void setNotification(MyNotification notification) {
        this.notification = notification;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }
}
