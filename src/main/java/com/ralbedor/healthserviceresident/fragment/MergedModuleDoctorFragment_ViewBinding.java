/*
 * Assigns each view field of MergedModuleDoctorFragment from the inflated layout and clears those
 * fields again. The constructor looks up every id in the source view and casts it to the field's
 * type. Utils.findRequiredViewAsType fails if an id is missing or its view has another type, and
 * the quoted field name identifies the field in that failure. unbind nulls the fields and the
 * stored target, so it works once; a second call throws IllegalStateException.
 */
package com.ralbedor.healthserviceresident.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.CustomViewPager;
import com.ralbedor.healthserviceresident.widget.MoveRecyleView;
import com.youth.banner.Banner;

/**
 * MergedModuleDoctorFragment 的控件绑定
 */
public class MergedModuleDoctorFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null means the bindings are already
     * cleared.
     */
    private MergedModuleDoctorFragment target;

    public MergedModuleDoctorFragment_ViewBinding(MergedModuleDoctorFragment target, View source) {
        this.target = target;
        // The lookups do not depend on each other, so their order carries no meaning. Every one of
        // them is required.
        target.banner = Utils.findRequiredViewAsType(source,
                R.id.banner, "field 'banner'", Banner.class);
        target.adViewpager = Utils.findRequiredViewAsType(source,
                R.id.ad_viewpager, "field 'adViewpager'", CustomViewPager.class);
        target.adPoints = Utils.findRequiredViewAsType(source,
                R.id.ad_points, "field 'adPoints'", LinearLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source,
                R.id.banner_view, "field 'bannerView'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerview, "field 'mRecyclerView'", MoveRecyleView.class);
        target.modulePoints = Utils.findRequiredViewAsType(source,
                R.id.module_points, "field 'modulePoints'", LinearLayout.class);
        target.tvMore = Utils.findRequiredViewAsType(source,
                R.id.tv_more, "field 'tvMore'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source,
                R.id.listView, "field 'listView'", RecyclerView.class);
        target.container = Utils.findRequiredViewAsType(source,
                R.id.container, "field 'container'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source,
                R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    }

    public void unbind() {
        MergedModuleDoctorFragment target = this.target;
        // This guard makes unbind one-shot: clearing twice is a state error rather than a silent
        // no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding no longer holds the fragment
        // after unbind.
        this.target = null;
        // After this block the fragment's view fields are null, and any code that reads them needs
        // to be bound again first.
        target.banner = null;
        target.adViewpager = null;
        target.adPoints = null;
        target.bannerView = null;
        target.mRecyclerView = null;
        target.modulePoints = null;
        target.tvMore = null;
        target.listView = null;
        target.container = null;
        target.scrollView = null;
    }
}
