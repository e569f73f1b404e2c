/*
 * Connects the three empty-state fields of VisitRecordDetailActivity to views found under a given
 * root view and sets them back to null on unbind.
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

public class VisitRecordDetailActivity_ViewBinding implements Unbinder {
  private VisitRecordDetailActivity target;

  @UiThread
  public VisitRecordDetailActivity_ViewBinding(VisitRecordDetailActivity target) {
    // The default root is the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitRecordDetailActivity_ViewBinding(VisitRecordDetailActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the view is missing or
    // has another type.
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitRecordDetailActivity target = this.target;
    // A second unbind throws. Setting target to null first makes later calls fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.emptyView = null;
    target.emptyViewLinear = null;
  }
}
