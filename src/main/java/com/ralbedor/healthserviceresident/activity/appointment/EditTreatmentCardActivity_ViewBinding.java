/*
 * Binds the views of EditTreatmentCardActivity to its fields and sends taps on four views to its
 * onClick. The constructor finds each required view in the source view and assigns it to the
 * target's field. It keeps the four clickable views in fields so unbind can later detach their
 * listeners, and unbind then nulls every field. The constructor must run before the activity uses
 * its bound fields, and unbind may run only once.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.ClearEditText;

public class EditTreatmentCardActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as released.
     */
    private EditTreatmentCardActivity target;

    /**
     * The four clickable views are held here only so unbind can remove their listeners.
     */
    private View view7f0901ec;
    private View view7f0905e0;
    private View view7f090625;
    private View view7f0906d6;

    @UiThread
    public EditTreatmentCardActivity_ViewBinding(EditTreatmentCardActivity target) {
        // Without an explicit source view, views are searched in the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditTreatmentCardActivity_ViewBinding(final EditTreatmentCardActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw when a view is missing from the layout, and the message
        // names the field.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view7f0906d6 = view;
        // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not run
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewDivider2 = Utils.findRequiredView(source, R.id.view_divider2, "field 'viewDivider2'");
        target.tv_hospital_name = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tv_hospital_name'", TextView.class);
        target.et_people_name = Utils.findRequiredViewAsType(source, R.id.et_people_name, "field 'et_people_name'", ClearEditText.class);
        target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", ClearEditText.class);
        target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", ClearEditText.class);
        target.llty_cardNO = Utils.findRequiredViewAsType(source, R.id.llty_cardNO, "field 'llty_cardNO'", LinearLayout.class);
        target.et_treat_card = Utils.findRequiredViewAsType(source, R.id.et_treat_card, "field 'et_treat_card'", ClearEditText.class);
        target.tv_cardType = Utils.findRequiredViewAsType(source, R.id.tv_cardType, "field 'tv_cardType'", TextView.class);
        target.cb_set_default = Utils.findRequiredViewAsType(source, R.id.cb_set_default, "field 'cb_set_default'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
        target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", TextView.class);
        view7f0901ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rlty_cardType and rlty_set_default have no field in the activity; they are held here
        // only for their listeners.
        view = Utils.findRequiredView(source, R.id.rlty_cardType, "method 'onClick'");
        view7f0905e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlty_set_default, "method 'onClick'");
        view7f090625 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditTreatmentCardActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind fails the check above.
        this.target = null;

        target.toolbarTitle = null;
        target.tvSave = null;
        target.viewDivider2 = null;
        target.tv_hospital_name = null;
        target.et_people_name = null;
        target.et_id_card = null;
        target.et_mobile = null;
        target.llty_cardNO = null;
        target.et_treat_card = null;
        target.tv_cardType = null;
        target.cb_set_default = null;
        target.btn_delete = null;

        // Removing the listeners stops the views from referencing the activity through the
        // anonymous listeners.
        view7f0906d6.setOnClickListener(null);
        view7f0906d6 = null;
        view7f0901ec.setOnClickListener(null);
        view7f0901ec = null;
        view7f0905e0.setOnClickListener(null);
        view7f0905e0 = null;
        view7f090625.setOnClickListener(null);
        view7f090625 = null;
    }
}
