/*
 * Assigns each of the activity's view fields by looking up its id in the layout, and clears them
 * again on unbind.
 */
package com.ralbedor.healthserviceresident.activity.twocancer.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class TwoCancerMemberManageActivity_ViewBinding implements Unbinder {
    private TwoCancerMemberManageActivity target;

    @UiThread
    public TwoCancerMemberManageActivity_ViewBinding(TwoCancerMemberManageActivity target) {
        // With no root given, views are looked up under the window's decor view, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TwoCancerMemberManageActivity_ViewBinding(TwoCancerMemberManageActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view is
        // of another type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.llAddMember = Utils.findRequiredViewAsType(source, R.id.ll_addMember, "field 'llAddMember'", LinearLayout.class);
        target.llAddCurrentMember = Utils.findRequiredViewAsType(source, R.id.ll_addCurrentMember, "field 'llAddCurrentMember'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TwoCancerMemberManageActivity target = this.target;
        // Unbinding twice is refused; target is nulled first so any later call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.llAddMember = null;
        target.llAddCurrentMember = null;
    }
}
