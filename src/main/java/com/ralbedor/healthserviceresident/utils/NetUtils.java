package com.ralbedor.healthserviceresident.utils;

import android.content.Context;

import com.netease.nim.uikit.common.util.sys.NetworkUtil;

/**
 * 网络状态
 */
public class NetUtils {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isNetworkConnected(context);
    }
}
