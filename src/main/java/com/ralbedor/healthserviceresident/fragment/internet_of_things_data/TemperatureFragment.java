/*
 * Sets up the health-data page for temperature: requests use type "tp", each JSON item is parsed
 * as TPData, and every tab shows a ChartTPFragment.
 */
package com.ralbedor.healthserviceresident.fragment.internet_of_things_data;

import android.support.v4.app.Fragment;

import com.ralbedor.healthserviceresident.vo.healthdata.TPData;

/**
 * 体温数据
 */
public class TemperatureFragment extends HealthDataFragment {

    @Override
    protected String type() {
        return "tp";
    }

    @Override
    protected Class<?> dataClass() {
        return TPData.class;
    }

    @Override
    protected Fragment chart(int tab) {
        return ChartTPFragment.newInstance(this, tab);
    }
}
