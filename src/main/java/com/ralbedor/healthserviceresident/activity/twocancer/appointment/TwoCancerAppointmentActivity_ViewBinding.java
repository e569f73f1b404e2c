/*
 * Binds the views of an appointment screen's layout onto the fields of a
 * TwoCancerAppointmentActivity through Butterknife's Unbinder contract, and later clears them.
 * Construction looks up twenty required views by resource id from a root view and assigns each one
 * to a field on the activity. unbind nulls those same fields and the binding's own reference, so
 * it can succeed only once per binding. No click listeners are attached here, so unbinding has
 * nothing to detach.
 */
package com.ralbedor.healthserviceresident.activity.twocancer.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class TwoCancerAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind sets it to null, and that is how a
   * second unbind call is detected.
   */
  private TwoCancerAppointmentActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs; otherwise the required lookups find nothing and construction fails.
   */
  @UiThread
  public TwoCancerAppointmentActivity_ViewBinding(TwoCancerAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another type makes Butterknife throw,
   * naming the quoted field in its message, and later fields stay unset. Fields are written
   * directly on the activity, so they cannot be private there.
   */
  @UiThread
  public TwoCancerAppointmentActivity_ViewBinding(TwoCancerAppointmentActivity target,
      View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
    target.tvInfoPrice = Utils.findRequiredViewAsType(source, R.id.tv_info_price, "field 'tvInfoPrice'", TextView.class);
    target.tvInfoAge = Utils.findRequiredViewAsType(source, R.id.tv_info_age, "field 'tvInfoAge'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    target.tvOrgTel = Utils.findRequiredViewAsType(source, R.id.tv_org_tel, "field 'tvOrgTel'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.recyclerviewDate = Utils.findRequiredViewAsType(source, R.id.recyclerview_date, "field 'recyclerviewDate'", RecyclerView.class);
    target.recyclerviewTime = Utils.findRequiredViewAsType(source, R.id.recyclerview_time, "field 'recyclerviewTime'", RecyclerView.class);
    target.rbAgree = Utils.findRequiredViewAsType(source, R.id.rb_agree, "field 'rbAgree'", RadioButton.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoCancerAppointmentActivity target = this.target;
    // The null check runs before anything is cleared, so a second call throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree; any use of them after
    // unbind sees null.
    target.toolbarTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvPhone = null;
    target.tvInfoTitle = null;
    target.tvInfoPrice = null;
    target.tvInfoAge = null;
    target.tvOrgName = null;
    target.tvOrgAddress = null;
    target.tvOrgTel = null;
    target.tvNotice = null;
    target.recyclerviewDate = null;
    target.recyclerviewTime = null;
    target.rbAgree = null;
    target.tvAgreement = null;
    target.btnSubmit = null;
    target.tvOrderDate = null;
    target.tvDeal = null;
    target.tvEmpty = null;
  }
}
