package com.netease.nim.demo.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.netease.nim.uikit.common.activity.UI;
import com.ralbedor.healthserviceresident.R;

/**
 * 主界面：承载各标签页，首页为 MainFragment
 */
public class MainActivity extends UI {
    private static final String TAG = "MainActivity";

    /** 标签页（类名）：首页 */
    static final String[] TABS = {
            "com.ralbedor.healthserviceresident.fragment.MainFragment",
    };

    public static void start(Context context, Intent extras) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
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
        if (savedInstanceState == null) {
            showTab(0);
        }
    }

    private void showTab(int index) {
        Fragment fragment;
        try {
            fragment = Fragment.instantiate(this, TABS[index]);
        } catch (Fragment.InstantiationException e) {
            // 该标签页还未编进应用
            Log.w(TAG, "tab not built: " + TABS[index]);
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }
}
