/*
 * Stand-in (stubs/) for the chart library MPAndroidChart, a renderer: the chart draws nothing and
 * keeps the data sets and axis labels that it is given.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    private final List<Entry> values;
    private final String label;
    private int color;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getEntryCount() {
        return values.size();
    }

    public Entry getEntryForIndex(int index) {
        return values.get(index);
    }

    /**
     * The color is only stored and never drawn, unlike MPAndroidChart, which draws the line in it.
     */
    public void setColor(int color) {
        this.color = color;
    }
}
