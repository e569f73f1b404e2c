/*
 * Connects the activity's annotated fields to the views with matching ids and wires the rules text
 * view's click to the activity's onClick; unbind releases both. A required view missing from the
 * layout makes binding throw instead of leaving the field null.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class AppointmentDepartmentListActivity_ViewBinding implements Unbinder {
  private AppointmentDepartmentListActivity target;

  /**
   * Kept so that unbind can detach the click listener from the tv_save view.
   */
  private View view7f090641;

  @UiThread
  public AppointmentDepartmentListActivity_ViewBinding(AppointmentDepartmentListActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentDepartmentListActivity_ViewBinding(final AppointmentDepartmentListActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // tv_save is both a field and a click target, so it is found once, cast for the field, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_save, "field 'tvRight'", TextView.class);
    view7f090641 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a burst of rapid
    // taps runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerViewDepart = Utils.findRequiredViewAsType(source, R.id.recyclerview_depart, "field 'mRecyclerViewDepart'", RecyclerView.class);
    target.mRecyclerViewSubDepart = Utils.findRequiredViewAsType(source, R.id.recyclerview_sub_depart, "field 'mRecyclerViewSubDepart'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
    target.llLinear = Utils.findRequiredViewAsType(source, R.id.ll_linear, "field 'llLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDepartmentListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvRight = null;
    target.mRecyclerViewDepart = null;
    target.mRecyclerViewSubDepart = null;
    target.emptyView = null;
    target.emptyViewLinear = null;
    target.llLinear = null;

    // The listener is removed so the view no longer refers back to the activity.
    view7f090641.setOnClickListener(null);
    view7f090641 = null;
  }
}
