/*
 * Blood-pressure tab: it labels two legends, plots with a BloodPressureLineChart, and accepts only
 * lists of BPData.
 */
package com.ralbedor.healthserviceresident.fragment.smartbracelet;

import com.ralbedor.healthserviceresident.vo.healthdata.BPData;
import com.ralbedor.healthserviceresident.widget.linechart.BloodPressureLineChart;

import java.util.ArrayList;

//血压
public class IOTChildBPFragment extends IOTChildBaseFragment {

    @Override
    protected void initView() {

        // Read by showEmpty(false), which shows the second legend only when this is true.
        isLegend2Use = true;

        tv_legend1.setText("收缩压");
        tv_legend2.setText("舒张压");


        lineChart = new BloodPressureLineChart(mChart, getContext());

        super.initView();
    }

    @Override
    public void resIOTInfo(ArrayList data, String type) {
        // A null or empty list, or a list of another reading type, returns early, so the current
        // display stays as it was.
        if (data == null || data.size() == 0 || !(data.get(0) instanceof BPData)) {
            return;
        }

        super.resIOTInfo(data, type);
    }
}
