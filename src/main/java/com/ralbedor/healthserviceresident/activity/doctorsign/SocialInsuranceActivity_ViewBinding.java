/*
 * Connects SocialInsuranceActivity's annotated fields and click method to the views in its layout.
 * The constructor looks up each required view by id, stores it in the activity's package-visible
 * field, and attaches debouncing listeners to both buttons that call target.onClick. unbind
 * reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class SocialInsuranceActivity_ViewBinding implements Unbinder {
  /**
   * target is held until unbind. The two button views are kept separately so their listeners can
   * be removed later.
   */
  private SocialInsuranceActivity target;

  private View viewSendCode;
  private View viewSure;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  @UiThread
  public SocialInsuranceActivity_ViewBinding(SocialInsuranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialInsuranceActivity_ViewBinding(final SocialInsuranceActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout, and the quoted text names
    // the field in the error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.personal_cash_layout = Utils.findRequiredView(source, R.id.personal_cash_layout, "field 'personal_cash_layout'");
    target.personal_social_security_account_layout = Utils.findRequiredView(source, R.id.personal_social_security_account_layout, "field 'personal_social_security_account_layout'");
    target.social_security_subsidies_layout = Utils.findRequiredView(source, R.id.social_security_subsidies_layout, "field 'social_security_subsidies_layout'");
    target.financial_subsidy_layout = Utils.findRequiredView(source, R.id.financial_subsidy_layout, "field 'financial_subsidy_layout'");
    target.total_account_layout = Utils.findRequiredView(source, R.id.total_account_layout, "field 'total_account_layout'");
    target.llty_tip = Utils.findRequiredView(source, R.id.llty_tip, "field 'llty_tip'");
    target.verification_code_layout = Utils.findRequiredView(source, R.id.verification_code_layout, "field 'verification_code_layout'");
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // Each button is looked up once, and that one view is used both for the typed field and for
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btn_send_code' and method 'onClick'");
    target.btn_send_code = Utils.castView(view, R.id.btn_send_code, "field 'btn_send_code'", TextView.class);
    viewSendCode = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clearing target first makes a second unbind throw instead of clearing fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    SocialInsuranceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.personal_cash_layout = null;
    target.personal_social_security_account_layout = null;
    target.social_security_subsidies_layout = null;
    target.financial_subsidy_layout = null;
    target.total_account_layout = null;
    target.llty_tip = null;
    target.verification_code_layout = null;
    target.tvTip = null;
    target.btn_send_code = null;
    target.btn_sure = null;

    // Removing the listeners stops them from calling back into the activity after unbinding.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
