/*
 * Sets up the health-data page for heart sound: requests use type "noise", each JSON item is
 * parsed as NoiseData, and every tab shows a ChartNoiseFragment.
 */
package com.ralbedor.healthserviceresident.fragment.internet_of_things_data;

import android.support.v4.app.Fragment;

import com.ralbedor.healthserviceresident.vo.healthdata.NoiseData;

/**
 * 心音数据
 */
public class HeartSpectrumFragment extends HealthDataFragment {

    @Override
    protected String type() {
        return "noise";
    }

    @Override
    protected Class<?> dataClass() {
        return NoiseData.class;
    }

    @Override
    protected Fragment chart(int tab) {
        return ChartNoiseFragment.newInstance(this, tab);
    }
}
