/*
 * Binds the three empty-state fields of InspectionReportActivity and clears them again. The
 * one-argument constructor searches the activity's decor view. Each findRequiredViewAsType call
 * looks up an id and casts it to the field's type, and fails when that view is absent. unbind()
 * nulls the fields and drops its reference to the activity.
 */
package com.ralbedor.healthserviceresident.activity.visitrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class InspectionReportActivity_ViewBinding implements Unbinder {
  private InspectionReportActivity target;

  @UiThread
  public InspectionReportActivity_ViewBinding(InspectionReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionReportActivity_ViewBinding(InspectionReportActivity target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionReportActivity target = this.target;
    // A second unbind() finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.emptyView = null;
    target.emptyViewLinear = null;
  }
}
