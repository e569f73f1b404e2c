/*
 * Plain entity for one MY_NOTIFICATION row, read and written column by column by
 * MyNotificationDao. id is null until the row is inserted, when the DAO writes back the new row
 * id.
 */
package com.ralbedor.healthserviceresident.po;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * 通知（表 MY_NOTIFICATION）；tag 0 为系统通知，1 为健康提醒
 */
public class MyNotification {
    /**
     * Null means the row is not stored yet; insert then lets SQLite choose the key.
     */
    private Long id;
    private String content;
    private String fromAccount;
    private String sessionId;
    private long time;
    /**
     * Stored as the enum constant's name and read back with valueOf, so renaming a constant makes
     * older rows fail to load.
     */
    private SessionTypeEnum sessionType;
    private int tag;
    /**
     * Stored as 1 or 0 in a NOT NULL column.
     */
    private boolean read;

    /**
     * The DAO builds an empty entity with this constructor and fills it from the cursor.
     */
    public MyNotification() {
    }

    /**
     * Parameters follow the column order of the table.
     */
    public MyNotification(Long id, String content, String fromAccount, String sessionId, long time,
                          SessionTypeEnum sessionType, int tag, boolean read) {
        this.id = id;
        this.content = content;
        this.fromAccount = fromAccount;
        this.sessionId = sessionId;
        this.time = time;
        this.sessionType = sessionType;
        this.tag = tag;
        this.read = read;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * Named getRead rather than isRead, and the DAO calls it by this name.
     */
    public boolean getRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
