/*
 * Sets up the health-data page for blood pressure: requests use type "bp", each JSON item is
 * parsed as BPData, and every tab shows a ChartBPFragment.
 */
package com.ralbedor.healthserviceresident.fragment.internet_of_things_data;

import android.support.v4.app.Fragment;

import com.ralbedor.healthserviceresident.vo.healthdata.BPData;

/**
 * 血压数据
 */
public class BloodPressureFragment extends HealthDataFragment {

    @Override
    protected String type() {
        return "bp";
    }

    @Override
    protected Class<?> dataClass() {
        return BPData.class;
    }

    @Override
    protected Fragment chart(int tab) {
        return ChartBPFragment.newInstance(this, tab);
    }
}
