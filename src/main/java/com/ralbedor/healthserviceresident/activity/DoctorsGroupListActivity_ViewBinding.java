/*
 * Binds the annotated view fields of DoctorsGroupListActivity to views found in a source view, and
 * routes clicks on iv_right and tv_cancel to its onClick through debouncing listeners. The
 * one-argument constructor uses the window's decor view as that source. unbind nulls every bound
 * field, detaches both listeners and may run only once.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.SearchEditText;

public class DoctorsGroupListActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind nulls it; a null value marks the bindings as already cleared.
     */
    private DoctorsGroupListActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View viewSource;
    private View viewSource1;

    @UiThread
    public DoctorsGroupListActivity_ViewBinding(DoctorsGroupListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoctorsGroupListActivity_ViewBinding(final DoctorsGroupListActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // findRequiredView throws when the id is missing from source, and the description string
        // names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
        target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);

        viewSource = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does
        // not trigger onClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.et_searchText = Utils.findRequiredViewAsType(source, R.id.et_searchText, "field 'et_searchText'", SearchEditText.class);
        // The view variable is reused for the second clickable view; tv_cancel is bound to the
        // same onClick, which tells the two apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewSource1 = view;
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
        DoctorsGroupListActivity target = this.target;
        // A second call throws, because the first call already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarTitle = null;
        target.iv_right = null;
        target.et_searchText = null;
        target.tvCancel = null;
        target.tv_street = null;
        target.mRecyclerView = null;
        target.emptyView = null;
        target.emptyViewLinear = null;

        viewSource.setOnClickListener(null);
        viewSource = null;

        viewSource1.setOnClickListener(null);
        viewSource1 = null;
    }

}
