/*
 * Generated ButterKnife binder for ScanQRCodeLoginActivity. The constructor finds the three
 * TextViews and the close view under a root view and stores the TextViews on the activity. It also
 * routes clicks from the close, login and cancel views to the activity's onClick. unbind reverses
 * all of this.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class ScanQRCodeLoginActivity_ViewBinding implements Unbinder {
  private ScanQRCodeLoginActivity target;

  /**
   * Kept only so unbind can remove the cancel view's listener. view2131297745 and view2131297616
   * do the same for the login and close views.
   */
  private View view2131297602;

  private View view2131297745;

  private View view2131297616;

  @UiThread
  public ScanQRCodeLoginActivity_ViewBinding(ScanQRCodeLoginActivity target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQRCodeLoginActivity_ViewBinding(final ScanQRCodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // A required id that is missing from the layout throws, and the quoted description appears in
    // the message.
    target.tv_login_msg = Utils.findRequiredViewAsType(source, R.id.tv_login_msg, "field 'tv_login_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_login, "field 'tv_cancel_login' and method 'onClick'");
    target.tv_cancel_login = Utils.castView(view, R.id.tv_cancel_login, "field 'tv_cancel_login'", TextView.class);
    view2131297602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view2131297745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close view gets a click listener but no field on the activity, because the activity
    // declares none for it.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    view2131297616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQRCodeLoginActivity target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_login_msg = null;
    target.tv_cancel_login = null;
    target.tv_login = null;

    // Clearing the listeners drops the views' references to the target activity.
    view2131297602.setOnClickListener(null);
    view2131297602 = null;
    view2131297745.setOnClickListener(null);
    view2131297745 = null;
    view2131297616.setOnClickListener(null);
    view2131297616 = null;
  }
}
