/*
 * Connects AppointmentHospitalH5Activity's bound fields to its layout and clears them again.
 * Construction assigns every annotated field in one pass, searching either the activity's decor
 * view or a given root. unbind() reverses this once and then throws on further calls.
 */
package com.ralbedor.healthserviceresident.activity.appointment.h5;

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

public class AppointmentHospitalH5Activity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind(); the null check in unbind() uses it to
   * reject a second call.
   */
  private AppointmentHospitalH5Activity target;

  @UiThread
  public AppointmentHospitalH5Activity_ViewBinding(AppointmentHospitalH5Activity target) {
    // The decor view is the window's root, so setContentView must already have run or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentHospitalH5Activity_ViewBinding(AppointmentHospitalH5Activity target,
      View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // viewDivider is fetched as a plain View with no class check; the other lookups also check the
    // view's class and throw if it differs.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.etSearchText = Utils.findRequiredViewAsType(source, R.id.et_searchText, "field 'etSearchText'", SearchEditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.recyclerviewHospital = Utils.findRequiredViewAsType(source, R.id.recyclerview_hospital, "field 'recyclerviewHospital'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    // Any missing id throws an IllegalStateException naming the field and leaves the fields after
    // it unset.
    target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentHospitalH5Activity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same ten fields that the constructor set.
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
