/*
 * Reserves a strip after each item and paints it in one colour, below items in a vertical list and
 * to their right otherwise. getItemOffsets makes the room and onDraw fills it for each attached
 * child, so both must agree on orientation and dividerHeight; drawLastLine affects painting only.
 */
package com.ralbedor.healthserviceresident.widget.recycleviewitemdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 条目之间的分割线
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int orientation;
    private final int dividerHeight;
    /**
     * Defaults to true, so the last item gets a line unless setDrawLastLine(false) is called.
     */
    private boolean drawLastLine = true;

    /** 1px 浅灰色分割线 */
    public RecycleViewDivider(Context context, int orientation) {
        // dividerHeight is in pixels, so this line is one pixel thick at any screen density.
        this(orientation, 1, Color.parseColor("#EEEEEE"));
    }

    public RecycleViewDivider(int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    /** 最后一项下面是否画线 */
    public void setDrawLastLine(boolean drawLastLine) {
        this.drawLastLine = drawLastLine;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than LinearLayoutManager.VERTICAL is treated as horizontal. The
        // gap is reserved for every item, including the last, whatever drawLastLine says.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Compares against the adapter's last position, so nothing is skipped while the last
            // item is not attached or when there is no adapter.
            if (!drawLastLine && parent.getAdapter() != null
                    && parent.getChildAdapterPosition(child) == parent.getAdapter().getItemCount() - 1) {
                continue;
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line is drawn from the child's bottom edge across the parent's width inside
                // its padding, filling the gap made in getItemOffsets.
                int top = child.getBottom();
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerHeight, paint);
            } else {
                int left = child.getRight();
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
