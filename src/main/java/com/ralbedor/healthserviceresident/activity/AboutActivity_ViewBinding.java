/*
 * Connects AboutActivity's annotated fields and click handler to its views. The constructor finds
 * each view under the given root, stores it on the activity and attaches a click listener; unbind
 * clears them again and must be called only once after construction.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View rltyCheckNewVersionView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no root given, views are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tv_cur_version = Utils.findRequiredViewAsType(source, R.id.tv_cur_version, "field 'tv_cur_version'", TextView.class);
    // The view is kept in a field so unbind can remove its listener; a missing id makes
    // ButterKnife throw with the field and method named in the message.
    view = Utils.findRequiredView(source, R.id.rlty_check_new_version, "field 'rlty_check_new_version' and method 'onClick'");
    target.rlty_check_new_version = Utils.castView(view, R.id.rlty_check_new_version, "field 'rlty_check_new_version'", RelativeLayout.class);
    rltyCheckNewVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tv_cur_version = null;
    target.rlty_check_new_version = null;

    rltyCheckNewVersionView.setOnClickListener(null);
    rltyCheckNewVersionView = null;
  }
}
