/*
 * Binds SplashActivity's fragmentMain container and introductoryViewPager to their layout views,
 * and clears both on unbind.
 */
package com.ralbedor.healthserviceresident.activity;

import android.view.View;
import android.widget.FrameLayout;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type.
        target.fragmentMain = Utils.findRequiredViewAsType(source, R.id.fragment_main, "field 'fragmentMain'", FrameLayout.class);
        target.introductoryViewPager = Utils.findRequiredViewAsType(source, R.id.introductory_viewPager, "field 'introductoryViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentMain = null;
        target.introductoryViewPager = null;
    }
}
