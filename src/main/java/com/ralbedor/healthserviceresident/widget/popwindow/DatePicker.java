/*
 * Shows a popup with year, month and day wheels and keeps pickedCalendar in step with them. The
 * constructor parses the start date, fills the year and month wheels, then calls updateDays, which
 * sizes the day wheel to the chosen month and records the picked date; every later wheel change
 * calls updateDays again. The caller reads getPickedCalendar from its own submit listener, which
 * it sets with setRightListener. The activity window is dimmed as soon as the popup is built and
 * restored when it is dismissed.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.DateUtil;

import java.util.Calendar;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

/**
 * 日期选择（年、月、日），与 TimePicker 同样的用法
 */
public class DatePicker extends PopupWindow {
    private static final int START_YEAR = 1900;

    private final Activity mContext;
    private WheelView year, month, day;
    private Button btn_submit;
    private Calendar pickedCalendar;

    public DatePicker(Activity mContext) {
        // Starts at today's date as formatted by DateUtil, which the other constructor expects in
        // the yyyy-MM-dd form.
        this(mContext, DateUtil.getNowDateYYYYMMDDString());
    }

    /** cur_date：yyyy-MM-dd，滚轮的初始日期 */
    public DatePicker(Activity mContext, String cur_date) {
        super(mContext);
        this.mContext = mContext;
        View mMenuView = LayoutInflater.from(mContext).inflate(R.layout.date_picker_layout, null);
        year = (WheelView) mMenuView.findViewById(R.id.year);
        month = (WheelView) mMenuView.findViewById(R.id.month);
        day = (WheelView) mMenuView.findViewById(R.id.day);
        btn_submit = (Button) mMenuView.findViewById(R.id.submit);

        Calendar cur = Calendar.getInstance();
        // A null date, or one that does not split into exactly three dash-separated parts, leaves
        // cur at the current moment; three parts that are not numbers throw NumberFormatException.
        String[] ymd = cur_date == null ? new String[0] : cur_date.split("-");
        if (ymd.length == 3) {
            // Calendar months are zero-based, so an input month of 5 sets Calendar month 4;
            // Calendar is lenient, so a day past the end of the month rolls into the next month.
            cur.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        }
        // The year wheel runs from START_YEAR to the current year, so the item index is the year
        // minus 1900; for example, year 2000 is item 100.
        year.setViewAdapter(new NumericWheelAdapter(mContext, START_YEAR, Calendar.getInstance().get(Calendar.YEAR)));
        year.setCurrentItem(cur.get(Calendar.YEAR) - START_YEAR);
        month.setViewAdapter(new NumericWheelAdapter(mContext, 1, 12));
        // The month wheel shows 1..12, but its item index 0..11 matches Calendar.MONTH directly,
        // and updateDays relies on that.
        month.setCurrentItem(cur.get(Calendar.MONTH));
        OnWheelChangedListener listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        year.addChangingListener(listener);
        month.addChangingListener(listener);
        // This must run before the day is set, because it creates the day adapter and the day
        // wheel has no items until then.
        updateDays();
        // DAY_OF_MONTH is 1-based and day items are 0-based, hence the minus one.
        day.setCurrentItem(cur.get(Calendar.DAY_OF_MONTH) - 1);
        // Day changes also go through updateDays so that pickedCalendar follows the day wheel; the
        // tag check means a day change does not rebuild the adapter.
        day.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        });
        // Records the initial day into pickedCalendar, because the earlier call ran before the day
        // wheel was positioned.
        updateDays();

        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // Dims the activity at construction rather than at show; the dismiss listener below
        // restores it, so every way of closing undims the window.
        backgroundAlpha(0.5f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        mMenuView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                dismiss();
            }
        });
    }

    /** 按所选年月更新天数，并记下所选日期 */
    private void updateDays() {
        // Builds the first day of the selected year and month to learn its length, clamps the
        // current day to that length, and rebuilds the day adapter only when the length differs
        // from the one cached in the day wheel's tag. Example: with day 31 selected, switching to
        // February of a non-leap year gives max 28, so picked becomes 28 and the wheel moves to
        // item 27. clear() first zeroes the time fields, so the recorded calendar is at midnight.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + year.getCurrentItem(), month.getCurrentItem(), 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int picked = Math.min(day.getCurrentItem() + 1, max);
        if (day.getTag() == null || (Integer) day.getTag() != max) {
            day.setTag(max);
            day.setViewAdapter(new NumericWheelAdapter(mContext, 1, max));
            day.setCurrentItem(picked - 1);
        }
        c.set(Calendar.DAY_OF_MONTH, picked);
        pickedCalendar = c;
    }

    /** 只选年月时隐藏日 */
    public void setDayVisibility(boolean visible) {
        day.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置屏幕透明度
     *
     * @param f 值0~1之间
     */
    public void backgroundAlpha(float f) {
        // Sets the whole activity window's alpha. Any value other than exactly 1 also adds
        // FLAG_DIM_BEHIND, and 1 clears it, so restoring needs exactly 1f.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = f;
        if (f == 1) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * A new Calendar replaces the old one on each change rather than being modified, so a returned
     * instance does not follow later scrolling.
     */
    public Calendar getPickedCalendar() {
        return pickedCalendar;
    }

    /**
     * The popup stays open after submit unless this listener dismisses it.
     */
    public void setRightListener(View.OnClickListener listener) {
        btn_submit.setOnClickListener(listener);
    }
}
