/*
 * Receives a result intent, hands it to the handler held by the static LxAuthAPI.instance if one
 * is set, and closes straight away.
 */
package com.talrivan.lxopensdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talrivan.lxopensdk.main.LxAuthAPI;

/**
 * 灵锡 App 操作完成后回到本应用的页面：把结果交给本次操作的处理器，随即关闭
 */
public class LXBaseResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Covers the case where an existing instance is reused, so a later result is handled as
        // well.
        super.onNewIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (LxAuthAPI.instance != null && LxAuthAPI.instance.getHandler() != null) {
            LxAuthAPI.instance.getHandler().handleIntent(intent);
        }
        // Finishes even when no instance or handler is set, in which case the intent is dropped.
        finish();
    }
}
