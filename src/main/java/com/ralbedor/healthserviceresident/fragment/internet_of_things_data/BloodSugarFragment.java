/*
 * Sets up the health-data page for blood sugar: requests use type "bs", each JSON item is parsed
 * as BSData, and every tab shows a ChartBSFragment.
 */
package com.ralbedor.healthserviceresident.fragment.internet_of_things_data;

import android.support.v4.app.Fragment;

import com.ralbedor.healthserviceresident.vo.healthdata.BSData;

/**
 * 血糖数据
 */
public class BloodSugarFragment extends HealthDataFragment {

    @Override
    protected String type() {
        return "bs";
    }

    @Override
    protected Class<?> dataClass() {
        return BSData.class;
    }

    @Override
    protected Fragment chart(int tab) {
        return ChartBSFragment.newInstance(this, tab);
    }
}
