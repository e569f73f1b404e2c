/*
 * Connects ChartBSFragment's annotated fields to views in the inflated layout and forwards
 * look-more clicks to the fragment's onClick. unbind undoes all of it and must not be called
 * twice.
 */
package com.ralbedor.healthserviceresident.fragment.internet_of_things_data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.ralbedor.healthserviceresident.R;

/**
 * Bloodsugar Unbinder
 */
public class ChartBSFragment_ViewBinding implements Unbinder {
  /**
   * Fragment under binding. unbind nulls it to record that the bindings are cleared.
   */
  private ChartBSFragment target;

  /**
   * Button reference kept so that its listener can be removed in unbind.
   */
  private View view7f0900bb;

  @UiThread
  public ChartBSFragment_ViewBinding(final ChartBSFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is absent or of another type, so the layout must provide all
    // four.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    target.tv_NoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_NoData'", TextView.class);
    target.tv_legend1 = Utils.findRequiredViewAsType(source, R.id.tv_legend1, "field 'tv_legend1'", TextView.class);
    target.tv_legend2 = Utils.findRequiredViewAsType(source, R.id.tv_legend2, "field 'tv_legend2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_look_more, "method 'onClick'");
    view7f0900bb = view;
    // The debouncing listener filters rapid repeated clicks before forwarding.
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
    ChartBSFragment target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.tv_NoData = null;
    target.tv_legend1 = null;
    target.tv_legend2 = null;

    // Detaching the listener drops the listener's hold on the fragment.
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
  }
}
