/*
 * Logs out locally by clearing DemoCache's account and user name and resetting DataCacheManager's
 * built flag.
 */
package com.netease.nim.demo.login;

import com.netease.nim.demo.DemoCache;
import com.netease.nim.uikit.cache.DataCacheManager;

/**
 * 注销：清理云信帐号的缓存
 */
public class LogoutHelper {
    public static void logout() {
        DemoCache.clear();
        DataCacheManager.clearDataCache();
    }
}
