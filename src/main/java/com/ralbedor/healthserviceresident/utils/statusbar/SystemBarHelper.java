package com.ralbedor.healthserviceresident.utils.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * 状态栏、导航栏
 */
public class SystemBarHelper {

    /** 全屏：隐藏状态栏和导航栏 */
    public static void hideSystemBars(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
