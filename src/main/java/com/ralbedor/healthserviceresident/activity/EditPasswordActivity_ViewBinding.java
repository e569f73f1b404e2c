/*
 * Binds the password-editing screen's views onto the activity's fields. The constructor looks up
 * each view by id under a root view: the title, three ClearEditText inputs, three ImageViews and a
 * Button. Clicks on the three ImageViews and the Button are all forwarded to the activity's one
 * onClick(View). Every lookup is required, so the layout must already contain each id. unbind()
 * undoes the work exactly once: it nulls the fields, detaches the four listeners and drops the
 * kept views, and a second call throws.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.ClearEditText;

public class EditPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private EditPasswordActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener later; the field names
   * carry no other meaning.
   */
  private View view2131296887;

  private View view2131296888;

  private View view2131296889;

  private View view2131296416;

  @UiThread
  public EditPasswordActivity_ViewBinding(EditPasswordActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPasswordActivity_ViewBinding(final EditPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etOldPswd = Utils.findRequiredViewAsType(source, R.id.et_oldPswd, "field 'etOldPswd'", ClearEditText.class);
    // The untyped view is kept for the listener, while the cast copy goes into the activity's
    // field; the message names both uses for error reporting.
    view = Utils.findRequiredView(source, R.id.iv_right1, "field 'ivRight1' and method 'onClick'");
    target.ivRight1 = Utils.castView(view, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    view2131296887 = view;
    // A debouncing listener collapses rapid repeated taps, so one burst of taps reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners call the same onClick with the tapped view, so the activity must tell
        // them apart by view id.
        target.onClick(clicked);
      }
    });
    target.etNewPswd = Utils.findRequiredViewAsType(source, R.id.et_newPswd, "field 'etNewPswd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_right2, "field 'ivRight2' and method 'onClick'");
    target.ivRight2 = Utils.castView(view, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etBeSurePwd = Utils.findRequiredViewAsType(source, R.id.et_beSurePwd, "field 'etBeSurePwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_right3, "field 'ivRight3' and method 'onClick'");
    target.ivRight3 = Utils.castView(view, R.id.iv_right3, "field 'ivRight3'", ImageView.class);
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Modify, "field 'btnModify' and method 'onClick'");
    target.btnModify = Utils.castView(view, R.id.btn_Modify, "field 'btnModify'", Button.class);
    view2131296416 = view;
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
    EditPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the guard above instead of running twice.
    this.target = null;

    target.toolbarTitle = null;
    target.etOldPswd = null;
    target.ivRight1 = null;
    target.etNewPswd = null;
    target.ivRight2 = null;
    target.etBeSurePwd = null;
    target.ivRight3 = null;
    target.btnModify = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous classes that point back at the activity.
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
