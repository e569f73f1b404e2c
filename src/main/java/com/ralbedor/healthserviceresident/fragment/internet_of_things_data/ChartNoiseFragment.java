/*
 * Shows three noise line charts for one date page inside a heart-spectrum screen. It registers
 * with the shared HealthDataManager in onCreate and unregisters in onDestroy. Between those calls,
 * resNoiseInfo receives data, switches from the no-data label to the chart block, and feeds the
 * same list to all three chart wrappers. The pager borrowed from the target HeartSpectrumFragment
 * gets this page's root view under fragmentID once when the view is created and again after each
 * update.
 */
package com.ralbedor.healthserviceresident.fragment.internet_of_things_data;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.HealthDataManager;
import com.ralbedor.healthserviceresident.vo.healthdata.NoiseData;
import com.ralbedor.healthserviceresident.widget.CustomViewPager;
import com.ralbedor.healthserviceresident.widget.linechart.NoiseLineChart;

import java.util.ArrayList;

public class ChartNoiseFragment extends Fragment implements HealthDataManager.HeartSpectrumInfoCallback {

    private static final String ARG_PARAM2 = "param2";

    private CustomViewPager vp;

    /**
     * Held only in this field and not in the arguments. A copy rebuilt through the empty
     * constructor therefore has no target, and never gets a pager, unless setCustomTargetFragment
     * is called again.
     */
    private Fragment mTarget;

    @BindView(R.id.llty_chart)
    LinearLayout llty_chart;

    @BindView(R.id.chart_heart_rate)
    LineChart mChartHeartRate;
    private NoiseLineChart lineChart1;

    @BindView(R.id.chart_valve)
    LineChart mChartValve;
    private NoiseLineChart lineChart2;

    @BindView(R.id.chart_coronary_artery)
    LineChart mChartCoronaryArtery;
    private NoiseLineChart lineChart3;

    @BindView(R.id.tv_nodata)
    TextView tv_NoData;

    /**
     * Page index read from the arguments; it stays 0 when no arguments were set.
     */
    private int fragmentID = 0;
    private View rootView = null;

    /**
     * 自定义设置目标fragment
     *
     * @param fragment
     */
    public void setCustomTargetFragment(Fragment fragment) {
        mTarget = fragment;
    }

    public Fragment getCustomTargetFragment() {
        return mTarget;
    }

    public ChartNoiseFragment() {
        // Required empty public constructor
    }

    public static ChartNoiseFragment newInstance(Fragment targetFragment, int param2) {
        ChartNoiseFragment fragment = new ChartNoiseFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        fragment.setCustomTargetFragment(targetFragment);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // For example, newInstance(parent, 3) makes fragmentID 3 here.
            fragmentID = getArguments().getInt(ARG_PARAM2);
        }
        HealthDataManager.getInstance().addHeartSpectrumInfoCallback(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_chart_noise, container, false);
        ButterKnife.bind(this, rootView);

        // The wrappers must be built after ButterKnife.bind because they take the bound LineChart
        // fields. Each wrapper gets its own index: 0, 1 or 2.
        lineChart1 = new NoiseLineChart(mChartHeartRate, getContext(), 0);
        lineChart2 = new NoiseLineChart(mChartValve, getContext(), 1);
        lineChart3 = new NoiseLineChart(mChartCoronaryArtery, getContext(), 2);

        // Starts in the no-data state until the first non-null list arrives.
        showEmpty(true);

        final Fragment customTargetFragment = getCustomTargetFragment();
        if (customTargetFragment != null) {
            if (customTargetFragment instanceof HeartSpectrumFragment) {
                vp = ((HeartSpectrumFragment) customTargetFragment).getDateViewPager();
                vp.setObjectForPosition(rootView, fragmentID);
            }
        }
        return rootView;
    }

    @OnClick(R.id.btn_look_more)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_look_more:
                // Only the look-more button is bound to this method, so the binding never reaches
                // the default branch.
                HealthDataManager.getInstance().notifyLoadMoreData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HealthDataManager.getInstance().removeHeartSpectrumInfoCallback(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped along with the views; the next onCreateView fetches it again from the target.
        vp = null;
    }

    @Override
    public void resNoiseInfo(ArrayList<NoiseData> data, String searchTime) {
        // Updates that arrive while this page is not the one the user sees are dropped, not
        // queued, so the charts keep their older data.
        if (!getUserVisibleHint()) return;

        // A null list means no data: the charts are hidden and the wrappers are left untouched.
        if (data == null) {
            showEmpty(true);
            return;
        }

        showEmpty(false);

        lineChart1.UpdateLineData(data, searchTime);
        lineChart2.UpdateLineData(data, searchTime);
        lineChart3.UpdateLineData(data, searchTime);


        // 有数据更新即刷新viewpager
        if (vp != null) {
            vp.setObjectForPosition(rootView, fragmentID);
        }
    }


    private void showEmpty(boolean empty) {
        if (empty) {
            tv_NoData.setVisibility(View.VISIBLE);
            llty_chart.setVisibility(View.GONE);
        } else {
            tv_NoData.setVisibility(View.GONE);
            llty_chart.setVisibility(View.VISIBLE);
        }
    }


}
