/*
 * Connects AppointmentDoctorListNewActivity's toolbar, two RecyclerViews and empty-state views to
 * its layout by id, looking each one up as a required, type-checked view. No click handlers are
 * attached, so no view references are kept beyond the target. unbind nulls every field it set and
 * throws if called a second time.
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

public class AppointmentDoctorListNewActivity_ViewBinding implements Unbinder {
  private AppointmentDoctorListNewActivity target;

  @UiThread
  public AppointmentDoctorListNewActivity_ViewBinding(AppointmentDoctorListNewActivity target) {
    // Defaults the search root to the activity's decor view, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentDoctorListNewActivity_ViewBinding(AppointmentDoctorListNewActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with the named field if its id is missing or of another type, so a layout
    // change shows up at bind time rather than as a later null.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerViewDate = Utils.findRequiredViewAsType(source, R.id.recyclerview_date, "field 'mRecyclerViewDate'", RecyclerView.class);
    target.recyclerviewDoctor = Utils.findRequiredViewAsType(source, R.id.recyclerview_doctor, "field 'recyclerviewDoctor'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDoctorListNewActivity target = this.target;
    // The target is cleared before the fields are nulled, so a repeated unbind is rejected at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivRight = null;
    target.tvSave = null;
    target.toolbar = null;
    target.mRecyclerViewDate = null;
    target.recyclerviewDoctor = null;
    target.ivEmpty = null;
    target.emptyView = null;
    target.emptyViewLinear = null;
  }
}
