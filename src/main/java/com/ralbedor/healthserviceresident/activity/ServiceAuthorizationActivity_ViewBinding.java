/*
 * Binds the authorization screen's views to its annotated fields and clears them again. The
 * constructor looks up each id in source and assigns the matching field of the activity; unbind
 * nulls the same eight fields.
 */
package com.ralbedor.healthserviceresident.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class ServiceAuthorizationActivity_ViewBinding implements Unbinder {
    private ServiceAuthorizationActivity target;

    /**
     * findRequiredViewAsType throws if an id is missing from the layout or the view has another
     * type, and names the quoted field in the error.
     */
    public ServiceAuthorizationActivity_ViewBinding(ServiceAuthorizationActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvAuthorization = Utils.findRequiredViewAsType(source, R.id.tv_authorization, "field 'tvAuthorization'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    }

    @Override
    public void unbind() {
        ServiceAuthorizationActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity holds no references to the old views, and any later use of
        // these fields throws NullPointerException.
        target.toolbarTitle = null;
        target.ivRight = null;
        target.tvSave = null;
        target.toolbar = null;
        target.tvAuthorization = null;
        target.tvCancel = null;
        target.btnAgree = null;
        target.tvNotice = null;
    }
}
