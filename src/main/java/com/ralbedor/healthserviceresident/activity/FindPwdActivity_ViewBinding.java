/*
 * Connects FindPwdActivity's annotated fields to views in a layout and routes clicks on the modify
 * and get-code buttons to the activity's onClick. The constructor fills the fields, and unbind
 * clears them and removes both click listeners. The two button views are kept in fields so unbind
 * can detach their listeners afterwards.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.ClearEditText;

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  private View btnModifyView;
  private View btnGetcodeView;

  /**
   * Uses the activity window's decor view as the root in which every id is looked up.
   */
  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view has the wrong type, so a
    // layout without any of these views fails here instead of later with a null field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", ClearEditText.class);
    target.et_verification_code = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'et_verification_code'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_Modify, "field 'btn_Modify' and method 'onClick'");
    target.btn_Modify = Utils.castView(view, R.id.btn_Modify, "field 'btn_Modify'", Button.class);
    btnModifyView = view;
    // The debouncing listener ignores clicks that follow each other too quickly, so a fast double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btn_getcode' and method 'onClick'");
    target.btn_getcode = Utils.castView(view, R.id.btn_getcode, "field 'btn_getcode'", TextView.class);
    btnGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBeSurePwd = Utils.findRequiredViewAsType(source, R.id.et_beSurePwd, "field 'etBeSurePwd'", ClearEditText.class);
    target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
  }

  /**
   * Can run only once per binding: a second call throws, because target is cleared at the start of
   * the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    FindPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.et_phone = null;
    target.et_pwd = null;
    target.et_verification_code = null;
    target.btn_Modify = null;
    target.btn_getcode = null;
    target.etBeSurePwd = null;
    target.ivRight1 = null;

    btnModifyView.setOnClickListener(null);
    btnModifyView = null;
    btnGetcodeView.setOnClickListener(null);
    btnGetcodeView = null;
  }
}
