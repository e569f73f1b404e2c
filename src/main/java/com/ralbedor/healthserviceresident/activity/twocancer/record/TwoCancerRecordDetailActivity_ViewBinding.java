/*
 * Binds fourteen view fields of the record detail activity to their layout ids and clears them on
 * unbind. The constructor performs every lookup at once, so it must run after the activity's
 * content view is set. unbind may be called only once per binding.
 */
package com.ralbedor.healthserviceresident.activity.twocancer.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class TwoCancerRecordDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null afterwards marks the binding as spent.
     */
    private TwoCancerRecordDetailActivity target;

    @UiThread
    public TwoCancerRecordDetailActivity_ViewBinding(TwoCancerRecordDetailActivity target) {
        // The single-argument form searches the window's decor view, which holds the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TwoCancerRecordDetailActivity_ViewBinding(TwoCancerRecordDetailActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another class throws, with the
        // quoted field name in the message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvQrcode = Utils.findRequiredViewAsType(source, R.id.tv_qrcode, "field 'tvQrcode'", TextView.class);
        target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
        target.tvInfoPrice = Utils.findRequiredViewAsType(source, R.id.tv_info_price, "field 'tvInfoPrice'", TextView.class);
        target.tvInfoAge = Utils.findRequiredViewAsType(source, R.id.tv_info_age, "field 'tvInfoAge'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_orgName, "field 'tvOrgName'", TextView.class);
        target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_orgAddress, "field 'tvOrgAddress'", TextView.class);
        target.tvOrgNotice = Utils.findRequiredViewAsType(source, R.id.tv_orgNotice, "field 'tvOrgNotice'", TextView.class);
        target.tvOrgOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orgOrderTime, "field 'tvOrgOrderTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TwoCancerRecordDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target was already
        // nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is nulled so the activity no longer holds references to the views once
        // unbound.
        target.toolbarTitle = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvAge = null;
        target.tvPhone = null;
        target.tvQrcode = null;
        target.tvInfoTitle = null;
        target.tvInfoPrice = null;
        target.tvInfoAge = null;
        target.tvDetail = null;
        target.tvOrgName = null;
        target.tvOrgAddress = null;
        target.tvOrgNotice = null;
        target.tvOrgOrderTime = null;
    }
}
