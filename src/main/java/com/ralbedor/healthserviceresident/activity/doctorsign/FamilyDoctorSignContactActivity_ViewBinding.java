/*
 * Wires FamilyDoctorSignContactActivity's annotated fields to views found under a source view and
 * sends sign-button clicks to target.onClick. unbind later clears those fields. The one-argument
 * constructor uses the activity window's root view as the source. unbind works only once; a second
 * call throws IllegalStateException.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class FamilyDoctorSignContactActivity_ViewBinding implements Unbinder {
  private FamilyDoctorSignContactActivity target;

  /**
   * Holds the sign button so that unbind can remove the click listener set on it.
   */
  private View view2131296460;

  @UiThread
  public FamilyDoctorSignContactActivity_ViewBinding(FamilyDoctorSignContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyDoctorSignContactActivity_ViewBinding(final FamilyDoctorSignContactActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws IllegalStateException, naming the field, when the id is
    // absent from source.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.service_content_layout = Utils.findRequiredView(source, R.id.service_content_layout, "field 'service_content_layout'");
    target.expert_team_layout = Utils.findRequiredView(source, R.id.expert_team_layout, "field 'expert_team_layout'");
    target.community_layout = Utils.findRequiredView(source, R.id.community_layout, "field 'community_layout'");
    target.signed_num_layout = Utils.findRequiredView(source, R.id.signed_num_layout, "field 'signed_num_layout'");
    target.tv_serviceContent = Utils.findRequiredViewAsType(source, R.id.tv_serviceContent, "field 'tv_serviceContent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_doctors_member, "field 'mRecyclerView'", RecyclerView.class);
    // The button is looked up once. It is cast to Button for the field and kept as a plain View
    // for the listener.
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btn_sign' and method 'onClick'");
    target.btn_sign = Utils.castView(view, R.id.btn_sign, "field 'btn_sign'", Button.class);
    view2131296460 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyDoctorSignContactActivity target = this.target;
    // target is nulled on the first call, which is what makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.service_content_layout = null;
    target.expert_team_layout = null;
    target.community_layout = null;
    target.signed_num_layout = null;
    target.tv_serviceContent = null;
    target.mRecyclerView = null;
    target.btn_sign = null;

    // Detaching the listener drops the click handler's reference to the activity.
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
  }
}
