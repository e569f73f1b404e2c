/*
 * Connects SetDisablePeriodActivity to its views. It fills the toolbarTitle field and routes
 * clicks on the start time, end time, save and delete views into the activity's single onClick. It
 * holds the activity and each clicked view so that unbind can detach the listeners and clear the
 * references. unbind may run only once per binding.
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

/**
 * Binds SetDisablePeriodActivity's views and its clicks, as ButterKnife generates it.
 */
public class SetDisablePeriodActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its nulling is what marks the binding as cleared.
     */
    private SetDisablePeriodActivity target;

    private View view_start_time_layout;

    private View view_end_time_layout;

    private View view_btn_save;

    private View view_btn_delete;

    @UiThread
    public SetDisablePeriodActivity_ViewBinding(SetDisablePeriodActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetDisablePeriodActivity_ViewBinding(final SetDisablePeriodActivity target, View source) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType fail when the id is absent from the layout.
        // The text is used in that failure message to name the missing member.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view_start_time_layout = Utils.findRequiredView(source, R.id.start_time_layout, "method 'onClick'");
        // The debouncing listener drops clicks that arrive in quick succession. All four views
        // call the same onClick, which must branch on the view's id.
        view_start_time_layout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_end_time_layout = Utils.findRequiredView(source, R.id.end_time_layout, "method 'onClick'");
        view_end_time_layout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_btn_save = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        view_btn_save.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_btn_delete = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
        view_btn_delete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetDisablePeriodActivity target = this.target;
        // A second unbind throws. The target is cleared before the fields so that the check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;

        // Removing the listener drops the anonymous class's hold on the activity before the view
        // reference is released.
        view_start_time_layout.setOnClickListener(null);
        view_start_time_layout = null;

        view_end_time_layout.setOnClickListener(null);
        view_end_time_layout = null;

        view_btn_save.setOnClickListener(null);
        view_btn_save = null;

        view_btn_delete.setOnClickListener(null);
        view_btn_delete = null;
    }
}
