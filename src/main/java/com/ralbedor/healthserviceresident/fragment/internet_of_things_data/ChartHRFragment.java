/*
 * Shows one page of a heart-rate line chart inside a parent pager, updated by the shared
 * HealthDataManager through HeartRateInfoCallback. The fragment registers in onCreate and
 * unregisters in onDestroy. onCreateView inflates the layout once into rootView, binds it, wraps
 * the chart in a HeartRateLineChart with a single legend, starts empty and hands the view to the
 * parent's CustomViewPager under fragmentID. resHRInfo switches between the no-data text and the
 * chart and passes each list on to the chart helper.
 */
package com.ralbedor.healthserviceresident.fragment.internet_of_things_data;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.HealthDataManager;
import com.ralbedor.healthserviceresident.vo.healthdata.HRData;
import com.ralbedor.healthserviceresident.widget.CustomViewPager;
import com.ralbedor.healthserviceresident.widget.linechart.HeartRateLineChart;

import java.util.ArrayList;

/**
 * 心率折线图fragment
 */
public class ChartHRFragment extends Fragment implements HealthDataManager.HeartRateInfoCallback {

    @BindView(R.id.chart)
    LineChart mChart;
    @BindView(R.id.tv_nodata)
    TextView tv_NoData;
    @BindView(R.id.tv_legend1)
    TextView tv_legend1;
    @BindView(R.id.tv_legend2)
    TextView tv_legend2;
    private HeartRateLineChart lineChart;

    /**
     * Parent page from newInstance. It is held only here, so it is null after Android rebuilds the
     * fragment through the empty constructor.
     */
    private Fragment mTarget; // 上一级fragment
    /**
     * Set only during the first inflation and nulled in onDestroyView.
     */
    private CustomViewPager vp;

    public void setCustomTargetFragment(Fragment fragment) {
        mTarget = fragment;
    }

    public Fragment getCustomTargetFragment() {
        return mTarget;
    }

    /**
     * Key that carries the tab index through the fragment arguments.
     */
    private static final String ARG_PARAM2 = "param2";
    private int fragmentID = 0;

    public ChartHRFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the page for position tab. For example, tab 3 gives fragmentID 3 after onCreate.
     */
    public static ChartHRFragment newInstance(Fragment target, int tab) {
        ChartHRFragment fragment = new ChartHRFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM2, tab);
        fragment.setArguments(args);
        fragment.setCustomTargetFragment(target);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fragmentID = getArguments().getInt(ARG_PARAM2);
        }

        // Kept registered until onDestroy, so updates can arrive whether or not the view is
        // attached.
        HealthDataManager.getInstance().addHeartRateInfoCallback(this);
    }

    private View rootView = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call builds the view, and later calls return the cached one. vp is not set
        // again on those later calls.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_chart_hr, container, false);
            ButterKnife.bind(this, rootView);
            lineChart = new HeartRateLineChart(mChart, getContext());
            tv_legend1.setText("心率");
            // Heart rate has one series, so the second legend is hidden and never shown again.
            tv_legend2.setVisibility(View.GONE);
            showEmpty(true);
            //设置ViewPager
            Fragment target = getCustomTargetFragment();
            // The page is registered with the pager only when the parent is a HeartRateFragment.
            if (target != null && target instanceof HeartRateFragment) {
                vp = ((HeartRateFragment) target).getDateViewPager();
                vp.setObjectForPosition(rootView, fragmentID);
            }

        }
        return rootView;
    }

    @OnClick({R.id.btn_look_more})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_look_more:
                // Asks the manager to load more. New data comes back through resHRInfo.
                HealthDataManager.getInstance().notifyLoadMoreData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HealthDataManager.getInstance().removeHeartRateInfoCallback(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops resHRInfo from registering with the pager after the view is destroyed.
        vp = null;
    }


    @Override
    public void resHRInfo(ArrayList<HRData> list, String info) {

        // Pages not marked visible to the user drop the update and keep their old content.
        if (!getUserVisibleHint()) {
            return;
        }

        // A null list shows the no-data text. Any non-null list, even an empty one, goes to the
        // chart.
        if (list == null) {
            showEmpty(true);
            return;
        } else {
            showEmpty(false);
        }
        lineChart.UpdateLineData(list, info);
        if (vp != null) {
            // Registers the root view with the pager again once the chart has been redrawn.
            vp.setObjectForPosition(rootView, fragmentID);
        }
    }

    /**
     * True shows only the no-data text. False shows the chart and its single legend.
     */
    private void showEmpty(boolean isShow) {
        if (isShow) {
            tv_NoData.setVisibility(View.VISIBLE);
            mChart.setVisibility(View.GONE);
            tv_legend1.setVisibility(View.GONE);
        } else {
            tv_NoData.setVisibility(View.GONE);
            mChart.setVisibility(View.VISIBLE);
            tv_legend1.setVisibility(View.VISIBLE);
        }
    }
}
