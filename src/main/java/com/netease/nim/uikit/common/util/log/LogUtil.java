/*
 * Forwards info-level messages to Android's Log with the given tag.
 */
package com.netease.nim.uikit.common.util.log;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
