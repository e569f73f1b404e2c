/*
 * Looks up each @BindView view of SatisfactionSurveyActivity by its id and assigns it to the
 * matching activity field, then nulls those fields on unbind. The one-argument constructor
 * searches the window's decor view, so setContentView must already have run, as onCreate does
 * before ButterKnife.bind. findRequiredViewAsType fails with a message naming the field when an id
 * is not found or the view has the wrong type.
 */
package com.ralbedor.healthserviceresident.activity.twocancer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class SatisfactionSurveyActivity_ViewBinding implements Unbinder {
  private SatisfactionSurveyActivity target;

  @UiThread
  public SatisfactionSurveyActivity_ViewBinding(SatisfactionSurveyActivity target) {
    // Binds against the whole window, so any view in the content layout can be found by its id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SatisfactionSurveyActivity_ViewBinding(SatisfactionSurveyActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_questionTitle, "field 'tvQuestionTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.recyclerviewConstitution = Utils.findRequiredViewAsType(source, R.id.recyclerview_constitution, "field 'recyclerviewConstitution'", RecyclerView.class);
    target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'btnSkip'", Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.tvQuestionIntro = Utils.findRequiredViewAsType(source, R.id.tv_questionIntro, "field 'tvQuestionIntro'", TextView.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SatisfactionSurveyActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all nine fields stops the activity from keeping references to its views after
    // unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvQuestionTitle = null;
    target.tvScore = null;
    target.recyclerviewConstitution = null;
    target.btnSkip = null;
    target.btnSubmit = null;
    target.tvQuestionIntro = null;
    target.llScore = null;
  }
}
