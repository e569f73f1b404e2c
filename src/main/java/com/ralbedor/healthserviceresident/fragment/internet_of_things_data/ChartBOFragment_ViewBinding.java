/*
 * Connects ChartBOFragment's annotated fields to views found in the inflated layout and sends
 * clicks on the look-more button to the fragment's onClick. unbind reverses this, and it may run
 * only once per binding.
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
 * Bloodoxygen Unbinder
 */
public class ChartBOFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which also marks the bindings as cleared.
   */
  private ChartBOFragment target;

  /**
   * Holds the look-more button so that unbind can detach its listener.
   */
  private View view7f0900bb;

  @UiThread
  public ChartBOFragment_ViewBinding(final ChartBOFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all four views.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    target.tv_NoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_NoData'", TextView.class);
    target.tv_legend1 = Utils.findRequiredViewAsType(source, R.id.tv_legend1, "field 'tv_legend1'", TextView.class);
    target.tv_legend2 = Utils.findRequiredViewAsType(source, R.id.tv_legend2, "field 'tv_legend2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_look_more, "method 'onClick'");
    view7f0900bb = view;
    // The ButterKnife debouncing listener filters rapid repeated clicks before calling doClick.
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
    ChartBOFragment target = this.target;
    // A second unbind fails here instead of silently clearing things again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.tv_NoData = null;
    target.tv_legend1 = null;
    target.tv_legend2 = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
  }
}
