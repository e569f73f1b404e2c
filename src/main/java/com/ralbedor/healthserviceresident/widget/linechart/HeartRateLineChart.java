/*
 * Supplies BaseLineChart with what it needs to plot HRData records as one heart-rate line: each
 * item's test time, the single legend label, and the item's heart rate as text.
 */
package com.ralbedor.healthserviceresident.widget.linechart;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.ralbedor.healthserviceresident.vo.healthdata.HRData;

/**
 * 心率折线图
 */
public class HeartRateLineChart extends BaseLineChart {

    public HeartRateLineChart(LineChart chart, Context context) {
        super(chart, context);
    }

    @Override
    protected String testTime(Object item) {
        return ((HRData) item).getTestTime();
    }

    @Override
    protected String[] labels() {
        return new String[]{"心率"};
    }

    @Override
    protected String value(Object item, int line) {
        // Items must be HRData or the cast throws ClassCastException; line is ignored because
        // there is only one label.
        return ((HRData) item).getHeartRate();
    }
}
