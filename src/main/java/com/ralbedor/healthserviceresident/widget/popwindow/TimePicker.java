/*
 * Shows an hour-and-minute picker popup built from two wheels, with a Calendar that tracks the
 * chosen time. initView parses the starting "H:m" text, sets the wheels to those values and
 * registers a shared change listener. On every wheel change, updateTime clamps the choice so it
 * cannot go past the current clock time when cur_date is today, then rebuilds pickedCalendar. The
 * caller attaches the submit action through setRightListener and reads getPickedCalendar. The host
 * window is dimmed on construction and restored on cancel or dismiss.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.DateUtil;

import java.util.Calendar;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelTextView;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

/**
 * 日期时间选择
 *
 */
public class TimePicker extends PopupWindow {

    private Button btn_submit, btn_cancel; // 选择正确按钮和取消按钮定义

    private View mMenuView; // 自定义view定义

    private Activity mContext;

    /**
     * Starting wheel positions; these stay 0 when the time text has no colon.
     */
    private int mCurHour = 0;
    private int mCurMin = 0;

    /**
     * Compared with DateUtil.getNowDateYYYYMMDDString() to decide whether the clamping to the
     * current time applies.
     */
    private String cur_date;
    private String cur_time;

    private ViewFlipper viewfipper;

    private WheelView hour, min;

    private String[] dateType;

    private DateNumericAdapter hourAdapter, minAdapter; // 日时

    /**
     * Today's date with the hour and minute from the wheels; it stays null only until initView's
     * first call to updateTime.
     */
    private Calendar pickedCalendar = null;

    /**
     * Both wheels share this listener, so a change on either one clamps and recomputes the time
     * using both.
     */
    private OnWheelChangedListener listener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateTime(hour, min);
        }

    };

    /**
     * 构造函数
     */
    public TimePicker(Activity mContext) {
        super(mContext);

        this.mContext = mContext;
        cur_time = DateUtil.getNowDateHHmmssString();
        cur_date = DateUtil.getNowDateHHmmssString();
        initView();
    }

    public TimePicker(Activity mContext, String cur_date, String cur_time) {
        super(mContext);

        this.mContext = mContext;
        this.cur_date = cur_date;
        this.cur_time = cur_time;
        initView();
    }

    /**
     * 初始化数据
     */
    private void initView() {

        LayoutInflater mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = mInflater.inflate(R.layout.time_picker_layout, null);

        viewfipper = new ViewFlipper(mContext);

        viewfipper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        hour = (WheelView) mMenuView.findViewById(R.id.hour);
        hour.setVisibleItems(3);
        min = (WheelView) mMenuView.findViewById(R.id.min);
        min.setVisibleItems(3);
        btn_submit = (Button) mMenuView.findViewById(R.id.submit);
        btn_cancel = (Button) mMenuView.findViewById(R.id.cancel);

        // "09:05" splits into hour 9 and minute 5. Because each wheel starts at 0, these values
        // are also the wheel indexes.
        if (cur_time != null && cur_time.contains(":")) {
            String[] time = cur_time.split(":");
            mCurHour = Integer.parseInt(time[0]);
            mCurMin = Integer.parseInt(time[1]);
        }
        // Entries 3 and 4 are used as the hour and minute suffixes, so the array needs at least
        // five items.
        dateType = mContext.getResources().getStringArray(R.array.date);

        // Hours run 0 to 23 and minutes 0 to 59, so each index equals the value it shows.
        hourAdapter = new DateNumericAdapter(mContext, 0, 23, 0);
        hourAdapter.setDataType(dateType[3]);
        hour.setViewAdapter(hourAdapter);
        hour.setCurrentItem(mCurHour);
        hour.addChangingListener(listener);

        minAdapter = new DateNumericAdapter(mContext, 0, 59, 0);
        minAdapter.setDataType(dateType[4]);
        min.setViewAdapter(minAdapter);
        min.setCurrentItem(mCurMin);
        min.addChangingListener(listener);

        // Applies the same clamping to the starting values, so an initial time later than now on
        // today is pulled back.
        updateTime(hour, min);

        viewfipper.addView(mMenuView); // 将布局文件添加到翻转布局中
        // With only one child and an interval of 6,000,000 ms (100 minutes), flipping leaves the
        // layout in place.
        viewfipper.setFlipInterval(6000000); // 设置翻转时间间隔

        // 设置SelectPicPopupWindow的View
        this.setContentView(viewfipper);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 背景透明
        this.setBackgroundDrawable(new ColorDrawable(0));
        // 刷新状态
        this.update();
        // 设置灰色
        backgroundAlpha(0.5f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Restores the alpha directly and then dismisses, which also triggers the dismiss
        // listener.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                dismiss();
            }
        });
    }

    /**
     * 更新日期时间
     */
    private void updateTime(WheelView hourView, WheelView minView) {
        // Example: at 14:20 with cur_date equal to today, choosing hour 16 resets it to 14, and
        // then minute 45 resets to 20. On other dates any time is allowed.
        int nowHour = Integer.parseInt(DateUtil.getNowStrDate("HH"));
        if (cur_date.equals(DateUtil.getNowDateYYYYMMDDString())) {
            if (hourView.getCurrentItem() > nowHour) {
                hourView.setCurrentItem(nowHour);
            }
        }

        int nowMin = Integer.parseInt(DateUtil.getNowStrDate("mm"));
        if (cur_date.equals(DateUtil.getNowDateYYYYMMDDString())) {
            // Minutes are clamped only when the hour, after clamping, equals the current hour, so
            // 13:45 stays as it is at 14:20.
            if (hourView.getCurrentItem() == nowHour) {
                if (minView.getCurrentItem() > nowMin) {
                    minView.setCurrentItem(nowMin);
                }
            }
        }
        // Starts from the current instant, so the date, seconds and milliseconds come from now and
        // only the hour and minute come from the wheels.
        Calendar slc = Calendar.getInstance();
        slc.set(Calendar.HOUR_OF_DAY, hourView.getCurrentItem());
        slc.set(Calendar.MINUTE, minView.getCurrentItem());
        String time = hourView.getCurrentItem() + ":" + minView.getCurrentItem();
        slc.getTime();
        pickedCalendar = slc;
    }

    /**
     * Numeric wheel adapter whose labels end with a unit suffix taken from the string array.
     */
    private class DateNumericAdapter extends NumericWheelAdapter {

        private String dataType = "";

        /**
         * Constructor
         */
        public DateNumericAdapter(Context context, int minValue, int maxValue, int current) {
            super(context, minValue, maxValue);
            setTextSize(16);
        }

        @Override
        public CharSequence getItemText(int index) {
            // For example, index 5 of the hour adapter shows the base label "5" followed by the
            // hour suffix.
            return  super.getItemText(index) + dataType;
        }

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);

            view.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            // Returns null for indexes outside the adapter's range; a null label becomes an empty
            // string.
            if (index >= 0 && index < getItemsCount()) {
                if (convertView == null) {
                    convertView = new WheelTextView(context);
                }
                WheelTextView textView = (WheelTextView)convertView;
                CharSequence text = getItemText(index);
                if (text == null) {
                    text = "";
                }
                textView.setText(text);
                configureTextView(textView);
                return convertView;
            }
            return null;
        }
    }

    /**
     * 设置屏幕透明度
     *
     * @param f 值0~1之间
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = f;
        // Exactly 1 clears FLAG_DIM_BEHIND; any other value adds it, so the restore calls pass 1f.
        if (f == 1) {
            mContext.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Starts the flipper only once the popup is on screen.
        viewfipper.startFlipping();
    }

    /**
     * Reflects the most recent wheel change after clamping.
     */
    public Calendar getPickedCalendar() {
        return pickedCalendar;
    }

    /**
     * Replaces any earlier submit listener. The caller is expected to read getPickedCalendar
     * inside it.
     */
    public void setRightListener(android.view.View.OnClickListener listener) {
        btn_submit.setOnClickListener(listener);
    }
}
