/*
 * Converts dp to px using the system density and rounds half up: 10dp at density 1.5 gives 15.
 */
package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;

/**
 * 屏幕尺寸换算
 */
public class ScreenUtil {

    public static int dip2px(float dipValue) {
        return (int) (dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
