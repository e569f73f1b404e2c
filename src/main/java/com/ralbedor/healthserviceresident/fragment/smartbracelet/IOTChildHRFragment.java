/*
 * Heart-rate tab: one legend, a HeartRateLineChart, and only lists of HRData are accepted.
 */
package com.ralbedor.healthserviceresident.fragment.smartbracelet;

import com.ralbedor.healthserviceresident.vo.healthdata.HRData;
import com.ralbedor.healthserviceresident.widget.linechart.HeartRateLineChart;

import java.util.ArrayList;

//心率
public class IOTChildHRFragment extends IOTChildBaseFragment {

    @Override
    protected void initView() {

        tv_legend1.setText("心率");

        lineChart = new HeartRateLineChart(mChart, getContext());

        super.initView();
    }

    @Override
    public void resIOTInfo(ArrayList data, String type) {
        // The check looks only at the first element, so a list whose first item is HRData passes
        // to the chart as a whole.
        if (data == null || data.size() == 0 || !(data.get(0) instanceof HRData)) {
            return;
        }

        super.resIOTInfo(data, type);
    }
}
