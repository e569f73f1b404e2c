/*
 * Footer view holding one centered text that shows the load state. setState stores the state,
 * picks the text and hides the view when the state is Normal. RecyclerViewStateUtils creates it
 * and drives its state.
 */
package com.ralbedor.healthserviceresident.recyclerviewloadmore;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表底部的加载状态：加载中、已全部加载、网络错误（点击重试）
 */
public class LoadingFooter extends LinearLayout {
    private final TextView textView;
    private State state = State.Normal;

    public enum State {
        Normal, TheEnd, Loading, NetWorkError
    }

    public LoadingFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 12 dp converted to pixels, e.g. 36 px at density 3.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        textView = new TextView(context);
        addView(textView);
        // Starts hidden until a state is set.
        setState(State.Normal);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        switch (state) {
            case Loading:
                textView.setText("加载中…");
                break;
            case TheEnd:
                textView.setText("没有更多了");
                break;
            case NetWorkError:
                textView.setText("网络不给力，点击重试");
                break;
            default:
                textView.setText("");
                break;
        }
        // GONE rather than INVISIBLE, so a Normal footer takes no space.
        setVisibility(state == State.Normal ? GONE : VISIBLE);
    }
}
