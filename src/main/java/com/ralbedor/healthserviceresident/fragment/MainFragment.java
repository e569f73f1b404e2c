/*
 * Hosts one of two child fragments in R.id.frameLayout and picks the signed-out or signed-in
 * variant from AgreementConstants.loggedIn when the view is first built. onCreateView reuses any
 * child the child fragment manager has already placed in the frame, so re-creating the view does
 * not add a second one. onActivityCreated then runs onCurrent. onCurrent sends a visibility change
 * of false to both children and turns on the light status bar. onResume repeats that status bar
 * call, but only on the first resume.
 */
package com.ralbedor.healthserviceresident.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.AgreementConstants;
import com.ralbedor.healthserviceresident.utils.statusbar.StatusBarUtils;
import com.netease.nim.demo.main.fragment.MainTabFragment;

public class MainFragment extends MainTabFragment {

    private FragmentManager fragmentManager;
    /**
     * A transaction is begun on every onCreateView, but it is committed only when a child is
     * added.
     */
    private FragmentTransaction transaction;
    private MergedModuleNoLoginFragment noLoginFragment;          // 未登录使用
    private MergedModuleFragment loggedInFragment;                // 已登录使用

    /** 首次 onResume 标记（控制状态栏切换） */
    private boolean firstResume = true;

    // ==================== Fragment 基础（support 库） ====================
    /** 通知子 Fragment 可见性变化 */
    private void notifyChildrenVisibility(boolean isVisible) {
        // Notifications go out only while this fragment is added and not detached, so calls that
        // come earlier or later are dropped.
        if (!isDetached() && isAdded()) {
            if (noLoginFragment != null) noLoginFragment.onVisibilityChanged(isVisible);
            if (loggedInFragment != null) loggedInFragment.onVisibilityChanged(isVisible);
        }
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this, getView());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        fragmentManager = getChildFragmentManager();
        transaction = fragmentManager.beginTransaction();

        // Finds a child restored into the frame. Whichever variant is not found is created new,
        // and at most one of the two is ever added, so the other field can hold an instance with
        // no view.
        Fragment existing = fragmentManager.findFragmentById(R.id.frameLayout);
        noLoginFragment  = existing instanceof MergedModuleNoLoginFragment
                ? (MergedModuleNoLoginFragment) existing : new MergedModuleNoLoginFragment();
        loggedInFragment = existing instanceof MergedModuleFragment
                ? (MergedModuleFragment) existing : new MergedModuleFragment();

        // The add runs only when nothing was restored and the inflated layout has the frame; in
        // every other case the transaction is left uncommitted.
        if (existing == null && view.findViewById(R.id.frameLayout) != null) {
            if (!AgreementConstants.loggedIn) {
                transaction.add(R.id.frameLayout, noLoginFragment);
            } else {
                transaction.add(R.id.frameLayout, loggedInFragment);
            }
            transaction.commit();
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs onCurrent here so the status bar is set and the children are notified once the host
        // activity exists.
        onCurrent();
    }

    // ==================== 生命周期 ====================
    @Override
    public void onCurrent() {
        super.onCurrent();
        // Always sends false; MergedModuleNoLoginFragment reacts only to false, by re-attaching
        // its more button.
        notifyChildrenVisibility(false);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            StatusBarUtils.setLightStatusBar(activity, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        // firstResume limits this call to the first onResume of this instance. Later status bar
        // changes come through onCurrent.
        if (activity != null && firstResume) {
            firstResume = false;
            StatusBarUtils.setLightStatusBar(activity, true);
        }
    }
}
