/*
 * Connects the annotated view fields of HealthEducationActivity to the views in its layout and
 * clears them again. The constructor looks up each view by id and assigns it, and unbind sets them
 * back to null.
 */
package com.ralbedor.healthserviceresident.activity.health_article;

import android.view.View;
import android.widget.TextView;

import android.support.v7.widget.Toolbar;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.PagerSlidingTabStrip;
import com.ralbedor.healthserviceresident.widget.SearchEditText;

public class HealthEducationActivity_ViewBinding implements Unbinder {
  private HealthEducationActivity target;

  /**
   * Each lookup fails with an error naming the field if the id is missing from source or the view
   * has another type, so a layout change shows up at bind time.
   */
  public HealthEducationActivity_ViewBinding(HealthEducationActivity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.activity_main_input_edittext2, "field 'searchEdittext'", SearchEditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  /**
   * target is cleared first, so a second call throws instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    HealthEducationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tabs = null;
    target.pager = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.searchEdittext = null;
    target.tvCancel = null;
  }
}
