/*
 * Links each view field of AppointmentInfoNewActivity to the layout view with the matching id, and
 * releases those links again. The one-argument constructor searches under the activity's decor
 * view, so it has to run after the layout is set. Every lookup is required and fails when the id
 * is missing or the view has another type. unbind clears the target and every field, and a second
 * call throws IllegalStateException.
 */
package com.ralbedor.healthserviceresident.activity.appointment.newui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.CustomRadioButton;
import com.netease.nim.demo.rts.common.imageview.CircleImageView;

public class AppointmentInfoNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value means the bindings are already cleared.
   */
  private AppointmentInfoNewActivity target;

  @UiThread
  public AppointmentInfoNewActivity_ViewBinding(AppointmentInfoNewActivity target) {
    // The decor view is the root of the window, so the toolbar and every view in the content
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentInfoNewActivity_ViewBinding(AppointmentInfoNewActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the error that is raised when the id is missing or the
    // view has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // No type check is made here because the field is a plain View.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.ivHospitalHead = Utils.findRequiredViewAsType(source, R.id.iv_hospital_head, "field 'ivHospitalHead'", CircleImageView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_deptName, "field 'tvDeptName'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_orderDate, "field 'tvOrderDate'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // The layout must declare this id as a CustomRadioButton, or the typed lookup fails.
    target.rbAgree = Utils.findRequiredViewAsType(source, R.id.rb_agree, "field 'rbAgree'", CustomRadioButton.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPeriod = Utils.findRequiredViewAsType(source, R.id.tv_orderPeriod, "field 'tvOrderPeriod'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentInfoNewActivity target = this.target;
    // The guard makes a repeated unbind fail loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the guard above.
    this.target = null;

    // Nulling every field drops the activity's references to its views once unbind has run.
    target.toolbarTitle = null;
    target.ivRight = null;
    target.tvSave = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.viewDivider = null;
    target.ivHospitalHead = null;
    target.tvDeptName = null;
    target.tvHospital = null;
    target.tvOrderDate = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.ivArrowRight = null;
    target.tvDeal = null;
    target.llMain = null;
    target.rbAgree = null;
    target.tvAgreement = null;
    target.btnSubmit = null;
    target.tvOrderTime = null;
    target.tvOrderPeriod = null;
    target.tvPrice = null;
  }
}
