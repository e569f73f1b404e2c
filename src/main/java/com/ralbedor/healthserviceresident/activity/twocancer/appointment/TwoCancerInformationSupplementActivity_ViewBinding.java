/*
 * Binds the form views of an information-supplement screen onto a
 * TwoCancerInformationSupplementActivity through Butterknife, and wires sixteen clickable views,
 * mostly LinearLayout rows plus the submit button, to the activity's single onClick method.
 * Construction looks up every required view from a root view and casts it to its declared type.
 * For each clickable view it also keeps the raw View in a field of this binding and sets a
 * debouncing listener. unbind reverses both steps: it nulls the activity's fields, then detaches
 * each listener and clears the kept views, and it can succeed only once.
 */
package com.ralbedor.healthserviceresident.activity.twocancer.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.ClearEditText;

public class TwoCancerInformationSupplementActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; non-null from construction until unbind, whose null check relies on
   * it being cleared there.
   */
  private TwoCancerInformationSupplementActivity target;

  /**
   * Each of these sixteen fields holds a view that received a click listener, kept only so unbind
   * can remove that listener; nothing else reads them.
   */
  private View firstMenstrualTimeClickView;
  private View periodClickView;
  private View occupationClickView;
  private View degreeOfEducationClickView;
  private View nationClickView;
  private View medicalTypeClickView;
  private View identityClickView;
  private View acountTypeClickView;
  private View acountAddressClickView;
  private View submitClickView;
  private View registeredAddressClickView;
  private View menopauseClickView;
  private View employmentClickView;
  private View nationalityClickView;
  private View deliveryClickView;
  private View lactationClickView;

  /**
   * Roots the lookups at the decor view, which holds the form only once the activity's content
   * view is set; calling this earlier makes the first required lookup throw.
   */
  @UiThread
  public TwoCancerInformationSupplementActivity_ViewBinding(
      TwoCancerInformationSupplementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it; the listeners call the
   * activity directly rather than through this.target, so they keep reaching it until unbind
   * removes them.
   */
  @UiThread
  public TwoCancerInformationSupplementActivity_ViewBinding(
      final TwoCancerInformationSupplementActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: the raw View found by id is cast into the activity field,
    // stored in this binding and given the listener, so all three refer to the same object.
    View view;
    // A missing id or a view of another type makes Butterknife throw here, with the quoted field
    // name in the message, and the remaining fields stay unset.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // Height and weight are typed straight into ClearEditText fields and get no click handling.
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", ClearEditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", ClearEditText.class);
    target.etFirstMenstrualTime = Utils.findRequiredViewAsType(source, R.id.et_first_menstrual_time, "field 'etFirstMenstrualTime'", TextView.class);
    // The description names both the field and onClick, so if this row is missing the error
    // reports both bindings.
    view = Utils.findRequiredView(source, R.id.ll_first_menstrual_time, "field 'llFirstMenstrualTime' and method 'onClick'");
    target.llFirstMenstrualTime = Utils.castView(view, R.id.ll_first_menstrual_time, "field 'llFirstMenstrualTime'", LinearLayout.class);
    firstMenstrualTimeClickView = view;
    // Butterknife's debouncing listener ignores a click that follows a handled click too closely,
    // so a quick double tap on a row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener forwards the clicked view unchanged to the same method, so the activity's
        // onClick has to tell the rows apart by the view it receives; adding a clickable row here
        // means handling it there too.
        target.onClick(clicked);
      }
    });
    target.etPeriod = Utils.findRequiredViewAsType(source, R.id.et_period, "field 'etPeriod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_period, "field 'llPeriod' and method 'onClick'");
    target.llPeriod = Utils.castView(view, R.id.ll_period, "field 'llPeriod'", LinearLayout.class);
    periodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The menstrual cycle row gets fields but no listener: its value is typed into the
    // ClearEditText, unlike the neighbouring rows, whose values sit in plain TextViews and whose
    // containers forward clicks.
    target.etMenstrualCycle = Utils.findRequiredViewAsType(source, R.id.et_menstrual_cycle, "field 'etMenstrualCycle'", ClearEditText.class);
    target.llMenstrualCycle = Utils.findRequiredViewAsType(source, R.id.ll_menstrual_cycle, "field 'llMenstrualCycle'", LinearLayout.class);
    target.etOccupation = Utils.findRequiredViewAsType(source, R.id.et_occupation, "field 'etOccupation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_occupation, "field 'llOccupation' and method 'onClick'");
    target.llOccupation = Utils.castView(view, R.id.ll_occupation, "field 'llOccupation'", LinearLayout.class);
    occupationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etDegreeOfEducation = Utils.findRequiredViewAsType(source, R.id.et_degree_of_education, "field 'etDegreeOfEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_degree_of_education, "field 'llDegreeOfEducation' and method 'onClick'");
    target.llDegreeOfEducation = Utils.castView(view, R.id.ll_degree_of_education, "field 'llDegreeOfEducation'", LinearLayout.class);
    degreeOfEducationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etNation = Utils.findRequiredViewAsType(source, R.id.et_nation, "field 'etNation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nation, "field 'llNation' and method 'onClick'");
    target.llNation = Utils.castView(view, R.id.ll_nation, "field 'llNation'", LinearLayout.class);
    nationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etMedicalType = Utils.findRequiredViewAsType(source, R.id.et_medical_type, "field 'etMedicalType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_medical_type, "field 'llMedicalType' and method 'onClick'");
    target.llMedicalType = Utils.castView(view, R.id.ll_medical_type, "field 'llMedicalType'", LinearLayout.class);
    medicalTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etIdentity = Utils.findRequiredViewAsType(source, R.id.et_identity, "field 'etIdentity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_identity, "field 'llIdentity' and method 'onClick'");
    target.llIdentity = Utils.castView(view, R.id.ll_identity, "field 'llIdentity'", LinearLayout.class);
    identityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etAcountType = Utils.findRequiredViewAsType(source, R.id.et_acount_type, "field 'etAcountType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_acount_type, "field 'llAcountType' and method 'onClick'");
    target.llAcountType = Utils.castView(view, R.id.ll_acount_type, "field 'llAcountType'", LinearLayout.class);
    acountTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etAcountAddress = Utils.findRequiredViewAsType(source, R.id.et_acount_address, "field 'etAcountAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_acount_address, "field 'llAcountAddress' and method 'onClick'");
    target.llAcountAddress = Utils.castView(view, R.id.ll_acount_address, "field 'llAcountAddress'", LinearLayout.class);
    acountAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The address line is a typed ClearEditText with no listener, while the account-address row
    // above it is clickable.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", ClearEditText.class);
    // The submit button is the only clickable view that is not a LinearLayout row; it shares the
    // same onClick entry point as the form rows.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etRegisteredAddress = Utils.findRequiredViewAsType(source, R.id.et_registered_address, "field 'etRegisteredAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_registered_address, "field 'llRegisteredAddress' and method 'onClick'");
    target.llRegisteredAddress = Utils.castView(view, R.id.ll_registered_address, "field 'llRegisteredAddress'", LinearLayout.class);
    registeredAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The age and duration rows from here down to breastfeeding time are bound without listeners;
    // their values are entered in ClearEditText fields, and only the menopause row between them is
    // clickable.
    target.etMensesAge = Utils.findRequiredViewAsType(source, R.id.et_mensesAge, "field 'etMensesAge'", ClearEditText.class);
    target.llMensesAge = Utils.findRequiredViewAsType(source, R.id.ll_mensesAge, "field 'llMensesAge'", LinearLayout.class);
    target.etMenopause = Utils.findRequiredViewAsType(source, R.id.et_menopause, "field 'etMenopause'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_menopause, "field 'llMenopause' and method 'onClick'");
    target.llMenopause = Utils.castView(view, R.id.ll_menopause, "field 'llMenopause'", LinearLayout.class);
    menopauseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etMenopauseAge = Utils.findRequiredViewAsType(source, R.id.et_menopauseAge, "field 'etMenopauseAge'", ClearEditText.class);
    target.llMenopauseAge = Utils.findRequiredViewAsType(source, R.id.ll_menopauseAge, "field 'llMenopauseAge'", LinearLayout.class);
    target.etDeliveryAge = Utils.findRequiredViewAsType(source, R.id.et_deliveryAge, "field 'etDeliveryAge'", ClearEditText.class);
    target.llDeliveryAge = Utils.findRequiredViewAsType(source, R.id.ll_deliveryAge, "field 'llDeliveryAge'", LinearLayout.class);
    target.etBreastfeedingTime = Utils.findRequiredViewAsType(source, R.id.et_breastfeedingTime, "field 'etBreastfeedingTime'", ClearEditText.class);
    target.llBreastfeedingTime = Utils.findRequiredViewAsType(source, R.id.ll_breastfeedingTime, "field 'llBreastfeedingTime'", LinearLayout.class);
    target.etEmployment = Utils.findRequiredViewAsType(source, R.id.et_employment, "field 'etEmployment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_employment, "field 'llEmployment' and method 'onClick'");
    target.llEmployment = Utils.castView(view, R.id.ll_employment, "field 'llEmployment'", LinearLayout.class);
    employmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etNationality = Utils.findRequiredViewAsType(source, R.id.et_nationality, "field 'etNationality'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nationality, "field 'llNationality' and method 'onClick'");
    target.llNationality = Utils.castView(view, R.id.ll_nationality, "field 'llNationality'", LinearLayout.class);
    nationalityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etDelivery = Utils.findRequiredViewAsType(source, R.id.et_delivery, "field 'etDelivery'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delivery, "field 'llDelivery' and method 'onClick'");
    target.llDelivery = Utils.castView(view, R.id.ll_delivery, "field 'llDelivery'", LinearLayout.class);
    deliveryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Last clickable binding; its view is also the last one unbind detaches.
    target.etLactation = Utils.findRequiredViewAsType(source, R.id.et_lactation, "field 'etLactation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_lactation, "field 'llLactation' and method 'onClick'");
    target.llLactation = Utils.castView(view, R.id.ll_lactation, "field 'llLactation'", LinearLayout.class);
    lactationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoCancerInformationSupplementActivity target = this.target;
    // This check runs before any listener is touched, so a repeat call fails with a clear message
    // rather than a NullPointerException on the already-cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps so the binding counts as spent from this point on.
    this.target = null;

    // Nulls every field set during construction, including rows that had no listener, so the
    // activity holds no view references after this.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvPhone = null;
    target.tvDeal = null;
    target.llMain = null;
    target.etHeight = null;
    target.etWeight = null;
    target.etFirstMenstrualTime = null;
    target.llFirstMenstrualTime = null;
    target.etPeriod = null;
    target.llPeriod = null;
    target.etMenstrualCycle = null;
    target.llMenstrualCycle = null;
    target.etOccupation = null;
    target.llOccupation = null;
    target.etDegreeOfEducation = null;
    target.llDegreeOfEducation = null;
    target.etNation = null;
    target.llNation = null;
    target.etMedicalType = null;
    target.llMedicalType = null;
    target.etIdentity = null;
    target.llIdentity = null;
    target.etAcountType = null;
    target.llAcountType = null;
    target.etAcountAddress = null;
    target.llAcountAddress = null;
    target.etAddress = null;
    target.btnSubmit = null;
    target.etRegisteredAddress = null;
    target.llRegisteredAddress = null;
    target.etMensesAge = null;
    target.llMensesAge = null;
    target.etMenopause = null;
    target.llMenopause = null;
    target.etMenopauseAge = null;
    target.llMenopauseAge = null;
    target.etDeliveryAge = null;
    target.llDeliveryAge = null;
    target.etBreastfeedingTime = null;
    target.llBreastfeedingTime = null;
    target.etEmployment = null;
    target.llEmployment = null;
    target.etNationality = null;
    target.llNationality = null;
    target.etDelivery = null;
    target.llDelivery = null;
    target.etLactation = null;
    target.llLactation = null;

    // Removing each listener drops the anonymous object that captured the activity, and nulling
    // the field drops this binding's own reference to the view; each pair must match a listener
    // set in the constructor.
    firstMenstrualTimeClickView.setOnClickListener(null);
    firstMenstrualTimeClickView = null;
    periodClickView.setOnClickListener(null);
    periodClickView = null;
    occupationClickView.setOnClickListener(null);
    occupationClickView = null;
    degreeOfEducationClickView.setOnClickListener(null);
    degreeOfEducationClickView = null;
    nationClickView.setOnClickListener(null);
    nationClickView = null;
    medicalTypeClickView.setOnClickListener(null);
    medicalTypeClickView = null;
    identityClickView.setOnClickListener(null);
    identityClickView = null;
    acountTypeClickView.setOnClickListener(null);
    acountTypeClickView = null;
    acountAddressClickView.setOnClickListener(null);
    acountAddressClickView = null;
    // The submit button's listener is removed the same way as the rows' listeners; after this a
    // tap on it no longer reaches the activity.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    registeredAddressClickView.setOnClickListener(null);
    registeredAddressClickView = null;
    menopauseClickView.setOnClickListener(null);
    menopauseClickView = null;
    employmentClickView.setOnClickListener(null);
    employmentClickView = null;
    nationalityClickView.setOnClickListener(null);
    nationalityClickView = null;
    deliveryClickView.setOnClickListener(null);
    deliveryClickView = null;
    // A new clickable view needs its own field, its constructor wiring and a matching pair here,
    // or its listener keeps the activity reachable after unbind.
    lactationClickView.setOnClickListener(null);
    lactationClickView = null;
  }
}
