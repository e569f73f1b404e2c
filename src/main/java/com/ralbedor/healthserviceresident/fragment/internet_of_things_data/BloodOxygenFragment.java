/*
 * Sets up the health-data page for blood oxygen: requests use type "bo", each JSON item is parsed
 * as BOData, and every tab shows a ChartBOFragment.
 */
package com.ralbedor.healthserviceresident.fragment.internet_of_things_data;

import android.support.v4.app.Fragment;

import com.ralbedor.healthserviceresident.vo.healthdata.BOData;

/**
 * 血氧数据
 */
public class BloodOxygenFragment extends HealthDataFragment {

    @Override
    protected String type() {
        return "bo";
    }

    @Override
    protected Class<?> dataClass() {
        return BOData.class;
    }

    @Override
    protected Fragment chart(int tab) {
        return ChartBOFragment.newInstance(this, tab);
    }
}
