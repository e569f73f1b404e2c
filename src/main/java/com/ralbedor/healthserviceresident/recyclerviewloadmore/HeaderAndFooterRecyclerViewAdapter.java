/*
 * Wraps another adapter and appends footer views after its items: positions below the inner count
 * are passed through unchanged, and the rest map to footers by view type. An observer registered
 * in the constructor forwards the inner adapter's change notifications at the same positions,
 * which holds because no rows come before the inner items. Footer holders are never bound, so a
 * footer shows whatever state its view already has.
 */
package com.ralbedor.healthserviceresident.recyclerviewloadmore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 给列表加上底部 View（加载状态）：被包装的适配器的条目在前，底部 View 在后
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Footer k gets view type 200000 + k; an inner view type at or above this base would be
     * mistaken for a footer.
     */
    private static final int TYPE_FOOTER_BASE = 200000;

    private final RecyclerView.Adapter innerAdapter;
    private final List<View> footers = new ArrayList<>();

    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            // 被包装的条目在前，位置不变，局部变化照原位置转给列表
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    public void addFooterView(View footer) {
        footers.add(footer);
        notifyDataSetChanged();
    }

    public View getFooterView() {
        // Only the first footer is returned; null when none was added.
        return footers.isEmpty() ? null : footers.get(0);
    }

    public int getFooterViewsCount() {
        return footers.size();
    }

    public int getInnerItemCount() {
        return innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        int inner = innerAdapter.getItemCount();
        // E.g. with 5 inner items and 2 footers, position 4 goes to the inner adapter, while
        // positions 5 and 6 get types 200000 and 200001.
        return position < inner ? innerAdapter.getItemViewType(position) : TYPE_FOOTER_BASE + position - inner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_FOOTER_BASE) {
            // The type's offset from the base indexes the footer list, and that footer view itself
            // is wrapped in an empty holder subclass.
            return new RecyclerView.ViewHolder(footers.get(viewType - TYPE_FOOTER_BASE)) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < innerAdapter.getItemCount()) {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Inner items plus footers; with an empty inner adapter only the footers are counted.
        return innerAdapter.getItemCount() + footers.size();
    }
}
