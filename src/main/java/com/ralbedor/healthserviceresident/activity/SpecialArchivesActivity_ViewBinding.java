/*
 * Generated ButterKnife binder for SpecialArchivesActivity. It finds the toolbar title, divider,
 * tab layout and view pager under a root view and stores them on the activity. unbind sets those
 * four fields back to null.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class SpecialArchivesActivity_ViewBinding implements Unbinder {
  private SpecialArchivesActivity target;

  @UiThread
  public SpecialArchivesActivity_ViewBinding(SpecialArchivesActivity target) {
    // Defaults the search root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialArchivesActivity_ViewBinding(SpecialArchivesActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The divider is bound as a plain View, since the activity only changes its visibility.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialArchivesActivity target = this.target;
    // Unbinding twice throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.viewDivider = null;
    target.slidingTabs = null;
    target.viewpager = null;
  }
}
