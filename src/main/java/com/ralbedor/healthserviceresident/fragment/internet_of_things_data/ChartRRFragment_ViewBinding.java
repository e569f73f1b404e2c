/*
 * Connects a ChartRRFragment to its inflated layout. The constructor writes the chart, the no-data
 * label and both legend labels into the fragment's fields and wires the look-more button to
 * onClick; unbind undoes all of this once.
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

public class ChartRRFragment_ViewBinding implements Unbinder {
  private ChartRRFragment target;

  /**
   * Kept so that unbind can clear the listener on the very button it was set on.
   */
  private View view7f0900bb;

  @UiThread
  public ChartRRFragment_ViewBinding(final ChartRRFragment target, View source) {
    this.target = target;

    View view;
    // Throws, with the field named in the message, when the id is missing or the view has another
    // type.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    target.tv_NoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_NoData'", TextView.class);
    target.tv_legend1 = Utils.findRequiredViewAsType(source, R.id.tv_legend1, "field 'tv_legend1'", TextView.class);
    target.tv_legend2 = Utils.findRequiredViewAsType(source, R.id.tv_legend2, "field 'tv_legend2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_look_more, "method 'onClick'");
    view7f0900bb = view;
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
    ChartRRFragment target = this.target;
    // Guards against a second unbind, which finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.tv_NoData = null;
    target.tv_legend1 = null;
    target.tv_legend2 = null;

    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
  }
}
