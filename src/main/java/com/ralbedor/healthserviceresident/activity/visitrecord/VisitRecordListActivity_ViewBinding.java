/*
 * Connects the three empty-state fields of VisitRecordListActivity to views found under a given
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

public class VisitRecordListActivity_ViewBinding implements Unbinder {
  private VisitRecordListActivity target;

  @UiThread
  public VisitRecordListActivity_ViewBinding(VisitRecordListActivity target) {
    // The default root is the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitRecordListActivity_ViewBinding(VisitRecordListActivity target, View source) {
    this.target = target;

    // Each lookup throws with the given field description when the view is missing or has another
    // type.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitRecordListActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.emptyViewLinear = null;
    target.ivEmpty = null;
  }
}
