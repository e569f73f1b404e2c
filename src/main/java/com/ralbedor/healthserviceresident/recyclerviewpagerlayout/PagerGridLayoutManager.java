/*
 * Lays items out as pages of rows × columns cells, with pages side by side horizontally and each
 * page filled row by row. offsetX is the single scroll state: fill computes every cell from it,
 * scrollHorizontallyBy and scrollToPosition change it, and it is kept between 0 and getMaxOffset.
 * notifyPages tells an optional PageListener the page count and the page nearest offsetX whenever
 * either changes. PagerGridSnapHelper reads the package getters to settle on whole pages.
 */
package com.ralbedor.healthserviceresident.recyclerviewpagerlayout;

import android.graphics.PointF;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 分页网格：每页 rows 行 columns 列，按页横向排列，条目在页内按行填充
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int HORIZONTAL = 1;

    private final int rows;
    private final int columns;
    private int offsetX;
    /**
     * Both start at -1, so the first notifyPages always reports the count and the page to the
     * listener.
     */
    private int pageCount = -1;
    private int pageIndex = -1;
    private PageListener pageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    int getPageSize() {
        return rows * columns;
    }

    int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    int getOffsetX() {
        return offsetX;
    }

    int getMaxOffset() {
        // Pages round up: 8 per page and 17 items give 3 pages and a maximum offset of 2 page
        // widths.
        int pages = (getItemCount() + getPageSize() - 1) / getPageSize();
        return Math.max(pages - 1, 0) * getPageWidth();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            notifyPages();
            return;
        }
        // Clamped in case items were removed while the list was scrolled far right.
        offsetX = Math.min(offsetX, getMaxOffset());
        fill(recycler);
        notifyPages();
    }

    private void fill(RecyclerView.Recycler recycler) {
        // Every view is detached, and the visible ones are re-added, on each call.
        detachAndScrapAttachedViews(recycler);
        int pageWidth = getPageWidth();
        int itemWidth = pageWidth / columns;
        int itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / getPageSize();
            int index = i % getPageSize();
            // With 2 rows and 4 columns, item 13 is on page 1 at index 5, so it sits in column 1,
            // row 1.
            int left = getPaddingLeft() + page * pageWidth + (index % columns) * itemWidth - offsetX;
            // Cells wholly outside the visible width are skipped and get no view.
            if (left + itemWidth <= 0 || left >= getWidth()) {
                continue;
            }
            int top = getPaddingTop() + (index / columns) * itemHeight;
            View view = recycler.getViewForPosition(i);
            addView(view);
            // The used space is the rest of the width and height, so the child is measured against
            // one cell; layoutDecorated then fixes it to the cell bounds.
            measureChildWithMargins(view, getWidth() - itemWidth, getHeight() - itemHeight);
            layoutDecorated(view, left, top, left + itemWidth, top + itemHeight);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(offsetX + dx, getMaxOffset()));
        int consumed = target - offsetX;
        offsetX = target;
        fill(recycler);
        // Returning less than dx at an edge tells RecyclerView the scroll stopped there.
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            notifyPages();
        }
    }

    private void notifyPages() {
        int pages = Math.max((getItemCount() + getPageSize() - 1) / getPageSize(), 1);
        if (pages != pageCount) {
            pageCount = pages;
            if (pageListener != null) {
                pageListener.onPageSizeChanged(pages);
            }
        }
        int width = getPageWidth();
        // Rounds to the nearest page: width 1000 and offset 1600 give page 2.
        int page = width > 0 ? Math.round(offsetX / (float) width) : 0;
        if (page != pageIndex) {
            pageIndex = page;
            if (pageListener != null) {
                pageListener.onPageSelect(page);
            }
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int target = targetPosition / getPageSize() * getPageWidth();
        // Only the direction matters: -1, 0 or 1 toward the start of the target's page.
        return new PointF(Integer.signum(target - offsetX), 0);
    }

    @Override
    public void scrollToPosition(int position) {
        offsetX = Math.min(position / getPageSize() * getPageWidth(), getMaxOffset());
        // The new offset takes effect in onLayoutChildren.
        requestLayout();
    }

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }
}
