/*
 * Connects the activity's view fields to the views with matching ids, and later clears them. The
 * one-argument constructor searches the activity window's decor view; the two-argument constructor
 * looks up each id in source and fails with a message naming the field if a view is missing or has
 * the wrong type. unbind may succeed only once per instance.
 */
package com.ralbedor.healthserviceresident.activity.appointment.newui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.SearchEditText;

public class AppointmentHospitalNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its nullness to detect a second call.
   */
  private AppointmentHospitalNewActivity target;

  @UiThread
  public AppointmentHospitalNewActivity_ViewBinding(AppointmentHospitalNewActivity target) {
    // Passes the window's decor view so the lookup covers the whole view hierarchy of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentHospitalNewActivity_ViewBinding(AppointmentHospitalNewActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // viewDivider is declared as a plain View, so it is found without a type cast.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.etSearchText = Utils.findRequiredViewAsType(source, R.id.et_searchText, "field 'etSearchText'", SearchEditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.recyclerviewHospital = Utils.findRequiredViewAsType(source, R.id.recyclerview_hospital, "field 'recyclerviewHospital'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentHospitalNewActivity target = this.target;
    // A second call to unbind finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above stops any later call to unbind.
    this.target = null;

    // Each field is set to null so the activity stops holding references to its views after
    // unbinding.
    target.toolbarTitle = null;
    target.tvSave = null;
    target.toolbar = null;
    target.viewDivider = null;
    target.etSearchText = null;
    target.tvCancel = null;
    target.recyclerviewHospital = null;
    target.ivEmpty = null;
    target.emptyView = null;
    target.emptyViewLinear = null;
  }
}
