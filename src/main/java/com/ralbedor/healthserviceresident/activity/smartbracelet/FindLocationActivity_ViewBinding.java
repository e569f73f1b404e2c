/*
 * Assigns FindLocationActivity's five ButterKnife-bound view fields by looking up each id in a
 * view tree and checking it against the field's type, and clears them again on unbind. The
 * one-argument constructor uses the activity window's decor view as that tree.
 */
package com.ralbedor.healthserviceresident.activity.smartbracelet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.ralbedor.healthserviceresident.R;

public class FindLocationActivity_ViewBinding implements Unbinder {
  private FindLocationActivity target;

  @UiThread
  public FindLocationActivity_ViewBinding(FindLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindLocationActivity_ViewBinding(FindLocationActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, and the quoted field name goes into
    // that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", TextureMapView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.btnOperation = Utils.findRequiredViewAsType(source, R.id.btn_operation, "field 'btnOperation'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindLocationActivity target = this.target;
    // target doubles as the bound flag: it is nulled before the fields, so a second unbind reaches
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mMapView = null;
    target.tvTitle = null;
    target.tvNotice = null;
    target.btnOperation = null;
  }
}
