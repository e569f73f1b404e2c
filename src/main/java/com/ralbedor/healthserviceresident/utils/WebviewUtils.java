/*
 * Clears a WebView's cache and back history when the flag asks for it; any other value, null
 * included, leaves the WebView untouched.
 */
package com.ralbedor.healthserviceresident.utils;

import android.webkit.WebView;

/**
 * 网页缓存：服务器配置 clearCache 为 "1" 或 "true" 时，打开页面前清空缓存
 */
public class WebviewUtils {

    public static void clearWebviewCache(WebView webView, String clearCache, String url) {
        if ("1".equals(clearCache) || "true".equalsIgnoreCase(clearCache)) {
            // Passing true also deletes the disk cache, not only the in-memory cache.
            webView.clearCache(true);
            webView.clearHistory();
        }
    }
}
