/*
 * Offers a single wheel of the last WEEKS weeks, newest first, each shown as its first and last
 * day in dotted form. The constructor builds the label list once by stepping a calendar back seven
 * days at a time, connects the list to the wheel through an adapter, and dims the activity window.
 * Callers set a submit listener, then read the chosen label with getWeekInterval, or its index
 * with getCurrentItem so they can reopen the picker on the same week.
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * 周选择：本周及之前的 WEEKS 周，每项为“yyyy.MM.dd——yyyy.MM.dd”（周一到周日）
 */
public class WeekPicker extends PopupWindow {
    /**
     * Number of weeks listed, counting the current one.
     */
    private static final int WEEKS = 12;

    private final Activity mContext;
    private final List<String> weeks = new ArrayList<>();
    private final WheelView week;
    private final Button btn_submit;

    /** currentItem：初始选中的周，0 为本周 */
    public WeekPicker(Activity mContext, int currentItem) {
        super(mContext);
        this.mContext = mContext;
        // Despite its name, this starts at the current moment rather than a Monday; each step back
        // of 7 days keeps the same weekday, so every step lands in the previous week.
        Calendar monday = Calendar.getInstance();
        for (int i = 0; i < WEEKS; i++) {
            String from = DateUtil.getStartDayOfWeekString(monday.getTime());
            String to = DateUtil.getLastDayOfWeek(monday.getTime());
            // Dashes become dots and the two ends are joined by the double dash, so a yyyy-MM-dd
            // bound shows as yyyy.MM.dd.
            weeks.add(from.replace("-", ".") + "——" + to.replace("-", "."));
            monday.add(Calendar.DAY_OF_MONTH, -7);
        }
        View mMenuView = LayoutInflater.from(mContext).inflate(R.layout.week_picker_layout, null);
        week = (WheelView) mMenuView.findViewById(R.id.week);
        week.setViewAdapter(new AbstractWheelTextAdapter(mContext) {
            @Override
            protected CharSequence getItemText(int index) {
                return weeks.get(index);
            }

            @Override
            public int getItemsCount() {
                return weeks.size();
            }
        });
        // currentItem indexes weeks, so 0 is the current week and WEEKS - 1 is the oldest.
        week.setCurrentItem(currentItem);
        btn_submit = (Button) mMenuView.findViewById(R.id.submit);
        mMenuView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restoring here matters because this popup sets no dismiss listener; any other
                // way of closing has to call backgroundAlpha(1f) itself.
                backgroundAlpha(1f);
                dismiss();
            }
        });
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        backgroundAlpha(0.5f);
    }

    public String getWeekInterval() {
        // Returns the display label itself, so callers get the two bounds only by splitting on the
        // separator.
        return weeks.get(week.getCurrentItem());
    }

    public int getCurrentItem() {
        return week.getCurrentItem();
    }

    public void setSubmitListener(View.OnClickListener listener) {
        btn_submit.setOnClickListener(listener);
    }

    /**
     * 设置屏幕透明度
     *
     * @param f 值0~1之间
     */
    public void backgroundAlpha(float f) {
        // Sets the window alpha; any value other than exactly 1 adds FLAG_DIM_BEHIND, and 1 clears
        // it.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = f;
        if (f == 1) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(lp);
    }
}
