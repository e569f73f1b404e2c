/*
 * Shows a short Toast through the application context of whatever Context is passed.
 */
package com.netease.nim.uikit.common;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示
 */
public class ToastHelper {

    public static void showToast(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
