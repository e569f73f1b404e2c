/*
 * Static helpers that find the LoadingFooter inside a list whose adapter is a
 * HeaderAndFooterRecyclerViewAdapter. The full setFooterViewState creates the footer on first use
 * and shows it. The two-argument setFooterViewState and getFooterViewState only touch a footer
 * that already exists. The first footer is always cast to LoadingFooter, so no other footer may be
 * added before it.
 */
package com.ralbedor.healthserviceresident.recyclerviewloadmore;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表底部加载状态的读写（列表的适配器须为 HeaderAndFooterRecyclerViewAdapter）
 */
public class RecyclerViewStateUtils {

    /**
     * 设置底部状态：条目不足一页时不显示底部；网络错误时点击底部执行 errorListener
     */
    public static void setFooterViewState(Activity instance, RecyclerView recyclerView, int pageSize,
                                          LoadingFooter.State state, View.OnClickListener errorListener) {
        // Does no footer work when the activity is missing or finishing.
        if (instance == null || instance.isFinishing()) {
            return;
        }
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (!(outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter)) {
            return;
        }
        HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
        if (adapter.getInnerItemCount() < pageSize) {
            return;
        }
        LoadingFooter footer;
        if (adapter.getFooterViewsCount() > 0) {
            // Reuses the footer rather than adding another, so repeated calls keep a single
            // footer.
            footer = (LoadingFooter) adapter.getFooterView();
        } else {
            footer = new LoadingFooter(instance);
            adapter.addFooterView(footer);
        }
        footer.setState(state);
        // Cleared in other states, so tapping a loading or end footer runs no retry.
        footer.setOnClickListener(state == LoadingFooter.State.NetWorkError ? errorListener : null);
        // The last position is the footer, so this brings it into view.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    public static void setFooterViewState(RecyclerView recyclerView, LoadingFooter.State state) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter
                && ((HeaderAndFooterRecyclerViewAdapter) outerAdapter).getFooterViewsCount() > 0) {
            ((LoadingFooter) ((HeaderAndFooterRecyclerViewAdapter) outerAdapter).getFooterView()).setState(state);
        }
    }

    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter
                && ((HeaderAndFooterRecyclerViewAdapter) outerAdapter).getFooterViewsCount() > 0) {
            return ((LoadingFooter) ((HeaderAndFooterRecyclerViewAdapter) outerAdapter).getFooterView()).getState();
        }
        // Normal when no footer exists yet.
        return LoadingFooter.State.Normal;
    }
}
