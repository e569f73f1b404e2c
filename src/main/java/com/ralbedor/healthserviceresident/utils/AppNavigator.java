/*
 * Opens splash data in WebViewActivity when it is an http or https address; anything else is
 * ignored.
 */
package com.ralbedor.healthserviceresident.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.ralbedor.healthserviceresident.activity.WebViewActivity;

/**
 * 处理开屏页透传给首页的数据：网页地址在应用内打开
 */
public class AppNavigator {

    public static void handleSplashData(String data, Activity activity, String type) {
        if (activity == null || TextUtils.isEmpty(data)) {
            return;
        }
        if (data.startsWith("http://") || data.startsWith("https://")) {
            WebViewActivity.start(activity, "", data, "", data, "");
        }
    }
}
