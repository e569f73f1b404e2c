/*
 * A fragment base whose onVisibilityChanged does nothing until a subclass overrides it.
 */
package com.ralbedor.healthserviceresident.fragment;

import android.support.v4.app.Fragment;

/**
 * 首页子页面的基类：宿主通知其可见性变化
 */
public abstract class BaseFragment extends Fragment {

    protected void onVisibilityChanged(boolean isVisible) {
    }
}
