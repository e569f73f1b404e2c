/*
 * Binds PersonalSetActivity's views with ButterKnife. The constructor fills two text-view fields
 * on the activity and sends clicks from five other views to the activity's single onClick, which
 * tells them apart by the clicked view. Those five views are kept here only so unbind can detach
 * their listeners. unbind may run once, and it leaves the bound fields null.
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

public class PersonalSetActivity_ViewBinding implements Unbinder {
  private PersonalSetActivity target;

  private View tvMessageWarnView;
  private View tvChatView;
  private View tvAboutView;
  private View tvExitView;
  private View tvPrivacyView;

  @UiThread
  public PersonalSetActivity_ViewBinding(PersonalSetActivity target) {
    // With no explicit root, the window's decor view is searched, so every id must be somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalSetActivity_ViewBinding(final PersonalSetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_message_warn, "method 'onClick'");
    tvMessageWarnView = view;
    // The debouncing listener drops a click that lands while an earlier click is still being
    // dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onClick'");
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    tvPrivacyView = view;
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
    PersonalSetActivity target = this.target;
    // A second unbind fails here instead of reaching the fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvSave = null;

    // Clearing the listeners frees the views from the anonymous listeners, which each hold the
    // activity.
    tvMessageWarnView.setOnClickListener(null);
    tvMessageWarnView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
  }
}
