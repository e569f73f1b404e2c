/*
 * Small working replacement (stubs/) for the wheel-picker library: the visible rows around the
 * current item stacked in a column, the current one shaded; a tap makes a row the current item,
 * and the column follows it.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Unlike the library's wheel, which is drawn and scrolled by dragging or flinging, this one is a
 * column of at most visibleItems row views, and the current item changes only on a tap or a
 * setCurrentItem call.
 */
public class WheelView extends LinearLayout {
    private AbstractWheelTextAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    private final java.util.List<OnWheelChangedListener> changingListeners = new java.util.ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (adapter != null && index >= 0 && index < adapter.getItemsCount()) {
            int old = currentItem;
            currentItem = index;
            rebuild();
            if (old != index) {
                for (OnWheelChangedListener listener : changingListeners) {
                    listener.onChanged(this, old, index);
                }
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // 只显示当前项附近的 visibleItems 行
        int count = adapter.getItemsCount();
        int first = Math.max(0, Math.min(currentItem - visibleItems / 2, count - visibleItems));
        for (int i = first; i < Math.min(count, first + visibleItems); i++) {
            final int index = i;
            View row = adapter.getItem(i, null, this);
            if (row == null) {
                continue;
            }
            // 当前行加底色
            row.setBackgroundColor(i == currentItem ? 0xFFDDE7F5 : 0);
            if (row instanceof WheelTextView) {
                ((WheelTextView) row).setCurrent(i == currentItem);
            }
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                }
            });
            row.setMinimumHeight((int) (44 * getResources().getDisplayMetrics().density));
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
