/*
 * Controls the activity window's status and navigation bars: it can hide both, colour the status
 * bar, or let content draw underneath it.
 */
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
        // With immersive sticky, a swipe shows the bars briefly and they then hide again on their
        // own.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** 状态栏颜色 */
    public static void setStatusBarColor(Activity activity, int color) {
        // setStatusBarColor takes effect only when the window draws system bar backgrounds and the
        // translucent status flag is off. Window.setStatusBarColor needs API 21.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    /** 状态栏透明，内容延伸到状态栏下 */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        // This replaces all system UI flags rather than adding to them, so a light status bar set
        // earlier is cleared; call StatusBarUtils.setLightStatusBar after this. The layout stable
        // flag keeps insets from changing when bars show or hide.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (hideStatusBarBackground) {
            activity.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
    }
}
