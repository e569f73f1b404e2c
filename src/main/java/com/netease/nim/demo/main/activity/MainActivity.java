/*
 * Main screen with three bottom tabs: each is a fragment class named in TABS plus a clickable
 * TextView in TAB_VIEWS at the same index. A tab's fragment is created by class name the first
 * time it is selected and added to main_container with its class name as tag. After that it is
 * only shown or hidden, so its state survives switching. onCreate recovers fragments the fragment
 * manager already holds, then selects tab 0; showTab recolours the tab labels and records current.
 */
package com.netease.nim.demo.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.demo.main.fragment.MainTabFragment;
import com.netease.nim.uikit.common.activity.UI;
import com.ralbedor.healthserviceresident.R;

/**
 * 主界面：底部三个标签页，首页（MainFragment）、通讯录（MergedContactsFragment）、我的（MergedMeFragment）
 */
public class MainActivity extends UI {
    private static final String TAG = "MainActivity";

    /** 标签页（类名） */
    static final String[] TABS = {
            "com.ralbedor.healthserviceresident.fragment.MainFragment",
            "com.ralbedor.healthserviceresident.fragment.MergedContactsFragment",
            "com.ralbedor.healthserviceresident.fragment.MergedMeFragment",
    };
    /**
     * Must stay the same length and order as TABS; index i in one matches index i in the other.
     */
    private static final int[] TAB_VIEWS = {R.id.tab_home, R.id.tab_contacts, R.id.tab_me};

    /**
     * Fragment instances by tab index, null until created or recovered.
     */
    private final Fragment[] fragments = new Fragment[TABS.length];
    /**
     * Starts at -1 so the first showTab(0) is never skipped as a reselect.
     */
    private int current = -1;

    public static void start(Context context, Intent extras) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and closes the screens above
        // it instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < TAB_VIEWS.length; i++) {
            final int index = i;
            findViewById(TAB_VIEWS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        for (int i = 0; i < TABS.length; i++) {
            // After recreation the fragment manager restores added fragments; finding them by tag
            // keeps a second copy of a tab from being added.
            fragments[i] = getSupportFragmentManager().findFragmentByTag(TABS[i]);
        }
        showTab(0);
    }

    private void showTab(int index) {
        // Reselecting the current tab does nothing.
        if (index == current) {
            return;
        }
        if (fragments[index] == null) {
            try {
                // Fragment.instantiate throws when the class can't be found or created; the tab
                // then stays unselected and current keeps its old value.
                fragments[index] = Fragment.instantiate(this, TABS[index]);
            } catch (Fragment.InstantiationException e) {
                // 该标签页还未编进应用
                Log.w(TAG, "tab not built: " + TABS[index]);
                return;
            }
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Every other added fragment is hidden in the same transaction that shows the chosen
            // one.
            if (i != index && fragments[i] != null && fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.main_container, fragments[index], TABS[index]);
        }
        transaction.commit();
        // commit is asynchronous, so a tab added just now has no view yet and onCurrent is not
        // called for it here; a tab shown again gets the call.
        if (fragments[index] instanceof MainTabFragment && fragments[index].getView() != null) {
            ((MainTabFragment) fragments[index]).onCurrent();
        }
        for (int i = 0; i < TAB_VIEWS.length; i++) {
            ((TextView) findViewById(TAB_VIEWS[i])).setTextColor(getResources().getColor(
                    i == index ? R.color.colorPrimary : R.color.text_gray));
        }
        // Recorded last, so a tab that failed to instantiate is never marked current.
        current = index;
    }
}
