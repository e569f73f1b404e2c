/*
 * One row kind: its layout, which items it claims, and how it binds them.
 */
package com.ralbedor.healthserviceresident.recyclerviewbaseadapter;

/**
 * 列表中一种条目的布局与绑定
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
