/*
 * Assigns the five views of the child chart layout to IOTChildBaseFragment's fields by id, failing
 * fast if any is missing or of the wrong type. unbind() nulls the fields and may be called only
 * once per binding.
 */
package com.ralbedor.healthserviceresident.fragment.smartbracelet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.ralbedor.healthserviceresident.R;

public class IOTChildBaseFragment_ViewBinding implements Unbinder {
  private IOTChildBaseFragment target;

  @UiThread
  public IOTChildBaseFragment_ViewBinding(IOTChildBaseFragment target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    target.tv_NoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_NoData'", TextView.class);
    target.tv_legend1 = Utils.findRequiredViewAsType(source, R.id.tv_legend1, "field 'tv_legend1'", TextView.class);
    target.tv_legend2 = Utils.findRequiredViewAsType(source, R.id.tv_legend2, "field 'tv_legend2'", TextView.class);
    target.tv_lookMore = Utils.findRequiredViewAsType(source, R.id.btn_look_more, "field 'tv_lookMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IOTChildBaseFragment target = this.target;
    // this.target is set to null right after, so calling unbind() a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.tv_NoData = null;
    target.tv_legend1 = null;
    target.tv_legend2 = null;
    target.tv_lookMore = null;
  }
}
