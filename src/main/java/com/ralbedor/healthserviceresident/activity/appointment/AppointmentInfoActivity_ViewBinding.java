/*
 * Wires the views of an AppointmentInfoActivity layout into that activity's fields and routes
 * clicks on five views to its single onClick(View) method, using Butterknife's lookup helpers. The
 * constructor does all the binding at once, searching the window's decor view or a given root, and
 * the activity then sees filled fields until unbind() sets them to null. The five clickable views
 * are also kept here so that unbind() can detach their listeners. Binding happens once and
 * unbinding once, in that order, and a second unbind() throws.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class AppointmentInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind() and null afterwards, which is how a repeated unbind is detected.
   */
  private AppointmentInfoActivity target;

  /**
   * The five View fields keep the clickable views so unbind() can remove their listeners;
   * tvSaveView is the same object stored in target.tvRight.
   */
  private View tvSaveView;

  private View rltyTreatPeopleView;

  private View rltyCardTypeView;

  private View rltyTimeIntervalView;

  private View btnSubmitView;

  @UiThread
  public AppointmentInfoActivity_ViewBinding(AppointmentInfoActivity target) {
    // Uses the decor view as the search root so that any view in the window, the toolbar included,
    // can be found; the content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentInfoActivity_ViewBinding(final AppointmentInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Looked up once and used both as the tvRight field and as a click target; the description
    // names both, so an error for a missing R.id.tv_save names the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_save, "field 'tvRight'", TextView.class);
    tvSaveView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap does not call onClick twice; the clicked view is passed
    // through so onClick receives the actual view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_treatPeople = Utils.findRequiredViewAsType(source, R.id.tv_treatPeople, "field 'tv_treatPeople'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tv_cardType = Utils.findRequiredViewAsType(source, R.id.tv_cardType, "field 'tv_cardType'", TextView.class);
    target.tv_cardNO = Utils.findRequiredViewAsType(source, R.id.tv_cardNO, "field 'tv_cardNO'", TextView.class);
    target.tv_timeInterval = Utils.findRequiredViewAsType(source, R.id.tv_timeInterval, "field 'tv_timeInterval'", TextView.class);
    target.tv_doctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctorName, "field 'tv_doctorName'", TextView.class);
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.tv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tv_department'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_registered_amount = Utils.findRequiredViewAsType(source, R.id.tv_registered_amount, "field 'tv_registered_amount'", TextView.class);
    target.tv_payWay = Utils.findRequiredViewAsType(source, R.id.tv_payWay, "field 'tv_payWay'", TextView.class);
    target.tvDoctorName2 = Utils.findRequiredViewAsType(source, R.id.tv_doctorName2, "field 'tvDoctorName2'", TextView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    // These four views have no field in the activity; they are looked up only to attach the shared
    // click handler, and a missing id still throws.
    view = Utils.findRequiredView(source, R.id.rlty_treatPeople, "method 'onClick'");
    rltyTreatPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlty_cardType, "method 'onClick'");
    rltyCardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlty_timeInterval, "method 'onClick'");
    rltyTimeIntervalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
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
    AppointmentInfoActivity target = this.target;
    // Fails on a second call, since the first call has already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvRight = null;
    target.tv_treatPeople = null;
    target.tvDefault = null;
    target.tv_cardType = null;
    target.tv_cardNO = null;
    target.tv_timeInterval = null;
    target.tv_doctorName = null;
    target.tv_hospital = null;
    target.tv_department = null;
    target.tv_date = null;
    target.tv_registered_amount = null;
    target.tv_payWay = null;
    target.tvDoctorName2 = null;
    target.ivChoose = null;

    // Each anonymous handler captures target, so clearing the listeners stops these views from
    // referencing the activity through them.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rltyTreatPeopleView.setOnClickListener(null);
    rltyTreatPeopleView = null;
    rltyCardTypeView.setOnClickListener(null);
    rltyCardTypeView = null;
    rltyTimeIntervalView.setOnClickListener(null);
    rltyTimeIntervalView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
