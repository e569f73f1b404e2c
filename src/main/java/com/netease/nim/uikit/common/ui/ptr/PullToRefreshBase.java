/*
 * Vertical LinearLayout wrapping one content view from a subclass, which also reports whether that
 * view is at its top or bottom. onInterceptTouchEvent follows each gesture from ACTION_DOWN and
 * takes it over once the finger has moved past the touch slop in an allowed direction while the
 * content sits at that edge. onTouchEvent then calls the matching listener on ACTION_UP.
 * refreshing blocks new pulls until onRefreshComplete is called.
 */
package com.netease.nim.uikit.common.ui.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 下拉刷新、上拉加载：内容视图到顶后下拉、到底后上拉，松手时通知监听者
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final int touchSlop;
    /**
     * Pull-down only by default.
     */
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float downY;
    /**
     * Direction of the captured pull: null while none is captured, true for down, false for up.
     */
    private Boolean pullDown;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Called from the constructor before subclass fields are initialised, so
        // createRefreshableView can rely only on its arguments.
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** 内容视图已在顶部 */
    protected abstract boolean isReadyForPullStart();

    /** 内容视图已在底部 */
    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            // Each new gesture starts with no pull captured.
            pullDown = null;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing) {
            float dy = event.getY() - downY;
            // For example with a slop of 8 px, a move of +12 px while the content is at its top
            // and pull-down is allowed captures a pull-down; a move within the slop captures
            // nothing.
            if (dy > touchSlop && isReadyForPullStart() && (mode == Mode.PULL_FROM_START || mode == Mode.BOTH)) {
                pullDown = true;
            } else if (dy < -touchSlop && isReadyForPullEnd() && (mode == Mode.PULL_FROM_END || mode == Mode.BOTH)) {
                pullDown = false;
            }
        }
        // Returning true makes the framework cancel the gesture for the child and send the rest of
        // it to onTouchEvent.
        return pullDown != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pullDown != null) {
            boolean down = pullDown;
            // Reset so the next gesture starts uncaptured; ACTION_CANCEL ends the pull without
            // calling the listener.
            pullDown = null;
            if (action == MotionEvent.ACTION_UP && listener != null) {
                // Set before the callback so further pulls are ignored until onRefreshComplete.
                refreshing = true;
                if (down) {
                    listener.onPullDownToRefresh(this);
                } else {
                    listener.onPullUpToRefresh(this);
                }
            }
        }
        // Consumes every event that reaches here, captured pull or not.
        return true;
    }
}
