/*
 * Fills the activity's view fields by looking up each id in a source view, and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the source, so it can
 * run only after setContentView. Each required lookup throws if the id is absent or the view has
 * the wrong type, naming the field in the message. unbind works once and sets every field back to
 * null.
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
import com.ralbedor.healthserviceresident.widget.ClearEditText;

public class EditTreatmentCardNewActivity_ViewBinding implements Unbinder {
  private EditTreatmentCardNewActivity target;

  @UiThread
  public EditTreatmentCardNewActivity_ViewBinding(EditTreatmentCardNewActivity target) {
    // The decor view is the root of the whole window, so all ids in the content layout and toolbar
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTreatmentCardNewActivity_ViewBinding(EditTreatmentCardNewActivity target, View source) {
    this.target = target;

    // The description string is used only in the exception message when the view is missing or of
    // an unexpected class.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // viewDivider is declared as a plain View, so it is looked up without a type cast.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.et_people_name = Utils.findRequiredViewAsType(source, R.id.et_people_name, "field 'et_people_name'", ClearEditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", ClearEditText.class);
    target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_idCard, "field 'llIdCard'", LinearLayout.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", ClearEditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", ClearEditText.class);
    target.btnGetcode = Utils.findRequiredViewAsType(source, R.id.btn_getcode, "field 'btnGetcode'", TextView.class);
    target.llVerification = Utils.findRequiredViewAsType(source, R.id.ll_verification, "field 'llVerification'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTreatmentCardNewActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that a repeated call is detected even if clearing a
    // field fails.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they are not held after
    // unbinding.
    target.toolbarTitle = null;
    target.ivRight = null;
    target.tvSave = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.viewDivider = null;
    target.et_people_name = null;
    target.llName = null;
    target.et_id_card = null;
    target.llIdCard = null;
    target.et_mobile = null;
    target.llPhone = null;
    target.etVerificationCode = null;
    target.btnGetcode = null;
    target.llVerification = null;
    target.btnSubmit = null;
    target.btnDelete = null;
  }
}
