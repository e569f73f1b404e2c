package com.netease.nim.demo.main.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 主界面的一个标签页：第一次切到该页时绑定视图并 onInit
 */
public abstract class MainTabFragment extends Fragment {
    private boolean inited = false;

    /** 切到本页时调用 */
    public void onCurrent() {
        if (!inited && getView() != null) {
            inited = true;
            bindViews();
            onInit();
        }
    }

    protected void bindViews() {
    }

    protected void onInit() {
    }

    /** 父页面可见性变化 */
    protected void onVisibilityChanged(boolean isVisible) {
    }

    protected <T extends View> T findView(int id) {
        return (T) getView().findViewById(id);
    }
}
