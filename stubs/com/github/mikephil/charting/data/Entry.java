/*
 * Stand-in (stubs/) for the chart library MPAndroidChart, a renderer: the chart draws nothing and
 * keeps the data sets and axis labels that it is given.
 */
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
