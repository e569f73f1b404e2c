/*
 * Shows toasts with the application object from MyApplication.newInstance() as context, so callers
 * need no Activity. show and the one-argument showToast both use the short duration. A Toast must
 * be created on a thread with a Looper, normally the main thread.
 */
package com.ralbedor.healthserviceresident.utils;

import android.widget.Toast;

import com.ralbedor.healthserviceresident.activity.MyApplication;

/**
 * 提示
 */
public class ToastUtil {

    public static void showLongToast(String msg) {
        Toast.makeText(MyApplication.newInstance(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(String msg) {
        Toast.makeText(MyApplication.newInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(String msg) {
        showShortToast(msg);
    }

    public static void showToast(String msg) {
        showShortToast(msg);
    }

    /** duration：Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG */
    public static void showToast(String msg, int duration) {
        // Any other int is passed to Toast.makeText unchecked.
        Toast.makeText(MyApplication.newInstance(), msg, duration).show();
    }
}
