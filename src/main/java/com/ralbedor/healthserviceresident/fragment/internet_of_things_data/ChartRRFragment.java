/*
 * Shows the respiratory-rate line chart for one date page of a RespiratoryRateFragment. It
 * subscribes to HealthDataManager in onCreate and unsubscribes in onDestroy. Each resRRInfo call
 * either shows the no-data label or hands the list to the RespiratoryRateLineChart wrapper. After
 * the view is built, and after each update, the pager taken from the target fragment receives this
 * page's root view under fragmentID.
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
import com.ralbedor.healthserviceresident.vo.healthdata.RRData;
import com.ralbedor.healthserviceresident.widget.CustomViewPager;
import com.ralbedor.healthserviceresident.widget.linechart.RespiratoryRateLineChart;

import java.util.ArrayList;

public class ChartRRFragment extends Fragment implements HealthDataManager.RespiratoryRateInfoCallback {

    private static final String ARG_PARAM2 = "param2";

    private CustomViewPager vp;

    /**
     * Not stored in the arguments, so a copy made through the empty constructor gets no pager
     * unless setCustomTargetFragment is called again.
     */
    private Fragment mTarget;

    @BindView(R.id.chart)
    LineChart mChart;
    private RespiratoryRateLineChart lineChart;

    @BindView(R.id.tv_nodata)
    TextView tv_NoData;
    @BindView(R.id.tv_legend1)
    TextView tv_legend1;
    @BindView(R.id.tv_legend2)
    TextView tv_legend2;

    /**
     * Page index from the arguments; it is 0 when none were given.
     */
    private int fragmentID = 0;
    private View rootView = null;

    /**
     * 自定义设置目标fragment
     * @param fragment
     */
    public void setCustomTargetFragment(Fragment fragment) {
        mTarget = fragment;
    }

    public Fragment getCustomTargetFragment() {
        return mTarget;
    }

    public ChartRRFragment() {
        // Required empty public constructor
    }

    public static ChartRRFragment newInstance(Fragment targetFragment, int param2) {
        ChartRRFragment fragment = new ChartRRFragment();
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
            fragmentID = getArguments().getInt(ARG_PARAM2);
        }
        // The registration lasts for the whole life of the fragment, not the life of its view, and
        // is paired with the removal in onDestroy.
        HealthDataManager.getInstance().addRespiratoryRateInfoCallback(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_chart_rr, container, false);
        ButterKnife.bind(this, rootView);

        // Built after ButterKnife.bind because it needs the bound mChart.
        lineChart = new RespiratoryRateLineChart(mChart, getContext());

        // One fixed legend label is used. The second legend stays hidden for good, because
        // showEmpty only toggles the first.
        tv_legend1.setText("呼吸率");
        tv_legend2.setVisibility(View.GONE);

        showEmpty(true);

        final Fragment customTargetFragment = getCustomTargetFragment();
        if (customTargetFragment != null) {
            if (customTargetFragment instanceof RespiratoryRateFragment) {
                vp = ((RespiratoryRateFragment)customTargetFragment).getDateViewPager();
            }
        }
        // vp stays null when there is no target or the target is another fragment type, and then
        // the page is never handed to a pager.
        if (vp != null) {
            vp.setObjectForPosition(rootView,fragmentID);
        }
        return rootView;
    }


    @OnClick(R.id.btn_look_more)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_look_more:
                HealthDataManager.getInstance().notifyLoadMoreData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HealthDataManager.getInstance().removeRespiratoryRateInfoCallback(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released with the views; onCreateView fetches it again.
        vp = null;
    }

    @Override
    public void resRRInfo(ArrayList<RRData> data, String searchTime) {
        // Data that arrives while this page is not visible is discarded, so the chart keeps what
        // it last showed.
        if(!getUserVisibleHint()) return;

        // A null list means no data: the chart and legend are hidden and the wrapper is not
        // called.
        if (data == null) {
            showEmpty(true);
            return;
        }

        showEmpty(false);

        lineChart.UpdateLineData(data, searchTime);

        // 有数据更新即刷新viewpager
        if(vp != null) {
            vp.setObjectForPosition(rootView,fragmentID);
        }
    }


    private void showEmpty(boolean empty) {
        if (empty) {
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
