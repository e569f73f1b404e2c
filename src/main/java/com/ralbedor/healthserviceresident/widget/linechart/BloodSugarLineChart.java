/*
 * Supplies BaseLineChart with what it needs to plot BSData records as one blood-sugar line: each
 * item's test time, the single legend label, and the item's getBs value turned into text with
 * String.valueOf.
 */
package com.ralbedor.healthserviceresident.widget.linechart;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.ralbedor.healthserviceresident.vo.healthdata.BSData;

/**
 * 血糖折线图
 */
public class BloodSugarLineChart extends BaseLineChart {
    public BloodSugarLineChart(LineChart chart, Context context) {
        super(chart, context);
    }

    @Override
    protected String testTime(Object item) {
        return ((BSData) item).getTestTime();
    }

    @Override
    protected String[] labels() {
        return new String[]{"血糖"};
    }

    @Override
    protected String value(Object item, int line) {
        // Items must be BSData or the cast throws ClassCastException; line is ignored because
        // there is only one label.
        return String.valueOf(((BSData) item).getBs());
    }
}
