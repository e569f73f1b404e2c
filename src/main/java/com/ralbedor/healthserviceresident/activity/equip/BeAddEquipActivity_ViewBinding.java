/*
 * Connects BeAddEquipActivity to its layout. It stores the toolbar title view and routes clicks on
 * the buy and commit views to buy and goScan through debouncing listeners. unbind clears the field
 * and both listeners, and throws if it is called a second time.
 */
package com.ralbedor.healthserviceresident.activity.equip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class BeAddEquipActivity_ViewBinding implements Unbinder {
  private BeAddEquipActivity target;

  private View tvBuyView;
  private View btnCommitView;

  @UiThread
  public BeAddEquipActivity_ViewBinding(BeAddEquipActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeAddEquipActivity_ViewBinding(final BeAddEquipActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Fails with the quoted description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'buy'");
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'goScan'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goScan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeAddEquipActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;

    // Detaching listeners keeps late clicks from reaching the released activity.
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
