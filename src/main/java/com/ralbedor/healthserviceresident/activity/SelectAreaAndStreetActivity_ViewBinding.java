/*
 * Generated ButterKnife binder. It looks up the toolbar title and the list view under a root view
 * and assigns them to the activity's fields. unbind clears both and throws IllegalStateException
 * if it is called a second time.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class SelectAreaAndStreetActivity_ViewBinding implements Unbinder {
  private SelectAreaAndStreetActivity target;

  @UiThread
  public SelectAreaAndStreetActivity_ViewBinding(SelectAreaAndStreetActivity target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAreaAndStreetActivity_ViewBinding(SelectAreaAndStreetActivity target, View source) {
    this.target = target;

    // Throws if either required view is missing from the layout.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.lvArea = Utils.findRequiredViewAsType(source, R.id.lv_area, "field 'lvArea'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAreaAndStreetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.lvArea = null;
  }
}
