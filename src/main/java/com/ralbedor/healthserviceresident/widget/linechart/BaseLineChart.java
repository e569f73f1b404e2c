/*
 * Fills an MPAndroidChart LineChart from a list of readings. Subclasses supply, as strings, each
 * reading's time, the line names and each line's value. UpdateLineData builds one data set per
 * name with x equal to the list index, labels each index with the reformatted time and redraws.
 */
package com.ralbedor.healthserviceresident.widget.linechart;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.ralbedor.healthserviceresident.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康数据折线图：按测量时间顺序画出各项数值，横轴为测量时间
 */
public abstract class BaseLineChart {
    protected final LineChart chart;

    public BaseLineChart(LineChart chart, Context context) {
        this.chart = chart;
    }

    /** 测量时间 yyyy-MM-dd HH:mm:ss */
    protected abstract String testTime(Object item);

    /** 各条线的名称 */
    protected abstract String[] labels();

    /** 第 line 条线上该项的数值 */
    protected abstract String value(Object item, int line);

    /**
     * 更新图表
     *
     * @param timeFormat 横轴时间的格式，如 HH:mm
     */
    public void UpdateLineData(ArrayList data, String timeFormat) {
        List<String> times = new ArrayList<>();
        String[] labels = labels();
        LineDataSet[] sets = new LineDataSet[labels.length];
        for (int line = 0; line < labels.length; line++) {
            List<Entry> entries = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                // Values are parsed as floats, so a non-numeric value throws
                // NumberFormatException, a null value throws NullPointerException, and the chart
                // is left unchanged.
                entries.add(new Entry(i, Float.parseFloat(value(data.get(i), line))));
            }
            sets[line] = new LineDataSet(entries, labels[line]);
            // The first line gets one colour, and every later line shares a second.
            sets[line].setColor(line == 0 ? Color.parseColor("#68C2BD") : Color.parseColor("#FD9956"));
        }
        for (Object item : data) {
            times.add(DateUtil.StrToStrFormat(testTime(item), "yyyy-MM-dd HH:mm:ss", timeFormat));
        }
        // Labels are looked up by index, with x = i showing times.get(i), so the data must already
        // be in time order; the third reading sits at x = 2.
        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(times));
        chart.setData(new LineData(sets));
        chart.invalidate();
    }
}
