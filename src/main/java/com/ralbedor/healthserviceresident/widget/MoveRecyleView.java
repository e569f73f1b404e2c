/*
 * A RecyclerView that, at every touch down, asks its parent chain not to intercept the gesture, so
 * scrolling stays with the list inside a scrolling parent.
 */
package com.ralbedor.healthserviceresident.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyleView和ScrollView嵌套时
 */
public class MoveRecyleView extends RecyclerView {
    private int downX;

    public MoveRecyleView(Context context) {
        super(context);
    }

    public MoveRecyleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveRecyleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Repeated on each down because parents reset the disallow flag when a new gesture starts.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
