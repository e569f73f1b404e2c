/*
 * Supplies BPData readings to BaseLineChart as two lines, systolic and diastolic. Each item is
 * cast to BPData, which provides its test time and a value for each line.
 */
package com.ralbedor.healthserviceresident.widget.linechart;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.ralbedor.healthserviceresident.vo.healthdata.BPData;

/**
 * 血压折线图：收缩压、舒张压
 */
public class BloodPressureLineChart extends BaseLineChart {

    public BloodPressureLineChart(LineChart chart, Context context) {
        super(chart, context);
    }

    @Override
    protected String testTime(Object item) {
        return ((BPData) item).getTestTime();
    }

    @Override
    protected String[] labels() {
        return new String[]{"收缩压", "舒张压"};
    }

    @Override
    protected String value(Object item, int line) {
        // Index 0 gives getHigh and any other index gives getLow, in the same order as the labels;
        // an item that is not a BPData throws ClassCastException.
        return line == 0 ? ((BPData) item).getHigh() : ((BPData) item).getLow();
    }
}
