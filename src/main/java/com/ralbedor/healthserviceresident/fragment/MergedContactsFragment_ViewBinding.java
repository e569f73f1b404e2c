/*
 * Finds the fragment's three bound views by id in the given root view, failing if any one is
 * missing or of the wrong type, and nulls those fields again on unbind.
 */
package com.ralbedor.healthserviceresident.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.SideBar;

public class MergedContactsFragment_ViewBinding implements Unbinder {
  private MergedContactsFragment target;

  @UiThread
  public MergedContactsFragment_ViewBinding(MergedContactsFragment target, View source) {
    this.target = target;

    target.tv_dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'tv_dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sideBar'", SideBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_contacts, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MergedContactsFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of repeating
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dialog = null;
    target.sideBar = null;
    target.mRecyclerView = null;
  }
}
