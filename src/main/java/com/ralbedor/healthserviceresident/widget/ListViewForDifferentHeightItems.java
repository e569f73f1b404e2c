/*
 * A ListView that measures itself to the full height of its rows, for lists placed inside another
 * scrolling container.
 */
package com.ralbedor.healthserviceresident.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * Listview（控件嵌套ListView）
 */
public class ListViewForDifferentHeightItems extends ListView {
    public ListViewForDifferentHeightItems(Context context, AttributeSet attrs,
                                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public ListViewForDifferentHeightItems(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ListViewForDifferentHeightItems(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large bound lets the list report its whole content height. The shift
        // keeps the size within the 30 bits MeasureSpec leaves after the two mode bits.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
