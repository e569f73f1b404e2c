/*
 * Looks up six of SignServiceActivity's views in a view tree and assigns them to its fields:
 * title, select-all check box, old and new price, confirm text and service list. Clicks on the
 * reload area and the refresh view both go to the activity's single onClick, which must tell them
 * apart by the view it receives. unbind clears the fields and detaches both listeners. A second
 * unbind throws.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

/**
 * Binds SignServiceActivity's views and its reload and refresh clicks, as ButterKnife generates it.
 */
public class SignServiceActivity_ViewBinding implements Unbinder {
    private SignServiceActivity target;

    /**
     * Kept only so unbind can remove the reload area's click listener.
     */
    private View view_reload;

    /**
     * Kept only so unbind can remove the refresh view's click listener.
     */
    private View view_refresh;

    @UiThread
    public SignServiceActivity_ViewBinding(SignServiceActivity target) {
        // Searches the whole window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignServiceActivity_ViewBinding(final SignServiceActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cbSelectAll'", CheckBox.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
        // tvSure is only assigned as a field here; no click handler is wired to it.
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
        target.lvSignservice = Utils.findRequiredViewAsType(source, R.id.lv_signservice, "field 'lvSignservice'", ListView.class);
        // The same id lookup is done as a plain View because only a click is needed, not a typed
        // field.
        view_reload = Utils.findRequiredView(source, R.id.ll_reload, "method 'onClick'");
        view_reload.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Routed to the same onClick as reload. Both listeners debounce, so quick repeated taps
        // reach onClick once.
        view_refresh = Utils.findRequiredView(source, R.id.refresh, "method 'onClick'");
        view_refresh.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignServiceActivity target = this.target;
        // target is nulled on the first unbind, so calling it again ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.cbSelectAll = null;
        target.tvOldPrice = null;
        target.tvNewPrice = null;
        target.tvSure = null;
        target.lvSignservice = null;

        // Listeners are removed before the references are dropped, so the views stop pointing back
        // to the activity.
        view_reload.setOnClickListener(null);
        view_reload = null;
        view_refresh.setOnClickListener(null);
        view_refresh = null;
    }
}
