/*
 * Builds the two date-choice popups used when signing up for a service, and does the month
 * arithmetic for them. selectDatePopupWindow turns a server date and a period condition into a
 * list of period strings and shows that list in a bottom PopupWindow. selectMonthPopupWindow
 * passes its start month and month range to YearAndMonthPicker. Results go back only through the
 * two listener fields, which must be set before the user taps, or the choice is dropped. Both
 * popups anchor on the activity's decor view, so the activity must be attached to a window when
 * they are shown.
 */
package com.ralbedor.healthserviceresident.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralbedor.healthserviceresident.widget.popwindow.YearAndMonthPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 签约服务的日期选择：按整年/半年的签约周期，或按月选择起止月份
 */
public class SignServiceTools {
    /**
     * Serves as the context for the popups, the list adapter and the picker, and supplies the
     * decor view they anchor to.
     */
    private final Activity activity;
    private ISelectDatePopupWindow iSelectDatePopupWindow;
    private ISelectMonthPopupWindow iSelectMonthPopupWindow;

    public SignServiceTools(Activity activity) {
        this.activity = activity;
    }

    public void setiSelectDatePopupWindow(ISelectDatePopupWindow iSelectDatePopupWindow) {
        this.iSelectDatePopupWindow = iSelectDatePopupWindow;
    }

    public void setiSelectMonthPopupWindow(ISelectMonthPopupWindow iSelectMonthPopupWindow) {
        this.iSelectMonthPopupWindow = iSelectMonthPopupWindow;
    }

    /**
     * 按签约周期选择："yyyy.MM.dd~yyyy.MM.dd"。today 为服务器日期（yyyy-MM-dd 开头），
     * condition 为 PACKAGE_SIGN_YEAR_WHOLE（整年）、PACKAGE_SIGN_YEAR_HALF（半年）或两者皆可，
     * 可选今年及之后 yearAhead 年中尚未结束的周期
     */
    public void selectDatePopupWindow(String today, String condition, int yearAhead) {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        // The device clock is the fallback. Only a string that starts with four digits, a dash and
        // two digits overrides it, and characters 5 and 6 of that string give the month.
        if (today != null && today.matches("\\d{4}-\\d{2}.*")) {
            year = Integer.parseInt(today.substring(0, 4));
            month = Integer.parseInt(today.substring(5, 7));
        }
        // Any condition other than the three known values leaves both flags false, so the list
        // comes out empty.
        boolean whole = "PACKAGE_SIGN_YEAR_WHOLE".equals(condition) || "PACKAGE_SIGN_YEAR_WHOLE_HALF".equals(condition);
        boolean half = "PACKAGE_SIGN_YEAR_HALF".equals(condition) || "PACKAGE_SIGN_YEAR_WHOLE_HALF".equals(condition);
        final List<String> periods = new ArrayList<>();
        // A negative yearAhead is clamped to 0, which leaves only the current year.
        for (int y = year; y <= year + Math.max(yearAhead, 0); y++) {
            if (whole) {
                periods.add(y + ".01.01~" + y + ".12.31");
            }
            // The first half of the current year is offered only while it is still running, that
            // is in month 6 or earlier; whole years and second halves are always listed. With
            // condition HALF, month 8 and yearAhead 1, the list is Y.07.01~Y.12.31,
            // Y+1.01.01~Y+1.06.30 and Y+1.07.01~Y+1.12.31.
            if (half && (y > year || month <= 6)) {
                periods.add(y + ".01.01~" + y + ".06.30");
            }
            if (half) {
                periods.add(y + ".07.01~" + y + ".12.31");
            }
        }
        final PopupWindow window = new PopupWindow(activity);
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, periods));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The window closes before the callback runs, so the listener can open another
                // popup.
                window.dismiss();
                if (iSelectDatePopupWindow != null) {
                    iSelectDatePopupWindow.datePopupWindowClick(periods.get(position));
                }
            }
        });
        window.setContentView(listView);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key events and outside touches; with a background drawable
        // set, touching outside or pressing back dismisses it.
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 按月选择：可选从 (startYear, startMonth) 起第 minMonthNumber 到第 maxMonthNumber 个月
     */
    public void selectMonthPopupWindow(boolean isSelectTime, int year, int month, int startYear, int startMonth,
                                       int minMonthNumber, int maxMonthNumber) {
        YearAndMonthPicker picker = new YearAndMonthPicker(activity, startYear, startMonth, minMonthNumber, maxMonthNumber,
                new YearAndMonthPicker.OnPickListener() {
                    @Override
                    public void onPick(YearAndMonthPicker picker) {
                        if (iSelectMonthPopupWindow != null) {
                            iSelectMonthPopupWindow.monthPopupWindowClick(picker);
                        }
                    }
                });
        picker.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /** 条件起始月：从 (year, month) 起往后 monthCondition 个月，返回 {年, 月} */
    public int[] calculationYearAndMonth(int month, int year, int monthCondition) {
        // Works on a flat month count so the year carries over: month 11 with monthCondition 3
        // gives index 12·year + 13, which becomes {year + 1, 2}.
        int index = year * 12 + (month - 1) + monthCondition;
        return new int[]{index / 12, index % 12 + 1};
    }

    /** 两个年月之间（含首尾）的月数 */
    public static int getTwoDateMonthNumber(int startYear, int startMonth, int endYear, int endMonth) {
        // Counts both end months: (Y, 11) to (Y+1, 2) is 12 + 2 − 11 + 1 = 4 months. An end month
        // before the start gives zero or a negative value.
        return (endYear - startYear) * 12 + endMonth - startMonth + 1;
    }

    public interface ISelectDatePopupWindow {
        void datePopupWindowClick(String time);
    }

    public interface ISelectMonthPopupWindow {
        void monthPopupWindowClick(YearAndMonthPicker picker);
    }
}
