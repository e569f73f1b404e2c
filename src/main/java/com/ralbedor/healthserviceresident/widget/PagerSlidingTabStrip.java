/*
 * Horizontal, scrollable row of tabs bound to a ViewPager. setViewPager registers a page listener
 * and builds one TextView tab per adapter page. Tapping a tab selects its page, and a page
 * selection recolours the tabs and repaints. onDraw paints an underline across the row, dividers
 * between tabs and an indicator under the current tab. notifyDataSetChanged reads the pager, so
 * setViewPager must be called first.
 */
package com.ralbedor.healthserviceresident.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标签栏：每页一个标签，选中页下方画指示条
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * Sole child of the scroll view. All tabs live here, so they scroll together, and its width
     * sets the underline length.
     */
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    /**
     * Index of the selected page, also used as the child index of the tab to highlight. Tabs must
     * therefore stay one per page, in page order.
     */
    private int currentPosition;
    private int indicatorColor = 0xFF34CB80;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    /**
     * All sizes are raw pixels: the text size is applied with COMPLEX_UNIT_PX, and the rest are
     * drawn straight onto the canvas.
     */
    private int indicatorHeight = 4;
    private int underlineHeight = 2;
    private int dividerPadding = 12;
    private int textSize = 14;
    /**
     * When true, each tab gets zero width and weight 1, so the tabs split the row evenly;
     * otherwise each tab wraps its title.
     */
    private boolean shouldExpand;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF34CB80;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to at least the strip's width, so expanded tabs have space to
        // share.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; clearing this flag lets the underline, dividers and
        // indicator be painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Only onPageSelected is handled, so the indicator jumps from tab to tab instead of
        // following the swipe offset.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateTabColors();
                invalidate();
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Rebuilds every tab from scratch, so call it after the page count or the titles change. A
        // pager without an adapter throws here.
        tabsContainer.removeAllViews();
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            // Copied into a final local so each click listener captures its own page index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setPadding(24, 0, 24, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            LinearLayout.LayoutParams lp = shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, lp);
        }
        // Syncs the highlight with the page already showing, since no selection event arrives for
        // it.
        currentPosition = pager.getCurrentItem();
        updateTabColors();
        invalidate();
    }

    private void updateTabColors() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == currentPosition ? selectedTextColor : textColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        paint.setColor(underlineColor);
        // Drawing is in content coordinates, so tab bounds taken from the container still line up
        // after the strip scrolls.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        paint.setColor(dividerColor);
        // Stops one short of the last tab so dividers fall only between tabs; three tabs get two
        // dividers, at the right edges of the first and second.
        for (int i = 0; i < tabsContainer.getChildCount() - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, paint);
        }
        // Null when currentPosition has no tab, for example before any tabs are built, and then no
        // indicator is drawn.
        View current = tabsContainer.getChildAt(currentPosition);
        if (current != null) {
            paint.setColor(indicatorColor);
            canvas.drawRect(current.getLeft(), height - indicatorHeight, current.getRight(), height, paint);
        }
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    /**
     * Read only while tabs are built, so it takes effect on the next notifyDataSetChanged.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeight) {
        this.underlineHeight = underlineHeight;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        invalidate();
    }

    public void setDividerPadding(int dividerPadding) {
        this.dividerPadding = dividerPadding;
        invalidate();
    }

    /**
     * Applied only to tabs built afterwards, so call notifyDataSetChanged to resize existing tabs.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Existing tabs pick up the new colour only at the next page change or rebuild, because only
     * updateTabColors applies it.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }
}
