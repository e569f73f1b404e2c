/*
 * Sets up the health-data page for respiratory rate: requests use type "rr", each JSON item is
 * parsed as RRData, and every tab shows a ChartRRFragment.
 */
package com.ralbedor.healthserviceresident.fragment.internet_of_things_data;

import android.support.v4.app.Fragment;

import com.ralbedor.healthserviceresident.vo.healthdata.RRData;

/**
 * 呼吸频率数据
 */
public class RespiratoryRateFragment extends HealthDataFragment {

    @Override
    protected String type() {
        return "rr";
    }

    @Override
    protected Class<?> dataClass() {
        return RRData.class;
    }

    @Override
    protected Fragment chart(int tab) {
        return ChartRRFragment.newInstance(this, tab);
    }
}
