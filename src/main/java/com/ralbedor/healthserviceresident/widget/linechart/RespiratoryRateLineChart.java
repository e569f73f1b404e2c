/*
 * Supplies BaseLineChart with what it needs to plot RRData records as one respiratory-rate line:
 * each item's test time, the single legend label, and the item's rate as text.
 */
package com.ralbedor.healthserviceresident.widget.linechart;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.ralbedor.healthserviceresident.vo.healthdata.RRData;

/**
 * 呼吸频率折线图
 */
public class RespiratoryRateLineChart extends BaseLineChart {
    public RespiratoryRateLineChart(LineChart chart, Context context) {
        super(chart, context);
    }

    @Override
    protected String testTime(Object item) {
        return ((RRData) item).getTestTime();
    }

    @Override
    protected String[] labels() {
        return new String[]{"呼吸频率"};
    }

    @Override
    protected String value(Object item, int line) {
        // Items must be RRData or the cast throws ClassCastException; line is ignored because
        // there is only one label.
        return ((RRData) item).getRr();
    }
}
