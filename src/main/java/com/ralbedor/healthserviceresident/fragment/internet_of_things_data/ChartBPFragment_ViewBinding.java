/*
 * Connects ChartBPFragment's annotated fields to views in the inflated layout and routes clicks on
 * the look-more button to the fragment's onClick. unbind clears the fields and the listener, and a
 * second call throws.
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
 * 血压图 Unbinder
 */
public class ChartBPFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment. Null once unbind has run.
   */
  private ChartBPFragment target;

  /**
   * Look-more button, kept so that unbind can remove its click listener.
   */
  private View view7f0900bb;

  @UiThread
  public ChartBPFragment_ViewBinding(final ChartBPFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes findRequiredViewAsType throw, so binding fails at
    // once.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    target.tv_NoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_NoData'", TextView.class);
    target.tv_legend1 = Utils.findRequiredViewAsType(source, R.id.tv_legend1, "field 'tv_legend1'", TextView.class);
    target.tv_legend2 = Utils.findRequiredViewAsType(source, R.id.tv_legend2, "field 'tv_legend2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_look_more, "method 'onClick'");
    view7f0900bb = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to the fragment.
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
    ChartBPFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.tv_NoData = null;
    target.tv_legend1 = null;
    target.tv_legend2 = null;

    // Removing the listener releases the reference to the fragment held by the anonymous listener.
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
  }
}
