/*
 * Stand-in (stubs/) for the device SDK's toast helper.
 */
package com.cim.smart.library.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
