/*
 * Sizes the pager to the height of the page currently shown. Pages register by tagging their view
 * with their position. onMeasure first lays out the pages normally, then finds the child whose tag
 * equals getCurrentItem, measures it with unbounded height and re-measures the pager to exactly
 * that height. If no child matches, the normal measurement stands.
 */
package com.ralbedor.healthserviceresident.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.ralbedor.healthserviceresident.R;

/**
 * 首页广告栏的 ViewPager；健康数据的图表页中，高度随当前页的内容
 */
public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 记下第 position 页的视图，按当前页的高度测量 */
    public void setObjectForPosition(View view, int position) {
        // 页号记在视图上：页面重建后图表页交回原来的视图而不再登记，仍能按它测量
        view.setTag(R.id.pager_position, position);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 先排好各页（重建后的页视图在这里才加进来）
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View current = null;
        // Stops at the first match. Integer.equals returns false for an untagged child's null tag,
        // so untagged pages are skipped.
        for (int i = 0; current == null && i < getChildCount(); i++) {
            if (Integer.valueOf(getCurrentItem()).equals(getChildAt(i).getTag(R.id.pager_position))) {
                current = getChildAt(i);
            }
        }
        if (current != null) {
            current.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(current.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }
}
