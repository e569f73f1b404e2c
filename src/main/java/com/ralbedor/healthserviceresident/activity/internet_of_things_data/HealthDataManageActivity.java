/*
 * Shows seven health-data pages in a ViewPager with a TabLayout above it, and opens on the page
 * chosen by the caller. startActivity puts the chosen page position into the "index" extra.
 * onCreate builds the pages in a fixed order, hands them to the pager adapter, links the tabs to
 * the pager, and then reads "index" back to pick the starting page.
 */
package com.ralbedor.healthserviceresident.activity.internet_of_things_data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.adapter.MyFragmentPageAdapter;
import com.ralbedor.healthserviceresident.fragment.internet_of_things_data.BloodOxygenFragment;
import com.ralbedor.healthserviceresident.fragment.internet_of_things_data.BloodPressureFragment;
import com.ralbedor.healthserviceresident.fragment.internet_of_things_data.BloodSugarFragment;
import com.ralbedor.healthserviceresident.fragment.internet_of_things_data.HeartRateFragment;
import com.ralbedor.healthserviceresident.fragment.internet_of_things_data.HeartSpectrumFragment;
import com.ralbedor.healthserviceresident.fragment.internet_of_things_data.RespiratoryRateFragment;
import com.ralbedor.healthserviceresident.fragment.internet_of_things_data.TemperatureFragment;

import java.util.LinkedHashMap;

/**
 * 健康数据：血压、血糖、脉搏、血氧、呼吸、体温、心音各一页，index 为打开时的页
 */
public class HealthDataManageActivity extends BaseCompatActivity {

    /**
     * The index is a zero-based page position in the order the pages are put below. For example, 0
     * opens blood pressure and 5 opens temperature.
     */
    public static void startActivity(Context context, int index) {
        Intent intent = new Intent(context, HealthDataManageActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_data_manage);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("健康数据");
        // LinkedHashMap keeps the order of the put calls, so the page order, and the meaning of
        // "index", follows the order of these lines. Reordering them shifts which index opens
        // which page. A repeated key would replace the earlier page.
        LinkedHashMap<String, Fragment> pages = new LinkedHashMap<>();
        pages.put("血压", new BloodPressureFragment());
        pages.put("血糖", new BloodSugarFragment());
        pages.put("脉搏", new HeartRateFragment());
        pages.put("血氧", new BloodOxygenFragment());
        pages.put("呼吸", new RespiratoryRateFragment());
        pages.put("体温", new TemperatureFragment());
        pages.put("心音", new HeartSpectrumFragment());
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new MyFragmentPageAdapter(getSupportFragmentManager(), pages));
        ((TabLayout) findViewById(R.id.tablayout)).setupWithViewPager(pager);
        // This runs after the adapter is set so that the pager has pages to select. A missing
        // extra reads as 0, which opens the first page.
        pager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }
}
