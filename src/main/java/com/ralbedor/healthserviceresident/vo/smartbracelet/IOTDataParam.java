/*
 * Write-only query payload naming a device and uid, a from and to range, a count, and page and row
 * values.
 */
package com.ralbedor.healthserviceresident.vo.smartbracelet;

import java.io.Serializable;

public class IOTDataParam implements Serializable {
    /**
     * count, page and row default to 0 and the strings to null until their setters run; nothing
     * validates them.
     */
    private int count;
    private String from;
    private String to;
    private String deviceId;
    private String uid;
    private int page;
    private int row;

    public void setCount(int count) {
        this.count = count;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRow(int row) {
        this.row = row;
    }
}
