/*
 * Tracks in a volatile flag whether the data cache is built; building sets it and clearing resets
 * it.
 */
package com.netease.nim.uikit.cache;

/**
 * 云信数据缓存：登录后构建
 */
public class DataCacheManager {
    private static volatile boolean built = false;

    public static void buildDataCacheAsync() {
        built = true;
    }

    public static void clearDataCache() {
        built = false;
    }

}
