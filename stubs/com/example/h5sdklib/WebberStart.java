/*
 * Stand-in (stubs/) for the partner's cloud-imaging SDK. The partner's pages can't be had here:
 * starting it does nothing.
 */
package com.example.h5sdklib;

import android.app.Activity;

public class WebberStart {

    public static void actionStart(Activity activity, String idNo, String mobile) {
    }
}
