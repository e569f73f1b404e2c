/*
 * Sets up the health-data page for heart rate: requests use type "hr", each JSON item is parsed as
 * HRData, and every tab shows a ChartHRFragment.
 */
package com.ralbedor.healthserviceresident.fragment.internet_of_things_data;

import android.support.v4.app.Fragment;

import com.ralbedor.healthserviceresident.vo.healthdata.HRData;

/**
 * 脉搏数据
 */
public class HeartRateFragment extends HealthDataFragment {

    @Override
    protected String type() {
        return "hr";
    }

    @Override
    protected Class<?> dataClass() {
        return HRData.class;
    }

    @Override
    protected Fragment chart(int tab) {
        return ChartHRFragment.newInstance(this, tab);
    }
}
