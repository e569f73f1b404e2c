/*
 * Temperature tab: one legend, a TemperatureLineChart, and only lists of TPData are accepted.
 */
package com.ralbedor.healthserviceresident.fragment.smartbracelet;

import com.ralbedor.healthserviceresident.vo.healthdata.TPData;
import com.ralbedor.healthserviceresident.widget.linechart.TemperatureLineChart;

import java.util.ArrayList;

//体温
public class IOTChildTPFragment extends IOTChildBaseFragment {

    @Override
    protected void initView() {

        tv_legend1.setText("体温");

        lineChart = new TemperatureLineChart(mChart, getContext());
        super.initView();
    }

    @Override
    public void resIOTInfo(ArrayList data, String type) {
        // A null or empty list, or one led by another data type, is ignored without changing what
        // is shown.
        if (data == null || data.size() == 0 || !(data.get(0) instanceof TPData)) {
            return;
        }

        super.resIOTInfo(data, type);
    }


}
