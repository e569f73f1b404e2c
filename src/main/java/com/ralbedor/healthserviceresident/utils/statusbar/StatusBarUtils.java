/*
 * Switches the status bar between dark and light icon text by toggling one system UI flag.
 */
package com.ralbedor.healthserviceresident.utils.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏文字颜色
 */
public class StatusBarUtils {

    /** light 为 true 时状态栏用深色文字（浅色背景） */
    public static void setLightStatusBar(Activity activity, boolean light) {
        // The light status bar flag exists from API 23 onward; on earlier versions the method
        // returns without changing anything.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Starting from the current flags keeps any other system UI bits that are already set.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
