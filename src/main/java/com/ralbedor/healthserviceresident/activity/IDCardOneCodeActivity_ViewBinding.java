/*
 * Binds IDCardOneCodeActivity's annotated fields to views found by id in a source view, and clears
 * them again in unbind. No listeners are attached, so unbind has only fields to null.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class IDCardOneCodeActivity_ViewBinding implements Unbinder {
  private IDCardOneCodeActivity target;

  @UiThread
  public IDCardOneCodeActivity_ViewBinding(IDCardOneCodeActivity target) {
    // The default source is the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDCardOneCodeActivity_ViewBinding(IDCardOneCodeActivity target, View source) {
    this.target = target;

    // A lookup fails with the quoted field name in its message if the id is missing or has a
    // different view type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvIdcardName = Utils.findRequiredViewAsType(source, R.id.tv_idcard_name, "field 'tvIdcardName'", TextView.class);
    target.tvIdcardSex = Utils.findRequiredViewAsType(source, R.id.tv_idcard_sex, "field 'tvIdcardSex'", TextView.class);
    target.tvIdcardSource = Utils.findRequiredViewAsType(source, R.id.tv_idcard_source, "field 'tvIdcardSource'", TextView.class);
    target.ivQRcode = Utils.findRequiredViewAsType(source, R.id.iv_QRcode, "field 'ivQRcode'", ImageView.class);
    // Binding linearBGCard as a RelativeLayout does not fix its layout params class, which comes
    // from its parent.
    target.linearBGCard = Utils.findRequiredViewAsType(source, R.id.ll_linearBGCard, "field 'linearBGCard'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IDCardOneCodeActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvIdcardName = null;
    target.tvIdcardSex = null;
    target.tvIdcardSource = null;
    target.ivQRcode = null;
    target.linearBGCard = null;
  }
}
