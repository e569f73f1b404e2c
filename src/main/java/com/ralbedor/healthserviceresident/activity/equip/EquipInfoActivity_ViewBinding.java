/*
 * Connects EquipInfoActivity to its layout by looking up each text view by id and storing it in
 * the activity's fields; there are no click bindings. unbind sets those fields back to null and
 * throws if the bindings were already cleared.
 */
package com.ralbedor.healthserviceresident.activity.equip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class EquipInfoActivity_ViewBinding implements Unbinder {
  private EquipInfoActivity target;

  @UiThread
  public EquipInfoActivity_ViewBinding(EquipInfoActivity target) {
    // The decor view serves as the root when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipInfoActivity_ViewBinding(EquipInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view is of the
    // wrong type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // The layout id tv_channels feeds the field named tvChannel.
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channels, "field 'tvChannel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a repeated unbind hit the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.tvName = null;
    target.tvModel = null;
    target.tvBrand = null;
    target.tvType = null;
    target.tvCompany = null;
    target.tvCode = null;
    target.tvChannel = null;
  }
}
