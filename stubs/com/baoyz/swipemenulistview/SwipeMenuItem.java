/*
 * Small working replacement (stubs/) for the swipe-menu list library: one button of a row's swipe menu.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;

public class SwipeMenuItem {
    private final Context context;
    private int backgroundRes;
    private int width;
    private String title;
    private int titleSize = 14;
    private int titleColor;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** 背景（颜色或图片资源） */
    public void setBackground(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    /**
     * Returns the stored resource id, 0 when unset; the library's item turns the id into a
     * Drawable and returns that.
     */
    public int getBackground() {
        return backgroundRes;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleColor() {
        return titleColor;
    }
}
