/*
 * Binds FamilySignResultActivity's seven @BindView fields to their layout views and clears them.
 * Construction must come after setContentView, because the single-argument form searches the
 * window's decor view. Utils.findRequiredViewAsType makes each id mandatory, so a layout without
 * iv_right or tv_save fails even though the activity never uses them. unbind is one-shot and nulls
 * every field.
 */
package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class FamilySignResultActivity_ViewBinding implements Unbinder {
  private FamilySignResultActivity target;

  @UiThread
  public FamilySignResultActivity_ViewBinding(FamilySignResultActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilySignResultActivity_ViewBinding(FamilySignResultActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Required even though the activity does not use it; the layout must still contain this id as
    // an ImageView.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // The id tv_Msg is case-sensitive and must match the layout exactly.
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_Msg, "field 'tvMsg'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilySignResultActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields of an activity already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivRight = null;
    target.tvSave = null;
    target.toolbar = null;
    target.tvResult = null;
    target.tvMsg = null;
    target.btnSubmit = null;
  }
}
