/*
 * Connects DoctorsGroupListForShowActivity's annotated fields to views found under a root view,
 * and routes clicks on the cancel view to the activity's onClick. Construction fills every field;
 * unbind must then be called once to drop the view references and the listener, and a second call
 * throws.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.SearchEditText;

public class DoctorsGroupListForShowActivity_ViewBinding implements Unbinder {
  private DoctorsGroupListForShowActivity target;

  private View tvCancelView;

  @UiThread
  public DoctorsGroupListForShowActivity_ViewBinding(DoctorsGroupListForShowActivity target) {
    // With no root given, the window's decor view is searched, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorsGroupListForShowActivity_ViewBinding(final DoctorsGroupListForShowActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.et_searchText = Utils.findRequiredViewAsType(source, R.id.et_searchText, "field 'et_searchText'", SearchEditText.class);
    View view;
    // One lookup serves both the field and the click binding, and the view is kept so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // DebouncingOnClickListener drops clicks that follow another too closely before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_doctors_team, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorsGroupListForShowActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.et_searchText = null;
    target.tvCancel = null;
    target.tv_street = null;
    target.mRecyclerView = null;
    target.emptyView = null;
    target.emptyViewLinear = null;

    // Removing the listener stops the view from holding this binding and, through it, the
    // activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
