/*
 * Read-only syncType string, null unless filled from outside.
 */
package com.ralbedor.healthserviceresident.vo;

/**
 * 同步消息的参数：sync_contacts、sync_user_info
 */
public class SyncParams {
    private String syncType;

    public String getSyncType() {
        return syncType;
    }
}
