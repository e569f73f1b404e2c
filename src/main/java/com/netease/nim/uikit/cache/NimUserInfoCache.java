/*
 * Process-wide singleton exposing the status flag and error code of the last user-info fetch; they
 * start as false and 0.
 */
package com.netease.nim.uikit.cache;

/**
 * 云信用户资料缓存：记录上次拉取资料的结果
 */
public class NimUserInfoCache {
    private static final NimUserInfoCache instance = new NimUserInfoCache();

    private boolean sarsIsOk;
    private int errorCode;

    public static NimUserInfoCache getInstance() {
        return instance;
    }

    public boolean isSarsIsOk() {
        return sarsIsOk;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
