/*
 * Single-layout list adapter built on MultiItemTypeAdapter. The constructor registers one delegate
 * that claims every item, so every row uses layoutId and is bound by the subclass's convert.
 */
package com.ralbedor.healthserviceresident.recyclerviewbaseadapter;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

/**
 * 单一布局的 RecyclerView 适配器，子类在 convert 中绑定数据
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;
    protected LayoutInflater mInflater;

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        // As the only delegate it sits at index 0, so every row gets view type 0 and the same
        // layout.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    /**
     * Called for every row from onBindViewHolder; the holder is reused across positions, so set
     * every view the row shows on each call.
     */
    protected abstract void convert(ViewHolder holder, T t, int position);
}
