/*
 * Connects the fragment's annotated fields and its onClick handler to the views in an inflated
 * layout. The constructor looks up each required id in the given view and stores it in the
 * fragment, then attaches click listeners that forward to target.onClick; unbind reverses all of
 * this.
 */
package com.ralbedor.healthserviceresident.fragment.certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.ClearEditText;

public class CertificationFragment_ViewBinding implements Unbinder {
  private CertificationFragment target;

  /**
   * Each of these four fields keeps one clickable view so unbind can detach its listener.
   */
  private View view2131296304;

  private View view2131296777;

  private View view2131296439;

  private View view2131296433;

  @UiThread
  public CertificationFragment_ViewBinding(final CertificationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the quoted text names the field or method
    // in that error.
    target.name_layout = Utils.findRequiredView(source, R.id.name_layout, "field 'name_layout'");
    target.idcard_layout = Utils.findRequiredView(source, R.id.idcard_layout, "field 'idcard_layout'");
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'address_layout' and method 'onClick'");
    target.address_layout = view;
    view2131296304 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the fragment's
    // single onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_care_layout, "field 'health_care_layout' and method 'onClick'");
    target.health_care_layout = view;
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_verification_code = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'et_verification_code'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetvc' and method 'onClick'");
    // The view is cast to TextView to match the field's type; the description string is used if
    // that cast fails.
    target.btnGetvc = Utils.castView(view, R.id.btn_getcode, "field 'btnGetvc'", TextView.class);
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button gets only a listener because the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131296433 = view;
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
    CertificationFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_layout = null;
    target.idcard_layout = null;
    target.address_layout = null;
    target.health_care_layout = null;
    target.et_verification_code = null;
    target.btnGetvc = null;

    // Detaching the listeners drops their reference to the fragment through target.
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
  }
}
