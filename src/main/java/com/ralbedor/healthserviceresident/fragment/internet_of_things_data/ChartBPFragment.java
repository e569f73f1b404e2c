/*
 * Shows one page of a blood-pressure line chart with two series inside a parent pager, fed by the
 * shared HealthDataManager. The fragment registers as a BloodPressureInfoCallback in onCreate and
 * unregisters in onDestroy. onCreateView inflates the layout once and keeps it in rootView, binds
 * it, wraps the chart in a BloodPressureLineChart, sets both legend labels, starts empty and
 * registers the view with the parent's CustomViewPager. resBPInfo switches between the no-data
 * text and the chart and passes each list to the chart helper.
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
import com.ralbedor.healthserviceresident.vo.healthdata.BPData;
import com.ralbedor.healthserviceresident.widget.CustomViewPager;
import com.ralbedor.healthserviceresident.widget.linechart.BloodPressureLineChart;

import java.util.ArrayList;

/**
 * 血压折线图fragment
 */
public class ChartBPFragment extends Fragment implements HealthDataManager.BloodPressureInfoCallback {

    @BindView(R.id.chart)
    LineChart mChart;
    @BindView(R.id.tv_nodata)
    TextView tv_NoData;
    @BindView(R.id.tv_legend1)
    TextView tv_legend1;
    @BindView(R.id.tv_legend2)
    TextView tv_legend2;
    private BloodPressureLineChart lineChart;
    /**
     * Parent page given to newInstance. It is kept only in a field, so it is null after Android
     * rebuilds the fragment through the empty constructor.
     */
    private Fragment mTarget; // 上一级fragment
    /**
     * Set only inside the first-inflation branch and nulled in onDestroyView.
     */
    private CustomViewPager vp;

    public void setCustomTargetFragment(Fragment fragment) {
        mTarget = fragment;
    }

    public Fragment getCustomTargetFragment() {
        return mTarget;
    }

    /**
     * Key that carries the tab position from newInstance to onCreate.
     */
    private static final String ARG_PARAM2 = "param2";
    private int fragmentID = 0;

    public ChartBPFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the page for position tab. For example, tab 1 ends up as fragmentID 1 once onCreate
     * reads the arguments.
     */
    public static ChartBPFragment newInstance(Fragment target, int tab) {
        ChartBPFragment fragment = new ChartBPFragment();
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

        // The listener stays registered until onDestroy, across any number of view rebuilds.
        HealthDataManager.getInstance().addBloodPressureInfoCallback(this);
    }

    private View rootView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once per instance, and later calls return the cached view.
        // Because vp is nulled in onDestroyView and set only here, a view returned from this cache
        // leaves vp null, and resBPInfo then skips re-registration.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_chart_bp, container, false);
            ButterKnife.bind(this, rootView);
            lineChart = new BloodPressureLineChart(mChart, getContext());
            // One legend label for each of the two lines drawn by BloodPressureLineChart, so
            // neither legend is hidden here.
            tv_legend1.setText("收缩压");
            tv_legend2.setText("舒张压");
            showEmpty(true);
            //设置ViewPager
            Fragment target = getCustomTargetFragment();
            // The page joins the pager only when the parent is a BloodPressureFragment.
            if (target != null && target instanceof BloodPressureFragment) {
                vp = ((BloodPressureFragment) target).getDateViewPager();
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
                // Only signals the manager. New data arrives later through resBPInfo.
                HealthDataManager.getInstance().notifyLoadMoreData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HealthDataManager.getInstance().removeBloodPressureInfoCallback(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps resBPInfo away from the pager once the view is gone.
        vp = null;
    }

    @Override
    public void resBPInfo(ArrayList<BPData> list, String info) {

        // Results that arrive while the page is not marked visible are dropped, and the last
        // drawing stays.
        if (!getUserVisibleHint()) {
            return;
        }

        // Null means no data. An empty list is still handed to the chart.
        if (list == null) {
            showEmpty(true);
            return;
        } else {
            showEmpty(false);
        }
        lineChart.UpdateLineData(list, info);
        if (vp != null) {
            // Registers the updated root view with the pager again under its position.
            vp.setObjectForPosition(rootView, fragmentID);
        }

    }

    /**
     * Both legends switch with the chart, because this page draws two series.
     */
    private void showEmpty(boolean isShow) {

        if (isShow) {
            tv_NoData.setVisibility(View.VISIBLE);
            mChart.setVisibility(View.GONE);
            tv_legend1.setVisibility(View.GONE);
            tv_legend2.setVisibility(View.GONE);
        } else {
            tv_NoData.setVisibility(View.GONE);
            mChart.setVisibility(View.VISIBLE);
            tv_legend1.setVisibility(View.VISIBLE);
            tv_legend2.setVisibility(View.VISIBLE);
        }
    }

}
