/*
 * Converts dp values to pixels and reads screen width and density from the context's display
 * metrics. Every call reads the current resources, so nothing is cached.
 */
package com.ralbedor.healthserviceresident.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative results: 10
        // dp at density 2.75 gives 27.5 + 0.5 = 28 px instead of 27.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenDendity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
