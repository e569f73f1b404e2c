/*
 * Plots BOData readings as a single line of getBo values against getTestTime. Every item passed in
 * must be a BOData, or the casts throw ClassCastException.
 */
package com.ralbedor.healthserviceresident.widget.linechart;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.ralbedor.healthserviceresident.vo.healthdata.BOData;

/**
 * 血氧折线图
 */
public class BloodOxygenLineChart extends BaseLineChart {
    public BloodOxygenLineChart(LineChart chart, Context context) {
        super(chart, context);
    }

    @Override
    protected String testTime(Object item) {
        return ((BOData) item).getTestTime();
    }

    @Override
    protected String[] labels() {
        return new String[]{"血氧"};
    }

    @Override
    protected String value(Object item, int line) {
        return ((BOData) item).getBo();
    }
}
