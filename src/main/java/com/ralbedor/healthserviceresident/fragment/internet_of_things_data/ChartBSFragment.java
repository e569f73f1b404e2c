/*
 * Shows one page of a blood-sugar line chart inside a parent pager, driven by data the shared
 * HealthDataManager pushes through BloodSugarInfoCallback. The fragment registers in onCreate and
 * unregisters in onDestroy. onCreateView inflates once into rootView, binds it, wraps the chart in
 * a BloodSugarLineChart, hides the second legend, starts empty and hands the view to the parent's
 * CustomViewPager. resBSInfo toggles the empty state and passes non-null lists to the chart
 * helper.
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
import com.ralbedor.healthserviceresident.vo.healthdata.BSData;
import com.ralbedor.healthserviceresident.widget.CustomViewPager;
import com.ralbedor.healthserviceresident.widget.linechart.BloodSugarLineChart;

import java.util.ArrayList;

/**
 * 血糖折线图fragment
 */
public class ChartBSFragment extends Fragment implements HealthDataManager.BloodSugarInfoCallback {

    @BindView(R.id.chart)
    LineChart mChart;
    @BindView(R.id.tv_nodata)
    TextView tv_NoData;
    @BindView(R.id.tv_legend1)
    TextView tv_legend1;
    @BindView(R.id.tv_legend2)
    TextView tv_legend2;
    private BloodSugarLineChart lineChart;
    /**
     * Parent page passed to newInstance. It is only a field, so it is null after Android rebuilds
     * the fragment through the empty constructor.
     */
    private Fragment mTarget; // 上一级fragment
    /**
     * Assigned only on first inflation and cleared in onDestroyView.
     */
    private CustomViewPager vp;

    public void setCustomTargetFragment(Fragment fragment) {
        mTarget = fragment;
    }

    public Fragment getCustomTargetFragment() {
        return mTarget;
    }

    /**
     * Bundle key for the tab position that becomes fragmentID.
     */
    private static final String ARG_PARAM2 = "param2";
    private int fragmentID = 0;

    public ChartBSFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the page for position tab. With tab 0, fragmentID stays 0, the same as the default.
     */
    public static ChartBSFragment newInstance(Fragment target, int tab) {
        ChartBSFragment fragment = new ChartBSFragment();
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

        // Stays registered until onDestroy, independent of the view's lifetime.
        HealthDataManager.getInstance().addBloodSugarInfoCallback(this);
    }


    private View rootView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls return the cached view unchanged. vp is not restored on those calls because
        // it is set only in this branch.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_chart_bs, container, false);
            ButterKnife.bind(this, rootView);
            lineChart = new BloodSugarLineChart(mChart, getContext());
            tv_legend1.setText("血糖");
            // Only one series is drawn, so the second legend is hidden for good and showEmpty
            // never touches it.
            tv_legend2.setVisibility(View.GONE);
            showEmpty(true);
            //设置ViewPager
            Fragment target = getCustomTargetFragment();
            // The pager is looked up only when the parent is a BloodSugarFragment.
            if (target != null && target instanceof BloodSugarFragment) {
                vp = ((BloodSugarFragment) target).getDateViewPager();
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
                // Requests more data from the manager. The results come back through resBSInfo.
                HealthDataManager.getInstance().notifyLoadMoreData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HealthDataManager.getInstance().removeBloodSugarInfoCallback(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on resBSInfo skips pager registration.
        vp = null;
    }

    @Override
    public void resBSInfo(ArrayList<BSData> list, String info) {

        // A page that is not marked visible ignores the result and keeps what it showed before.
        if (!getUserVisibleHint()) {
            return;
        }

        // Null switches to the no-data text. A non-null list, even an empty one, shows the chart.
        if (list == null) {
            showEmpty(true);
            return;
        } else {
            showEmpty(false);
        }
        lineChart.UpdateLineData(list, info);
        if (vp != null) {
            // Registers the root view with the pager again after the redraw.
            vp.setObjectForPosition(rootView, fragmentID);
        }

    }

    /**
     * True shows only the no-data text. False shows the chart with its single legend.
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
