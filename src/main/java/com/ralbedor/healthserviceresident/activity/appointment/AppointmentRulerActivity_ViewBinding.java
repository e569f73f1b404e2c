/*
 * Assigns the six views of the hospital rule layout to AppointmentRulerActivity's fields through
 * Butterknife lookups, and fails at bind time if any id is missing or has the wrong type. unbind()
 * sets the same fields to null again. No listeners are attached, so unbinding only clears fields.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class AppointmentRulerActivity_ViewBinding implements Unbinder {
  private AppointmentRulerActivity target;

  @UiThread
  public AppointmentRulerActivity_ViewBinding(AppointmentRulerActivity target) {
    // Searches the window's decor view, so binding must follow setContentView for the lookups to
    // succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentRulerActivity_ViewBinding(AppointmentRulerActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivHospitalHead = Utils.findRequiredViewAsType(source, R.id.iv_hospital_head, "field 'ivHospitalHead'", ImageView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvHospitalLevel = Utils.findRequiredViewAsType(source, R.id.tv_hospital_level, "field 'tvHospitalLevel'", TextView.class);
    target.tvAppointmentAddress = Utils.findRequiredViewAsType(source, R.id.tv_appointment_address, "field 'tvAppointmentAddress'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentRulerActivity target = this.target;
    // A second unbind() throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them throws a
    // NullPointerException.
    target.toolbarTitle = null;
    target.ivHospitalHead = null;
    target.tvHospitalName = null;
    target.tvHospitalLevel = null;
    target.tvAppointmentAddress = null;
    target.tvRule = null;
  }
}
