/*
 * Connects AppointmentHistoryDetailActivity's annotated fields to views in its layout and routes
 * clicks on the cancel, pay and navigation buttons to its onClick; unbind undoes all of it. The
 * constructor looks up each view under a root view and keeps the three buttons in separate fields
 * so their listeners can be removed later. unbind clears the fields and listeners, and a second
 * call throws.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class AppointmentHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which uses this as the sign that bindings were already cleared.
   */
  private AppointmentHistoryDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners set here.
   */
  private View viewCancelAppointment;
  private View viewPay;
  private View viewNavigation;

  @UiThread
  public AppointmentHistoryDetailActivity_ViewBinding(AppointmentHistoryDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentHistoryDetailActivity_ViewBinding(final AppointmentHistoryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type throws, with the field name
    // in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tv_registerType = Utils.findRequiredViewAsType(source, R.id.tv_registerType, "field 'tv_registerType'", TextView.class);
    target.tvExpert = Utils.findRequiredViewAsType(source, R.id.tv_expert, "field 'tvExpert'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tv_patient = Utils.findRequiredViewAsType(source, R.id.tv_patient, "field 'tv_patient'", TextView.class);
    target.tv_treatNO = Utils.findRequiredViewAsType(source, R.id.tv_treatNO, "field 'tv_treatNO'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvSubmitDate = Utils.findRequiredViewAsType(source, R.id.tv_submitDate, "field 'tvSubmitDate'", TextView.class);
    // The button is fetched once as a View, cast for the field and given the listener, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_cancel_appointment, "field 'btn_cancel_appointment' and method 'onClick'");
    target.btn_cancel_appointment = Utils.castView(view, R.id.btn_cancel_appointment, "field 'btn_cancel_appointment'", Button.class);
    viewCancelAppointment = view;
    // The debouncing listener ignores clicks that come before the main thread runs the re-enable
    // step posted by the previous accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share onClick, which switches on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_navigation, "field 'btnNavigation' and method 'onClick'");
    target.btnNavigation = Utils.castView(view, R.id.btn_navigation, "field 'btnNavigation'", Button.class);
    viewNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvDaili = Utils.findRequiredViewAsType(source, R.id.tv_daili, "field 'tvDaili'", TextView.class);
    target.llDaili = Utils.findRequiredViewAsType(source, R.id.ll_daili, "field 'llDaili'", LinearLayout.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'tvInfo2'", TextView.class);
    target.llAppointOrder = Utils.findRequiredViewAsType(source, R.id.ll_appoint_order, "field 'llAppointOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentHistoryDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tv_registerType = null;
    target.tvExpert = null;
    target.tvHospital = null;
    target.tvDepartment = null;
    target.tvDate = null;
    target.tv_patient = null;
    target.tv_treatNO = null;
    target.tvTime = null;
    target.tvState = null;
    target.tvSubmitDate = null;
    target.btn_cancel_appointment = null;
    target.btnPay = null;
    target.btnNavigation = null;
    target.tvOrderNo = null;
    target.tvDaili = null;
    target.llDaili = null;
    target.tvInfo2 = null;
    target.llAppointOrder = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    viewCancelAppointment.setOnClickListener(null);
    viewCancelAppointment = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewNavigation.setOnClickListener(null);
    viewNavigation = null;
  }
}
