/*
 * Shows a screen whose title and only text both read "急救120".
 */
package com.ralbedor.healthserviceresident.activity.anke;

import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * 急救120（首页模块打开）
 */
public class AnkeListActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("急救120");
        // A bare TextView serves as the whole content view.
        TextView content = new TextView(this);
        content.setText("急救120");
        setContentView(content);
    }
}
