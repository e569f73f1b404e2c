/*
 * Connects PersonalChatSettingActivity's annotated fields and handlers to views found under a
 * source view, and later detaches them. The constructor looks up each id, stores the view into the
 * target's field, keeps its own reference for the views that get listeners, and installs a
 * listener that forwards to the target's onClick or onCheckedChanged. unbind clears the target
 * fields first and then those listeners, and it may run only once.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class PersonalChatSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings are already cleared.
   */
  private PersonalChatSettingActivity target;

  /**
   * This field and the three below keep the listened-to views (rlty_bg, rlty_clear_record, then
   * the headphone and enter-key checkboxes) so unbind can still remove their listeners after the
   * target's fields are nulled.
   */
  private View view2131297326;

  private View view2131297331;

  private View view2131296506;

  private View view2131296505;

  @UiThread
  public PersonalChatSettingActivity_ViewBinding(PersonalChatSettingActivity target) {
    // The activity window's decor view is the search root, so every bound id must be in that
    // hierarchy; findRequiredView throws when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalChatSettingActivity_ViewBinding(final PersonalChatSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The untyped view is kept for the listener and the cast one is kept for the target field. The
    // description strings name the field and method only for the error message when a lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.rlty_bg, "field 'rlty_bg' and method 'onClick'");
    target.rlty_bg = Utils.castView(view, R.id.rlty_bg, "field 'rlty_bg'", RelativeLayout.class);
    view2131297326 = view;
    // A debouncing listener ignores further clicks until its reset runs, so a quick double tap on
    // a row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlty_clear_record, "field 'rlty_clear_record' and method 'onClick'");
    target.rlty_clear_record = Utils.castView(view, R.id.rlty_clear_record, "field 'rlty_clear_record'", RelativeLayout.class);
    view2131297331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ch_switch_open_use_headphone, "field 'ch_switch_open_use_headphone' and method 'onCheckedChanged'");
    target.ch_switch_open_use_headphone = Utils.castView(view, R.id.ch_switch_open_use_headphone, "field 'ch_switch_open_use_headphone'", CheckBox.class);
    view2131296506 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ch_switch_open_use_enterkey, "field 'ch_switch_open_use_enterkey' and method 'onCheckedChanged'");
    target.ch_switch_open_use_enterkey = Utils.castView(view, R.id.ch_switch_open_use_enterkey, "field 'ch_switch_open_use_enterkey'", CheckBox.class);
    view2131296505 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // touching cleared views.
    PersonalChatSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rlty_bg = null;
    target.rlty_clear_record = null;
    target.ch_switch_open_use_headphone = null;
    target.ch_switch_open_use_enterkey = null;

    // Listeners are removed through the kept references, because the target's fields were already
    // set to null above.
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
    view2131297331.setOnClickListener(null);
    view2131297331 = null;
    ((CompoundButton) view2131296506).setOnCheckedChangeListener(null);
    view2131296506 = null;
    ((CompoundButton) view2131296505).setOnCheckedChangeListener(null);
    view2131296505 = null;
  }
}
