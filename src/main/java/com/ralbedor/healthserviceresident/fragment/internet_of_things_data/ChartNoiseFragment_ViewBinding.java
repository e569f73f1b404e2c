/*
 * Connects a ChartNoiseFragment to its inflated layout. The constructor fills the chart container,
 * three line charts and the no-data label into the fragment's fields and forwards look-more clicks
 * to onClick; unbind clears them all again.
 */
package com.ralbedor.healthserviceresident.fragment.internet_of_things_data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.ralbedor.healthserviceresident.R;

public class ChartNoiseFragment_ViewBinding implements Unbinder {
  private ChartNoiseFragment target;

  /**
   * Kept so that unbind can remove the listener from the same button it was set on.
   */
  private View view7f0900bb;

  @UiThread
  public ChartNoiseFragment_ViewBinding(final ChartNoiseFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in the message, if the id is missing or the view has
    // another type.
    target.llty_chart = Utils.findRequiredViewAsType(source, R.id.llty_chart, "field 'llty_chart'", LinearLayout.class);
    target.mChartHeartRate = Utils.findRequiredViewAsType(source, R.id.chart_heart_rate, "field 'mChartHeartRate'", LineChart.class);
    target.mChartValve = Utils.findRequiredViewAsType(source, R.id.chart_valve, "field 'mChartValve'", LineChart.class);
    target.mChartCoronaryArtery = Utils.findRequiredViewAsType(source, R.id.chart_coronary_artery, "field 'mChartCoronaryArtery'", LineChart.class);
    target.tv_NoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_NoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_look_more, "method 'onClick'");
    view7f0900bb = view;
    // The debouncing listener forwards one click and drops repeated clicks that arrive before the
    // main thread has finished handling the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartNoiseFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llty_chart = null;
    target.mChartHeartRate = null;
    target.mChartValve = null;
    target.mChartCoronaryArtery = null;
    target.tv_NoData = null;

    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
  }
}
