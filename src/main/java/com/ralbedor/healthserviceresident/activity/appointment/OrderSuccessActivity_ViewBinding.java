/*
 * Looks up the order-success screen's fourteen views in a view tree and stores them in the
 * activity's fields. It also routes clicks on btn_navigation to the activity's onClick through a
 * debouncing listener. The button is kept in this object as well, so unbind can detach the
 * listener after the activity's fields are cleared. unbind works only once, and a second call
 * throws.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class OrderSuccessActivity_ViewBinding implements Unbinder {
    private OrderSuccessActivity target;

    /**
     * Kept apart from target.btnNavigation because unbind nulls that field before it removes the
     * listener.
     */
    private View btnNavigationView;

    @UiThread
    public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
        // The decor view only contains these ids once the activity has set its content view, so
        // construction must come after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSuccessActivity_ViewBinding(final OrderSuccessActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvSuccessInfo = Utils.findRequiredViewAsType(source, R.id.tv_successInfo, "field 'tvSuccessInfo'", TextView.class);
        target.tv_appointmentNumber = Utils.findRequiredViewAsType(source, R.id.tv_appointmentNumber, "field 'tv_appointmentNumber'", TextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_orderDate, "field 'tvOrderDate'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderPrice, "field 'tvOrderPrice'", TextView.class);
        target.tvOrderPayWay = Utils.findRequiredViewAsType(source, R.id.tv_orderPayWay, "field 'tvOrderPayWay'", TextView.class);
        target.tvOrderPerson = Utils.findRequiredViewAsType(source, R.id.tv_orderPerson, "field 'tvOrderPerson'", TextView.class);
        target.tv_treatmentCard = Utils.findRequiredViewAsType(source, R.id.tv_treatmentCard, "field 'tv_treatmentCard'", TextView.class);
        target.tvMedicalFee = Utils.findRequiredViewAsType(source, R.id.tv_medicalFee, "field 'tvMedicalFee'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        View view;
        // The button is found as a plain View first, so that the same reference can be cast for
        // the field and kept for the listener. The message names both the field and the method
        // that depend on it.
        view = Utils.findRequiredView(source, R.id.btn_navigation, "field 'btnNavigation' and method 'onClick'");
        target.btnNavigation = Utils.castView(view, R.id.btn_navigation, "field 'btnNavigation'", Button.class);
        btnNavigationView = view;
        // The debouncing listener ignores a click that comes before the previous one has been
        // released on the main thread. A quick double tap therefore starts the payment screen only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'tvInfo2'", TextView.class);
        target.llAppointOrder = Utils.findRequiredViewAsType(source, R.id.ll_appoint_order, "field 'llAppointOrder'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSuccessActivity target = this.target;
        // A second unbind throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvSuccessInfo = null;
        target.tv_appointmentNumber = null;
        target.tvOrderDate = null;
        target.tvOrderTime = null;
        target.tvOrderPrice = null;
        target.tvOrderPayWay = null;
        target.tvOrderPerson = null;
        target.tv_treatmentCard = null;
        target.tvMedicalFee = null;
        target.toolbarTitle = null;
        target.btnNavigation = null;
        target.tvInfo2 = null;
        target.llAppointOrder = null;

        // Removing the listener releases the anonymous listener's hold on the activity, which
        // would otherwise stay reachable through the button.
        btnNavigationView.setOnClickListener(null);
        btnNavigationView = null;
    }
}
