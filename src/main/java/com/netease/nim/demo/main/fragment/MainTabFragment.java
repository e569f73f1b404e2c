/*
 * Base for main-screen tabs. It inflates a layout whose name is the class's simple name in snake
 * case, and it puts off bindViews and onInit until the tab is first shown through onCurrent. The
 * inited flag makes that setup run once per fragment instance.
 */
package com.netease.nim.demo.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 主界面的一个标签页：布局为与类名对应的 layout（MergedModuleFragment 对应 merged_module_fragment），
 * 第一次切到该页时绑定视图并 onInit
 */
public abstract class MainTabFragment extends Fragment {
    private boolean inited = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // For example MergedModuleFragment becomes merged_module_fragment; only a lowercase letter
        // followed by an uppercase one gets an underscore, so "ABC" simply becomes "abc".
        String name = getClass().getSimpleName().replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase();
        int layoutId = getResources().getIdentifier(name, "layout", getActivity().getPackageName());
        // With no matching layout getIdentifier returns 0 and the fragment has no view, so
        // onCurrent never initialises it.
        return layoutId == 0 ? null : inflater.inflate(layoutId, container, false);
    }

    /** 切到本页时调用 */
    public void onCurrent() {
        // Runs once, and only after the view exists; later calls do nothing.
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
    public void onVisibilityChanged(boolean isVisible) {
    }

    protected <T extends View> T findView(int id) {
        // Valid only once onCreateView has returned a view; the cast is unchecked, so the
        // requested type must match the view.
        return (T) getView().findViewById(id);
    }
}
