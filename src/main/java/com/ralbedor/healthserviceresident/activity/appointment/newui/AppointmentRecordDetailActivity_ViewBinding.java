/*
 * Connects each @BindView field of AppointmentRecordDetailActivity to its view, and clears them
 * again through the Unbinder contract. The one-argument constructor searches from the activity's
 * window decor view, and the two-argument constructor does the lookups with
 * findRequiredViewAsType, so a missing id or wrong view type fails at bind time and names the
 * field. unbind drops the stored target first and then nulls every bound field, so a second call
 * throws.
 */
package com.ralbedor.healthserviceresident.activity.appointment.newui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class AppointmentRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the bindings are already gone,
   * which is how unbind detects a repeat call.
   */
  private AppointmentRecordDetailActivity target;

  @UiThread
  public AppointmentRecordDetailActivity_ViewBinding(AppointmentRecordDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout, the
    // toolbar included, can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentRecordDetailActivity_ViewBinding(AppointmentRecordDetailActivity target,
      View source) {
    this.target = target;

    // Each call finds the view and casts it to the field's declared type, with the quoted field
    // name used only in the failure message; these ids must match the @BindView annotations on the
    // activity.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivAppointResult = Utils.findRequiredViewAsType(source, R.id.iv_appoint_result, "field 'ivAppointResult'", ImageView.class);
    target.tvAppointResult = Utils.findRequiredViewAsType(source, R.id.tv_appoint_result, "field 'tvAppointResult'", TextView.class);
    target.tvCancelAppoint = Utils.findRequiredViewAsType(source, R.id.tv_cancel_appoint, "field 'tvCancelAppoint'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_deptName, "field 'tvDeptName'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctorName, "field 'tvDoctorName'", TextView.class);
    target.tvMedicalFee = Utils.findRequiredViewAsType(source, R.id.tv_medicalFee, "field 'tvMedicalFee'", TextView.class);
    target.tvAppointDate = Utils.findRequiredViewAsType(source, R.id.tv_appoint_date, "field 'tvAppointDate'", TextView.class);
    target.tvOrderPeriod = Utils.findRequiredViewAsType(source, R.id.tv_order_period, "field 'tvOrderPeriod'", TextView.class);
    target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tv_goPay, "field 'tvGoPay'", TextView.class);
    target.tvHealthCard = Utils.findRequiredViewAsType(source, R.id.tv_health_card, "field 'tvHealthCard'", TextView.class);
    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'ivBarcode'", ImageView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvShowbig = Utils.findRequiredViewAsType(source, R.id.tv_showbig, "field 'tvShowbig'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target before the fields are cleared is what makes a
    // second call reach the IllegalStateException.
    AppointmentRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The 24 fields are set to null so the activity no longer holds its views; code that reads
    // them after this gets null.
    target.toolbarTitle = null;
    target.ivRight = null;
    target.tvSave = null;
    target.toolbar = null;
    target.ivAppointResult = null;
    target.tvAppointResult = null;
    target.tvCancelAppoint = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvIdCard = null;
    target.llMain = null;
    target.tvHospitalName = null;
    target.tvDeptName = null;
    target.tvDoctorName = null;
    target.tvMedicalFee = null;
    target.tvAppointDate = null;
    target.tvOrderPeriod = null;
    target.tvGoPay = null;
    target.tvHealthCard = null;
    target.ivBarcode = null;
    target.ivQrcode = null;
    target.tvShowbig = null;
    target.tvOrderId = null;
  }
}
