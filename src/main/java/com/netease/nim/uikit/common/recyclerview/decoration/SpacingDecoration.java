/*
 * Item decoration that spaces list or grid items, splitting the horizontal gap across columns so
 * every column gets the same width. A layout manager that is not a grid counts as one column.
 */
package com.netease.nim.uikit.common.recyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 条目间距：水平 hSpacing、垂直 vSpacing，includeEdge 时四周也留出间距
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int hSpacing;
    private final int vSpacing;
    private final boolean includeEdge;

    public SpacingDecoration(int hSpacing, int vSpacing, boolean includeEdge) {
        this.hSpacing = hSpacing;
        this.vSpacing = vSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        // Each item is taken to fill one span, so position modulo spanCount gives its column.
        int column = position % spanCount;
        if (includeEdge) {
            // With edges, e.g. spanCount 3 and hSpacing 30, the columns get left/right 30/10,
            // 20/20 and 10/30, so every gap and both outer edges are 30; only the first row gets a
            // top margin, and every item gets a bottom one.
            outRect.left = hSpacing - column * hSpacing / spanCount;
            outRect.right = (column + 1) * hSpacing / spanCount;
            outRect.top = position < spanCount ? vSpacing : 0;
            outRect.bottom = vSpacing;
        } else {
            // Without edges the same example gives 0/20, 10/10 and 20/0: 30 between columns and
            // nothing at the sides, with vSpacing above every row after the first.
            outRect.left = column * hSpacing / spanCount;
            outRect.right = hSpacing - (column + 1) * hSpacing / spanCount;
            outRect.top = position >= spanCount ? vSpacing : 0;
        }
    }
}
