/*
 * Plots one of three NoiseData measures as a single line; kind is fixed at construction and
 * chooses both the label taken from KINDS and the getter that value reads.
 */
package com.ralbedor.healthserviceresident.widget.linechart;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.ralbedor.healthserviceresident.vo.healthdata.NoiseData;

/**
 * 心音折线图：kind 0 为心率，1 为瓣膜音，2 为冠脉音
 */
public class NoiseLineChart extends BaseLineChart {
    /**
     * Indexed by kind, so kind must be 0, 1 or 2, otherwise labels() throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] KINDS = {"心率", "瓣膜音", "冠脉音"};
    private final int kind;

    public NoiseLineChart(LineChart chart, Context context, int kind) {
        super(chart, context);
        this.kind = kind;
    }

    @Override
    protected String testTime(Object item) {
        return ((NoiseData) item).getTestTime();
    }

    @Override
    protected String[] labels() {
        return new String[]{KINDS[kind]};
    }

    @Override
    protected String value(Object item, int line) {
        // Kind 0 reads getHeartRate and 1 reads getValve; any other kind reads getCoronaryArtery.
        return kind == 0 ? ((NoiseData) item).getHeartRate() : kind == 1 ? ((NoiseData) item).getValve() : ((NoiseData) item).getCoronaryArtery();
    }
}
