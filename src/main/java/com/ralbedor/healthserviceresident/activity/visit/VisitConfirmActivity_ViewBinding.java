/*
 * Connects VisitConfirmActivity's annotated fields and its onClick handler to the views of its
 * layout. The constructor looks up each required view, assigns it to the activity's field and
 * attaches debounced click listeners to the two buttons. It keeps the button views so that unbind
 * can later remove those listeners and null every field. unbind can run only once.
 */
package com.ralbedor.healthserviceresident.activity.visit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class VisitConfirmActivity_ViewBinding implements Unbinder {
  private VisitConfirmActivity target;

  private View btnConfirmView;
  private View btnNotYetSeenView;

  @UiThread
  public VisitConfirmActivity_ViewBinding(VisitConfirmActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitConfirmActivity_ViewBinding(final VisitConfirmActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups fail at bind time if a view id is missing or has the wrong type; the
    // quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tv_visit_info = Utils.findRequiredViewAsType(source, R.id.tv_visit_info, "field 'tv_visit_info'", TextView.class);
    target.et_visit_content = Utils.findRequiredViewAsType(source, R.id.et_visit_content, "field 'et_visit_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous click is still
    // being handled, then forwards the clicked view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_not_yet_seen, "field 'btn_not_yet_seen' and method 'onClick'");
    target.btn_not_yet_seen = Utils.castView(view, R.id.btn_not_yet_seen, "field 'btn_not_yet_seen'", Button.class);
    btnNotYetSeenView = view;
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
    VisitConfirmActivity target = this.target;
    // A second unbind call throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tv_visit_info = null;
    target.et_visit_content = null;
    target.btn_confirm = null;
    target.btn_not_yet_seen = null;

    // The listeners are removed through the stored button views, since the activity's button
    // fields were nulled above.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnNotYetSeenView.setOnClickListener(null);
    btnNotYetSeenView = null;
  }
}
