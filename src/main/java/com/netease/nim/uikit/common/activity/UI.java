/*
 * Base activity. On create it tints the status bar with colorPrimaryDark on API 21 and up, unless
 * a subclass turns off isDrawStatusBar. Between onResume and onPause it reports the page to
 * MobclickAgent under the class's simple name. It also sets up the toolbar, handles the up button,
 * checks for destruction and opens the keyboard after a delay. setToolBar looks the toolbar up by
 * id, so it needs setContentView to have run.
 */
package com.netease.nim.uikit.common.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.umeng.analytics.MobclickAgent;

import com.ralbedor.healthserviceresident.R;

/**
 * 界面基类：工具栏和状态栏
 */
public abstract class UI extends AppCompatActivity {

    /**
     * Set in onDestroy so isDestroyedCompatible works without Activity.isDestroyed, which needs
     * API 17.
     */
    private boolean destroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, hence the version check.
        if (isDrawStatusBar() && Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart and onPageEnd pair up by name, so an override of getMobclickPageName must
        // return the same value in both calls.
        MobclickAgent.onPageStart(getMobclickPageName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getMobclickPageName());
    }

    /** 统计中的页面名 */
    protected String getMobclickPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    /** 是否绘制状态栏颜色 */
    protected boolean isDrawStatusBar() {
        return true;
    }

    /** 设置工具栏，showHomeAsUp 时显示返回键 */
    public void setToolBar(int toolBarId, boolean showHomeAsUp) {
        Toolbar toolbar = (Toolbar) findViewById(toolBarId);
        // Without that toolbar nothing changes and the action bar is left as it was.
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
            // 标题由工具栏里的 toolbar_title 显示，不再显示应用名
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /** 设置工具栏及其标题，显示返回键 */
    public void setToolBar(int toolBarId, ToolBarOptions options) {
        setToolBar(toolBarId, true);
        // titleId 0 means no title; otherwise the action bar's own title is turned back on and set
        // from the resource.
        if (options.titleId != 0 && getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            setTitle(options.titleId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow turned on by setDisplayHomeAsUpEnabled; it goes to
        // onNavigateUpClicked, which acts as back unless overridden.
        if (item.getItemId() == android.R.id.home) {
            onNavigateUpClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onNavigateUpClicked() {
        onBackPressed();
    }

    public boolean isDestroyedCompatible() {
        // True once onDestroy has run or while finishing, e.g. to skip UI work in callbacks that
        // arrive late.
        return destroyed || isFinishing();
    }

    protected <T extends View> T findView(int resId) {
        // Unchecked cast: the caller's declared type must match the view with that id.
        return (T) findViewById(resId);
    }

    /** 稍后让输入框获得焦点并弹出软键盘 */
    protected void showKeyboardDelayed(final View focus) {
        // The 200 ms delay lets the view attach and lay out before focus and the soft keyboard are
        // requested; nothing happens if the activity is finishing by then.
        focus.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                focus.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }
}
