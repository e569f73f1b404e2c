/*
 * Stand-in (stubs/) for the chart library MPAndroidChart, a renderer: the chart draws nothing and
 * keeps the data sets and axis labels that it is given.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineData;

/**
 * Draws nothing, unlike MPAndroidChart's LineChart, and only keeps the data and axis it is given.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }
}
