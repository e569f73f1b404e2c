/*
 * Binds the views of a MergedModuleFragment layout, which include a scroll view, an ad pager,
 * module and health data rows, bluetooth data views and a list, directly to the fragment's fields,
 * with no click wiring. Each lookup fails at once if its id is missing from source or if the view
 * has an unexpected class. unbind clears every field that the constructor set and then refuses a
 * second call. Nothing is held apart from the target, because no listeners need to be detached.
 */
package com.ralbedor.healthserviceresident.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.MoveRecyleView;
import com.ralbedor.healthserviceresident.widget.scrollview.MyScrollView;

public class MergedModuleFragment_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as already cleared.
   */
  private MergedModuleFragment target;

  @UiThread
  public MergedModuleFragment_ViewBinding(MergedModuleFragment target, View source) {
    this.target = target;

    // The cast is checked against the custom MyScrollView class, so the layout must declare that
    // class for this id.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", RelativeLayout.class);
    target.adViewpager = Utils.findRequiredViewAsType(source, R.id.ad_viewpager, "field 'adViewpager'", ViewPager.class);
    target.adPoints = Utils.findRequiredViewAsType(source, R.id.ad_points, "field 'adPoints'", LinearLayout.class);
    // The field name differs from its id: mRecyclerView is bound from R.id.recyclerview as a
    // MoveRecyleView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", MoveRecyleView.class);
    target.modulePoints = Utils.findRequiredViewAsType(source, R.id.module_points, "field 'modulePoints'", LinearLayout.class);
    target.llHealthDatas = Utils.findRequiredViewAsType(source, R.id.ll_healthDatas, "field 'llHealthDatas'", LinearLayout.class);
    // The tvMyArchives fields hold LinearLayouts from the ll_my_archives ids, not TextViews. Their
    // types have to match what the fragment declares.
    target.tvMyArchives1 = Utils.findRequiredViewAsType(source, R.id.ll_my_archives1, "field 'tvMyArchives1'", LinearLayout.class);
    target.tvMyArchives2 = Utils.findRequiredViewAsType(source, R.id.ll_my_archives2, "field 'tvMyArchives2'", LinearLayout.class);
    target.tvMyArchives3 = Utils.findRequiredViewAsType(source, R.id.ll_my_archives3, "field 'tvMyArchives3'", LinearLayout.class);
    target.tvMyArchives4 = Utils.findRequiredViewAsType(source, R.id.ll_my_archives4, "field 'tvMyArchives4'", LinearLayout.class);
    target.imageViewSars = Utils.findRequiredViewAsType(source, R.id.iv_sars, "field 'imageViewSars'", ImageView.class);
    // This header, layoutKnowledgeHead and suspendView are fetched as plain Views with no cast, so
    // any view class in the layout is accepted.
    target.layoutHuiminHead = Utils.findRequiredView(source, R.id.huimin_head, "field 'layoutHuiminHead'");
    target.ivHuimin1 = Utils.findRequiredViewAsType(source, R.id.iv_huimin1, "field 'ivHuimin1'", ImageView.class);
    target.ivHuimin2 = Utils.findRequiredViewAsType(source, R.id.iv_huimin2, "field 'ivHuimin2'", ImageView.class);
    target.ivHuimin3 = Utils.findRequiredViewAsType(source, R.id.iv_huimin3, "field 'ivHuimin3'", ImageView.class);
    target.ivHuimin4 = Utils.findRequiredViewAsType(source, R.id.iv_huimin4, "field 'ivHuimin4'", ImageView.class);
    target.layoutKnowledgeHead = Utils.findRequiredView(source, R.id.knowledge_head, "field 'layoutKnowledgeHead'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.ivHospital = Utils.findRequiredViewAsType(source, R.id.iv_hospital, "field 'ivHospital'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvBlueToothDatas = Utils.findRequiredViewAsType(source, R.id.tv_blueToothDatas, "field 'tvBlueToothDatas'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.llBlueToothDatas = Utils.findRequiredViewAsType(source, R.id.ll_blue_tooth_datas, "field 'llBlueToothDatas'", LinearLayout.class);
    target.suspendView = Utils.findRequiredView(source, R.id.suspendView, "field 'suspendView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MergedModuleFragment target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment no longer holds views after its layout is destroyed.
    // The list must stay in step with the constructor's assignments.
    target.scrollview = null;
    target.bannerView = null;
    target.adViewpager = null;
    target.adPoints = null;
    target.mRecyclerView = null;
    target.modulePoints = null;
    target.llHealthDatas = null;
    target.tvMyArchives1 = null;
    target.tvMyArchives2 = null;
    target.tvMyArchives3 = null;
    target.tvMyArchives4 = null;
    target.imageViewSars = null;
    target.layoutHuiminHead = null;
    target.ivHuimin1 = null;
    target.ivHuimin2 = null;
    target.ivHuimin3 = null;
    target.ivHuimin4 = null;
    target.layoutKnowledgeHead = null;
    target.listView = null;
    target.ivScan = null;
    target.ivHospital = null;
    target.ivEdit = null;
    target.tvBlueToothDatas = null;
    target.ivClose = null;
    target.llBlueToothDatas = null;
    target.suspendView = null;
  }
}
