/*
 * Connects the annotated view fields of HomeGroupMemberEditActivity to the views in its layout and
 * clears them again. The constructor fills each field from the given source view by its id, and
 * unbind sets every field back to null and forgets the activity. The two must stay in step: every
 * field assigned in the constructor is also nulled in unbind, and unbind may run only once per
 * binding.
 */
package com.ralbedor.healthserviceresident.activity.homegroup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.ClearEditText;

public class HomeGroupMemberEditActivity_ViewBinding implements Unbinder {
  private HomeGroupMemberEditActivity target;

  /**
   * Each lookup checks both that the id exists under source and that the view has the declared
   * type; otherwise it fails at once with a message naming the field, instead of a later null or
   * cast error when the form is used.
   */
  public HomeGroupMemberEditActivity_ViewBinding(HomeGroupMemberEditActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", ClearEditText.class);
    target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_idCard, "field 'llIdCard'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", ClearEditText.class);
    target.btnGetcode = Utils.findRequiredViewAsType(source, R.id.btn_getcode, "field 'btnGetcode'", TextView.class);
    target.llVerification = Utils.findRequiredViewAsType(source, R.id.ll_verification, "field 'llVerification'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
  }

  /**
   * Clearing target before touching the fields means a repeated call fails with the "already
   * cleared" error rather than running twice.
   */
  @Override
  public void unbind() {
    HomeGroupMemberEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, including the layout rows that the activity never
    // uses, so the activity holds no views after unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.etName = null;
    target.llName = null;
    target.etIdcard = null;
    target.llIdCard = null;
    target.etPhone = null;
    target.llPhone = null;
    target.etVerificationCode = null;
    target.btnGetcode = null;
    target.llVerification = null;
    target.btnSubmit = null;
    target.btnDelete = null;
  }
}
