/*
 * Connects the @BindView fields of AppointmentScheduleListActivity to their views by looking each
 * id up in a root view and checking its type. unbind releases those references, and the Unbinder
 * contract allows it to run only once.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class AppointmentScheduleListActivity_ViewBinding implements Unbinder {
  private AppointmentScheduleListActivity target;

  @UiThread
  public AppointmentScheduleListActivity_ViewBinding(AppointmentScheduleListActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentScheduleListActivity_ViewBinding(AppointmentScheduleListActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type; the quoted field name is only used
    // in the error message when it does not.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerViewPart = Utils.findRequiredViewAsType(source, R.id.recyclerview_schedule_part, "field 'mRecyclerViewPart'", RecyclerView.class);
    target.llLinear = Utils.findRequiredViewAsType(source, R.id.ll_linear, "field 'llLinear'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info_detail, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentScheduleListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvTitle = null;
    target.mRecyclerViewPart = null;
    target.llLinear = null;
    target.emptyView = null;
    target.emptyViewLinear = null;
    target.tvInfo = null;
  }
}
