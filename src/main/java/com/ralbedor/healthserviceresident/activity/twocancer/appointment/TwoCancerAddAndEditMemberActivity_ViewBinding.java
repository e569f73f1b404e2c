/*
 * Binds the one annotated view of TwoCancerAddAndEditMemberActivity, btnDelete, from the layout
 * and clears it on unbind(); the activity's other views are looked up by findViewById instead.
 */
package com.ralbedor.healthserviceresident.activity.twocancer.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class TwoCancerAddAndEditMemberActivity_ViewBinding implements Unbinder {
  private TwoCancerAddAndEditMemberActivity target;

  @UiThread
  public TwoCancerAddAndEditMemberActivity_ViewBinding(TwoCancerAddAndEditMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoCancerAddAndEditMemberActivity_ViewBinding(TwoCancerAddAndEditMemberActivity target,
      View source) {
    this.target = target;

    // Throws if btn_delete is missing or is not a TextView.
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoCancerAddAndEditMemberActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDelete = null;
  }
}
