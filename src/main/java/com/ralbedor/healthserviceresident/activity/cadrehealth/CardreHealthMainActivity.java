/*
 * Shows a placeholder screen whose title and only content are the same text, in a TextView built
 * in code with no layout file.
 */
package com.ralbedor.healthserviceresident.activity.cadrehealth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * 干保系统（首页模块打开）
 */
public class CardreHealthMainActivity extends BaseCompatActivity {

    /**
     * Launches the screen from any Context with a plain Intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CardreHealthMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("干保系统");
        TextView content = new TextView(this);
        content.setText("干保系统");
        setContentView(content);
    }
}
