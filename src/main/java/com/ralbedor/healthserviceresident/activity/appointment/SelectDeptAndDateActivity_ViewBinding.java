/*
 * Connects SelectDeptAndDateActivity's view fields to the views of its layout and later detaches
 * them. The constructor looks up each id under a root view and assigns the result straight into
 * the activity's fields, so those fields must be visible to this package. unbind() nulls the same
 * fields and can succeed only once per instance.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class SelectDeptAndDateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); the null check in unbind() uses it to
   * reject a second call.
   */
  private SelectDeptAndDateActivity target;

  @UiThread
  public SelectDeptAndDateActivity_ViewBinding(SelectDeptAndDateActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // view must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDeptAndDateActivity_ViewBinding(SelectDeptAndDateActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException quoting the field name if the id is absent or
    // the view has another class, and the first failure leaves the fields after it unset.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSelectDept = Utils.findRequiredViewAsType(source, R.id.tv_select_dept, "field 'tvSelectDept'", TextView.class);
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    target.cbSpec = Utils.findRequiredViewAsType(source, R.id.cb_spec, "field 'cbSpec'", CheckBox.class);
    target.cbNormal = Utils.findRequiredViewAsType(source, R.id.cb_normal, "field 'cbNormal'", CheckBox.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.llSpec = Utils.findRequiredViewAsType(source, R.id.ll_spec, "field 'llSpec'", LinearLayout.class);
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDeptAndDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind() reaches the check above instead of running
    // again.
    this.target = null;

    // After this the activity keeps no references to the bound views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvSelectDept = null;
    target.tvSelectDate = null;
    target.cbSpec = null;
    target.cbNormal = null;
    target.tvConfirm = null;
    target.tvRule = null;
    target.llSpec = null;
    target.llNormal = null;
  }
}
