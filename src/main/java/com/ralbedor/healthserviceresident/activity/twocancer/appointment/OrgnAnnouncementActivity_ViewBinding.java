/*
 * Connects the view fields of OrgnAnnouncementActivity to the views with matching ids and later
 * clears them. Construction looks up all six views at once, and unbind() nulls them; it may run
 * only once per binding.
 */
package com.ralbedor.healthserviceresident.activity.twocancer.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class OrgnAnnouncementActivity_ViewBinding implements Unbinder {
  private OrgnAnnouncementActivity target;

  @UiThread
  public OrgnAnnouncementActivity_ViewBinding(OrgnAnnouncementActivity target) {
    // With no explicit source, views are searched under the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgnAnnouncementActivity_ViewBinding(OrgnAnnouncementActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the given class, and the quoted
    // field name identifies the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    target.tvOrgTel = Utils.findRequiredViewAsType(source, R.id.tv_org_tel, "field 'tvOrgTel'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgnAnnouncementActivity target = this.target;
    // target doubles as the bound flag, so a second unbind() call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvOrgName = null;
    target.tvOrgAddress = null;
    target.tvOrgTel = null;
    target.tvInfo = null;
  }
}
