/*
 * Binds FamilySignPayActivity's @BindView fields to views in its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the root, so it must run after
 * setContentView. The two-argument constructor looks up each id under source with
 * Utils.findRequiredViewAsType, which fails at bind time if a view is missing or has the wrong
 * type. unbind nulls every field and can be called only once.
 */
package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class FamilySignPayActivity_ViewBinding implements Unbinder {
  private FamilySignPayActivity target;

  @UiThread
  public FamilySignPayActivity_ViewBinding(FamilySignPayActivity target) {
    // getDecorView covers the whole window, so ids from the content layout and the toolbar are all
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilySignPayActivity_ViewBinding(FamilySignPayActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if this id is missing or has the wrong
    // view type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCountTime = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'tvCountTime'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.cbZhifubao = Utils.findRequiredViewAsType(source, R.id.cb_zhifubao, "field 'cbZhifubao'", CheckBox.class);
    target.llZhifubao = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao, "field 'llZhifubao'", LinearLayout.class);
    target.cbWeixin = Utils.findRequiredViewAsType(source, R.id.cb_weixin, "field 'cbWeixin'", CheckBox.class);
    target.llWeixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilySignPayActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to its views; any later use of these
    // fields in the activity throws NullPointerException.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvDept = null;
    target.tvHospital = null;
    target.tvPrice = null;
    target.tvCountTime = null;
    target.ivIcon = null;
    target.cbZhifubao = null;
    target.llZhifubao = null;
    target.cbWeixin = null;
    target.llWeixin = null;
    target.tvConfirm = null;
  }
}
