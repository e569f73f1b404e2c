/*
 * Binds RegisterActivity's views with ButterKnife. The constructor fills the activity's eight view
 * fields and sends clicks on the code, register and return-to-login buttons to its shared onClick.
 * The three button views are kept here so unbind can detach their listeners. unbind may run only
 * once, and it leaves every bound field null.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View btnGetcodeView;
  private View btnRegisterView;
  private View btnReturnLoginView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view as the search root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.et_register_name = Utils.findRequiredViewAsType(source, R.id.et_register_name, "field 'et_register_name'", ClearEditText.class);
    target.et_register_phone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'et_register_phone'", ClearEditText.class);
    // The field and id names differ here: et_register_code is filled from
    // et_register_verification_code.
    target.et_register_code = Utils.findRequiredViewAsType(source, R.id.et_register_verification_code, "field 'et_register_code'", ClearEditText.class);
    // btn_getcode is both a field and a click source. The view is found once, cast to TextView for
    // the field, and the same instance gets the listener.
    View view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btn_getcode' and method 'onClick'");
    target.btn_getcode = Utils.castView(view, R.id.btn_getcode, "field 'btn_getcode'", TextView.class);
    btnGetcodeView = view;
    // The debouncing listener lets one of several rapid taps through, so a double tap does not
    // send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup throws if its id is missing, and the quoted name appears in that error.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    target.chState = Utils.findRequiredViewAsType(source, R.id.ch_state, "field 'chState'", CheckBox.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_return_login, "method 'onClick'");
    btnReturnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind twice throws instead of touching the views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_register_name = null;
    target.et_register_phone = null;
    target.et_register_code = null;
    target.btn_getcode = null;
    target.layoutContent = null;
    target.layoutBottom = null;
    target.chState = null;
    target.tvAgree = null;

    // Detaching the listeners frees the views from the anonymous listeners, which each hold the
    // activity.
    btnGetcodeView.setOnClickListener(null);
    btnGetcodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnReturnLoginView.setOnClickListener(null);
    btnReturnLoginView = null;
  }
}
