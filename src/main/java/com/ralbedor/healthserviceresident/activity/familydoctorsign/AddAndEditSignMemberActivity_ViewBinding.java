/*
 * Connects AddAndEditSignMemberActivity's annotated view fields to the views in its layout, and
 * disconnects them again. The constructor looks up each id under a root view and assigns the
 * result to the field named in the message. unbind sets every one of those fields to null and
 * works only once.
 */
package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

/**
 * Holds the target only between construction and unbind; a null target marks this binding as
 * already cleared.
 */
public class AddAndEditSignMemberActivity_ViewBinding implements Unbinder {
    private AddAndEditSignMemberActivity target;

    @UiThread
    public AddAndEditSignMemberActivity_ViewBinding(AddAndEditSignMemberActivity target) {
        // When no root is given, the search uses the window's decor view, so the content view must
        // already be set before this is constructed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAndEditSignMemberActivity_ViewBinding(AddAndEditSignMemberActivity target, View source) {
        // Stored first so that unbind can find the activity later and check whether it has already
        // cleared it.
        this.target = target;

        // Each lookup fails at once if the id is missing or the view has a different type, and the
        // error names the field.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvSelectName = Utils.findRequiredViewAsType(source, R.id.tv_select_name, "field 'tvSelectName'", TextView.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
        target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_idCard, "field 'llIdCard'", LinearLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.rbHousehold = Utils.findRequiredViewAsType(source, R.id.rb_household, "field 'rbHousehold'", RadioButton.class);
        target.rbNoHousehold = Utils.findRequiredViewAsType(source, R.id.rb_no_household, "field 'rbNoHousehold'", RadioButton.class);
        target.llResidentType = Utils.findRequiredViewAsType(source, R.id.ll_resident_type, "field 'llResidentType'", LinearLayout.class);
        target.tvServiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_service_address, "field 'tvServiceAddress'", TextView.class);
        // This lookup has no type check because the field is a plain View.
        target.viewDivider1 = Utils.findRequiredView(source, R.id.view_divider1, "field 'viewDivider1'");
        target.llServiceAddress = Utils.findRequiredViewAsType(source, R.id.ll_service_address, "field 'llServiceAddress'", LinearLayout.class);
        target.tvServiceStreet = Utils.findRequiredViewAsType(source, R.id.tv_service_street, "field 'tvServiceStreet'", TextView.class);
        target.llServiceStreet = Utils.findRequiredViewAsType(source, R.id.ll_service_street, "field 'llServiceStreet'", LinearLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAndEditSignMemberActivity target = this.target;
        // A second unbind throws rather than passing silently, because the target has already been
        // dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before the fields are cleared makes any later call hit the check
        // above.
        this.target = null;

        // These are the same fields that the constructor set, so no view references are left on
        // the activity.
        target.toolbarTitle = null;
        target.ivRight = null;
        target.tvSave = null;
        target.toolbar = null;
        target.tvSelectName = null;
        target.llName = null;
        target.tvIdcard = null;
        target.llIdCard = null;
        target.tvPhone = null;
        target.llPhone = null;
        target.rbHousehold = null;
        target.rbNoHousehold = null;
        target.llResidentType = null;
        target.tvServiceAddress = null;
        target.viewDivider1 = null;
        target.llServiceAddress = null;
        target.tvServiceStreet = null;
        target.llServiceStreet = null;
        target.tvAddress = null;
        target.btnSubmit = null;
        target.btnDelete = null;
    }
}
