/*
 * Gives every item the same inset on all four sides, read once from a dimension resource and
 * converted to pixels.
 */
package com.ralbedor.healthserviceresident.widget.recycleviewitemdivider;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项四周留出同样的边距（尺寸资源）
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {
    private final int margin;

    public MarginDecoration(Context context, int dimenRes) {
        margin = context.getResources().getDimensionPixelSize(dimenRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Insets of neighbouring items add up, so two adjacent items end up 2 × margin apart while
        // the list edges get one margin.
        outRect.set(margin, margin, margin, margin);
    }
}
