/*
 * Runs initData once the view exists and the page is visible, whichever of onViewCreated and
 * setUserVisibleHint happens second, and again on every later visible hint while the view lives.
 */
package com.ralbedor.healthserviceresident.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * 懒加载的分页：页面第一次可见（视图已建好且对用户可见）时及之后每次可见时调用 initData
 */
public abstract class LazyFragment extends BasePagerFragment {
    private boolean viewCreated = false;

    public abstract void initData();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (getUserVisibleHint()) {
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewCreated) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that a later visible hint cannot call initData while no view exists.
        viewCreated = false;
    }
}
