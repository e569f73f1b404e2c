/*
 * Turns a fling or drag on a PagerGridLayoutManager into a scroll to a page start.
 * findTargetSnapPosition picks the first position of the page to go to. findSnapView picks any
 * shown child on the nearest page. calculateDistanceToFinalSnap returns how far that child's page
 * start is from the current offset.
 */
package com.ralbedor.healthserviceresident.recyclerviewpagerlayout;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/**
 * 配合 PagerGridLayoutManager：松手后停在整页
 */
public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        PagerGridLayoutManager lm = (PagerGridLayoutManager) layoutManager;
        int page = lm.getPosition(targetView) / lm.getPageSize();
        // For example, width 1000, offset 1600 and a child on page 2 mean scrolling 400 more.
        return new int[]{page * lm.getPageWidth() - lm.getOffsetX(), 0};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        PagerGridLayoutManager lm = (PagerGridLayoutManager) layoutManager;
        if (lm.getPageWidth() <= 0) {
            return null;
        }
        // Rounds, so a page that is more than half shown wins.
        int page = Math.round(lm.getOffsetX() / (float) lm.getPageWidth());
        for (int i = 0; i < lm.getChildCount(); i++) {
            View child = lm.getChildAt(i);
            if (child != null && lm.getPosition(child) / lm.getPageSize() == page) {
                return child;
            }
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        PagerGridLayoutManager lm = (PagerGridLayoutManager) layoutManager;
        if (lm.getPageWidth() <= 0) {
            return RecyclerView.NO_POSITION;
        }
        int page = lm.getOffsetX() / lm.getPageWidth();
        // Takes the floor plus one for a rightward fling: offset 1300 goes to page 2 on a
        // rightward fling, or to page 1 otherwise.
        if (velocityX > 0) {
            page++;
        }
        int maxPage = lm.getMaxOffset() / lm.getPageWidth();
        page = Math.max(0, Math.min(page, maxPage));
        return page * lm.getPageSize();
    }
}
