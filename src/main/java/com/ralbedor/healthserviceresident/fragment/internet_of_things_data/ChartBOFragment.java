/*
 * Shows one page of a blood-oxygen line chart inside a parent pager and fills it from results
 * pushed by the shared HealthDataManager. The fragment registers as a BloodOxygenInfoCallback in
 * onCreate and unregisters in onDestroy, so it stays a listener across any recreation of its view.
 * onCreateView binds the layout, wraps the chart in a BloodOxygenLineChart, starts in the empty
 * state and hands the root view to the parent's CustomViewPager under fragmentID. Each resBOInfo
 * call then switches between the no-data text and the chart and passes the list to the chart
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
import com.ralbedor.healthserviceresident.vo.healthdata.BOData;
import com.ralbedor.healthserviceresident.widget.CustomViewPager;
import com.ralbedor.healthserviceresident.widget.linechart.BloodOxygenLineChart;

import java.util.ArrayList;

/**
 * 血氧折线图fragment
 */
public class ChartBOFragment extends Fragment implements HealthDataManager.BloodOxygenInfoCallback {

    @BindView(R.id.chart)
    LineChart mChart;
    @BindView(R.id.tv_nodata)
    TextView tv_NoData;
    @BindView(R.id.tv_legend1)
    TextView tv_legend1;
    @BindView(R.id.tv_legend2)
    TextView tv_legend2;
    private BloodOxygenLineChart lineChart;

    /**
     * Parent page set by newInstance. It lives only in a field and is not in the arguments, so it
     * is null when Android rebuilds the fragment through the empty constructor.
     */
    private Fragment mTarget; // 上一级fragment
    /**
     * Taken from the parent in onCreateView and cleared in onDestroyView. resBOInfo re-registers
     * the page only while this is non-null.
     */
    private CustomViewPager vp;

    public void setCustomTargetFragment(Fragment fragment) {
        mTarget = fragment;
    }

    public Fragment getCustomTargetFragment() {
        return mTarget;
    }

    /**
     * Bundle key under which newInstance stores the tab position that onCreate reads into
     * fragmentID.
     */
    private static final String ARG_PARAM2 = "param2";
    /**
     * Position of this page in the parent pager. It stays 0 when no arguments were set.
     */
    private int fragmentID = 0;

    public ChartBOFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the page for position tab. For example, tab 2 is stored under ARG_PARAM2 and becomes
     * fragmentID 2 in onCreate.
     */
    public static ChartBOFragment newInstance(Fragment target, int tab) {
        ChartBOFragment fragment = new ChartBOFragment();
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

        // Paired with the removal in onDestroy, so the manager keeps this fragment from creation
        // to destruction and not just while the view exists.
        HealthDataManager.getInstance().addBloodOxygenInfoCallback(this);
    }

    private View rootView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No rootView check here, so each call inflates a new view and builds a new
        // BloodOxygenLineChart around it.
        rootView = inflater.inflate(R.layout.fragment_chart_bo, container, false);
        ButterKnife.bind(this, rootView);
        lineChart = new BloodOxygenLineChart(mChart, getContext());
        tv_legend1.setText("血氧饱和度");
        tv_legend2.setVisibility(View.GONE);
        // Starts with the no-data text until resBOInfo delivers a non-null list.
        showEmpty(true);
        //设置ViewPager
        Fragment target = getCustomTargetFragment();
        // The page is registered with the pager only when the parent is a BloodOxygenFragment.
        // Otherwise vp stays null and later updates skip re-registration.
        if (target != null && target instanceof BloodOxygenFragment) {
            vp = ((BloodOxygenFragment) target).getDateViewPager();
            vp.setObjectForPosition(rootView, fragmentID);
        }

        return rootView;
    }

    @OnClick({R.id.btn_look_more})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_look_more:
                // Only asks the manager for more data. Any new data comes back later through the
                // registered callbacks.
                HealthDataManager.getInstance().notifyLoadMoreData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HealthDataManager.getInstance().removeBloodOxygenInfoCallback(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the view is gone, resBOInfo no longer touches the pager.
        vp = null;
    }

    @Override
    public void resBOInfo(ArrayList<BOData> list, String info) {

        // Results are ignored while the page is not marked visible to the user, so a hidden page
        // keeps its last content.
        if (!getUserVisibleHint()) {
            return;
        }

        // A null list means no data and shows the no-data text. An empty but non-null list still
        // switches to the chart.
        if (list == null) {
            showEmpty(true);
            return;
        } else {
            showEmpty(false);
        }
        lineChart.UpdateLineData(list, info);
        if (vp != null) {
            // Registers the root view with the pager again once the chart content has changed.
            vp.setObjectForPosition(rootView, fragmentID);
        }


    }

    /**
     * True shows only the no-data text. False shows the chart and the first legend. The second
     * legend is left alone because onCreateView hides it.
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
