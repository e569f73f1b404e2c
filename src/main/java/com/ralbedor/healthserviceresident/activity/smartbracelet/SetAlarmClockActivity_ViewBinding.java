/*
 * Connects SetAlarmClockActivity to its layout: it fills the toolbarTitle field and routes clicks
 * on the type row, save button and delete button to the activity's onClick. The references kept
 * for those three views exist so that unbind can detach their listeners and release the activity.
 */
package com.ralbedor.healthserviceresident.activity.smartbracelet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class SetAlarmClockActivity_ViewBinding implements Unbinder {
  private SetAlarmClockActivity target;

  private View view2131296524;

  private View view2131296457;

  private View view2131296436;

  @UiThread
  public SetAlarmClockActivity_ViewBinding(SetAlarmClockActivity target) {
    // Binds against the window's decor view, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAlarmClockActivity_ViewBinding(final SetAlarmClockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks the id.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clock_type_layout, "method 'onClick'");
    view2131296524 = view;
    // The debouncing listener filters out repeated clicks that arrive back to back before
    // forwarding the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
    view2131296436 = view;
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
    SetAlarmClockActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;

    // Removing the listeners drops the views' references to the activity.
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
  }
}
