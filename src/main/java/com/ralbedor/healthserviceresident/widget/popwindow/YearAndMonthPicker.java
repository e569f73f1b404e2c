/*
 * Lists a run of consecutive months as yyyy-MM rows and reports the one that is tapped. The
 * constructor turns offsets from a start month into year/month pairs kept in months, in step with
 * the labels shown. A tap copies the chosen pair into the two zero-padded string fields, dismisses
 * the popup, then calls the listener, which reads the fields back through the getters.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择年月：列出可选的月份（yyyy-MM），点选一项即选定
 */
public class YearAndMonthPicker extends PopupWindow {
    private final List<int[]> months = new ArrayList<>();
    /**
     * Both fields stay empty until a row is tapped, and the listener is called only after both are
     * set.
     */
    private String yearInterval = "";
    private String monthInterval = "";

    /** 从 (startYear, startMonth) 起第 fromOffset 到 toOffset 个月 */
    public YearAndMonthPicker(Activity activity, int startYear, int startMonth, int fromOffset, int toOffset,
                              final OnPickListener listener) {
        super(activity);
        List<String> labels = new ArrayList<>();
        // A negative fromOffset is raised to 0; both ends are inclusive, and a toOffset below the
        // start leaves the list empty.
        for (int i = Math.max(fromOffset, 0); i <= toOffset; i++) {
            // Counting months from year 0 lets one division carry across years: start month 11 of
            // year Y plus offset 3 gives index 12Y + 13, which is year Y + 1, month 2.
            int index = startYear * 12 + (startMonth - 1) + i;
            int year = index / 12;
            int month = index % 12 + 1;
            months.add(new int[]{year, month});
            labels.add(year + "-" + (month < 10 ? "0" + month : String.valueOf(month)));
        }
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position matches months because months and labels were filled in the same loop.
                int[] ym = months.get(position);
                yearInterval = String.valueOf(ym[0]);
                monthInterval = ym[1] < 10 ? "0" + ym[1] : String.valueOf(ym[1]);
                // listener must not be null; it runs after dismiss, with both fields already set.
                dismiss();
                listener.onPick(YearAndMonthPicker.this);
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public String getYearInterval() {
        return yearInterval;
    }

    public String getMonthInterval() {
        return monthInterval;
    }

    public interface OnPickListener {
        void onPick(YearAndMonthPicker picker);
    }
}
