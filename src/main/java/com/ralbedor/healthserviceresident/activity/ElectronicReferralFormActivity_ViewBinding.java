/*
 * Binds the referral form's title, its row containers and the diagnosis TextView by id onto the
 * activity's fields. The rows are taken as plain Views because the activity looks up their
 * children itself. unbind nulls every field once and throws if called again.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class ElectronicReferralFormActivity_ViewBinding implements Unbinder {
  private ElectronicReferralFormActivity target;

  @UiThread
  public ElectronicReferralFormActivity_ViewBinding(ElectronicReferralFormActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicReferralFormActivity_ViewBinding(ElectronicReferralFormActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Untyped lookups: the activity only needs the row containers in order to find item_title and
    // item_detail within them.
    target.name_layout = Utils.findRequiredView(source, R.id.name_layout, "field 'name_layout'");
    target.idcard_layout = Utils.findRequiredView(source, R.id.idcard_layout, "field 'idcard_layout'");
    target.mobile_layout = Utils.findRequiredView(source, R.id.mobile_layout, "field 'mobile_layout'");
    target.address_layout = Utils.findRequiredView(source, R.id.address_layout, "field 'address_layout'");
    target.in_hospital_layout = Utils.findRequiredView(source, R.id.in_hospital_layout, "field 'in_hospital_layout'");
    target.in_depart_layout = Utils.findRequiredView(source, R.id.in_depart_layout, "field 'in_depart_layout'");
    target.diagnosis_layout = Utils.findRequiredView(source, R.id.diagnosis_layout, "field 'diagnosis_layout'");
    // The only typed child view bound here; the other detail views are found by the activity's
    // initView.
    target.tvDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis, "field 'tvDiagnosis'", TextView.class);
    target.doctor_name_layout = Utils.findRequiredView(source, R.id.doctor_name_layout, "field 'doctor_name_layout'");
    target.doctor_mobile_layout = Utils.findRequiredView(source, R.id.doctor_mobile_layout, "field 'doctor_mobile_layout'");
    target.apply_hospital_layout = Utils.findRequiredView(source, R.id.apply_hospital_layout, "field 'apply_hospital_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicReferralFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later call is rejected by the guard above.
    this.target = null;

    target.toolbarTitle = null;
    target.name_layout = null;
    target.idcard_layout = null;
    target.mobile_layout = null;
    target.address_layout = null;
    target.in_hospital_layout = null;
    target.in_depart_layout = null;
    target.diagnosis_layout = null;
    target.tvDiagnosis = null;
    target.doctor_name_layout = null;
    target.doctor_mobile_layout = null;
    target.apply_hospital_layout = null;
  }
}
