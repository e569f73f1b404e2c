/*
 * Makes every tab of a TabLayout share the width equally and applies side margins to the indicator
 * area. It does this by reading the TabLayout's private "mTabStrip" field through reflection and
 * rewriting each tab view's layout params. If that field is missing on the runtime class, the
 * method logs the error and changes nothing.
 */
package com.ralbedor.healthserviceresident.utils;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class TabLayoutUtil {

    /**
     * 调整TabLayout指示器长度
     */
    public static void setUpIndicatorWidth(Context context, TabLayout tabLayout, int marginLeft, int marginRight) {
        // getDeclaredField looks only at the exact runtime class, so a TabLayout subclass won't
        // expose "mTabStrip", and the method then returns without changes.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        LinearLayout ll_tab = null;
        try {
            if (tabStrip != null) {
                ll_tab = (LinearLayout) tabStrip.get(tabLayout);
            }
            if (ll_tab == null) {
                return;
            }
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 gives each tab an equal share of the strip; the dp margins
                // go through DensityUtil.dip2px and are set only on API 17 or later, since start
                // and end margins need that level.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                if (Build.VERSION.SDK_INT >= 17) {
                    params.setMarginStart(DensityUtil.dip2px(context, marginLeft));
                    params.setMarginEnd(DensityUtil.dip2px(context, marginRight));
                }
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
