/*
 * Supplies BaseLineChart with what it needs to plot TPData records as one temperature line: each
 * item's test time, the single legend label, and the item's temperature as text.
 */
package com.ralbedor.healthserviceresident.widget.linechart;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.ralbedor.healthserviceresident.vo.healthdata.TPData;

/**
 * 体温折线图
 */
public class TemperatureLineChart extends BaseLineChart {

    public TemperatureLineChart(LineChart chart, Context context) {
        super(chart, context);
    }

    @Override
    protected String testTime(Object item) {
        return ((TPData) item).getTestTime();
    }

    @Override
    protected String[] labels() {
        return new String[]{"体温"};
    }

    @Override
    protected String value(Object item, int line) {
        // Items must be TPData or the cast throws ClassCastException; line is ignored because
        // there is only one label.
        return ((TPData) item).getTempValue();
    }
}
