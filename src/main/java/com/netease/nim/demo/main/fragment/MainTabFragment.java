package com.netease.nim.demo.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 主界面的一个标签页：布局由 setLayoutId 给出（或子类自己 onCreateView），
 * 第一次切到该页时绑定视图并 onInit
 */
public abstract class MainTabFragment extends Fragment {
    private static final String ARG_LAYOUT = "main_tab_layout";
    private boolean inited = false;

    public void setLayoutId(int layoutId) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        args.putInt(ARG_LAYOUT, layoutId);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(ARG_LAYOUT);
        return layoutId == 0 ? null : inflater.inflate(layoutId, container, false);
    }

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
