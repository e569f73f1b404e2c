/*
 * Base class for the chart tabs. Each instance registers with the HealthDataManager singleton in
 * onCreate and unregisters in onDestroy. onCreateView inflates the layout, binds the views, then
 * calls initView(). Subclasses override initView() to set legend text and build lineChart, then
 * call super, which starts in the empty state. Incoming resIOTInfo callbacks are dropped while the
 * tab is not visible or not yet set up. Otherwise, null data shows the no-data text, and any other
 * data reveals the chart and passes the data to lineChart.
 */
package com.ralbedor.healthserviceresident.fragment.smartbracelet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.HealthDataManager;
import com.ralbedor.healthserviceresident.widget.linechart.BaseLineChart;

import java.util.ArrayList;

/**
 * 自身不使用
 */
//主要封装了曲线图处理的逻辑
public abstract class IOTChildBaseFragment extends Fragment implements HealthDataManager.IOTInfoCallback {

    /**
     * Created by each subclass in initView() before calling super; resIOTInfo() skips callbacks
     * while it is null.
     */
    protected BaseLineChart lineChart;

    @BindView(R.id.chart)
    LineChart mChart;
    @BindView(R.id.tv_nodata)
    TextView tv_NoData; //无数据时显示
    @BindView(R.id.tv_legend1)
    TextView tv_legend1; //第一个图例
    @BindView(R.id.tv_legend2)
    TextView tv_legend2; //第二个图例
    @BindView(R.id.btn_look_more)
    TextView tv_lookMore; //查看更多，暂时不响应

    protected boolean isLegend2Use = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the view exists, so callbacks can arrive early; resIOTInfo
        // guards against this with the null checks below.
        HealthDataManager.getInstance().addIOTInfoCallback(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_iotchild, container, false);

        ButterKnife.bind(this, view);

        // Must come after ButterKnife.bind, because subclass initView() code uses the bound views
        // such as mChart and tv_legend1.
        initView();

        return view;
    }

    protected void initView() {
        tv_lookMore.setVisibility(View.GONE);
        // Each tab starts showing the no-data text until a callback brings data.
        showEmpty(true);
    }

    @Override
    public void resIOTInfo(ArrayList data, String type) {
        //不是当前显示界面，跳过不处理
        if (!getUserVisibleHint()) {
            return;
        }

        //视图或曲线图尚未创建，跳过不处理
        if (mChart == null || lineChart == null) {
            return;
        }

        if (data == null) {
            showEmpty(true);
            return;
        }

        showEmpty(false);
        // The type string is passed through unchanged for the chart to interpret.
        lineChart.UpdateLineData(data, type);
    }

    private void showEmpty(boolean isEmpty) {
        if (isEmpty) {
            tv_NoData.setVisibility(View.VISIBLE);
            mChart.setVisibility(View.GONE);
            tv_legend1.setVisibility(View.GONE);
            tv_legend2.setVisibility(View.GONE);
        } else {
            tv_NoData.setVisibility(View.GONE);
            mChart.setVisibility(View.VISIBLE);
            tv_legend1.setVisibility(View.VISIBLE);
            // The first legend is always shown with data, and the second only for tabs that set
            // isLegend2Use.
            tv_legend2.setVisibility(isLegend2Use ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreate, so the manager no longer calls this fragment
        // after it is destroyed.
        HealthDataManager.getInstance().removeIOTInfoCallback(this);
    }

}
