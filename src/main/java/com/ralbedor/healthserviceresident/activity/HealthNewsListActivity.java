package com.ralbedor.healthserviceresident.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 惠民活动列表（首页“更多”打开）
 */
public class HealthNewsListActivity extends BaseCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, HealthNewsListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("惠民活动");
        TextView content = new TextView(this);
        content.setText("惠民活动");
        setContentView(content);
    }
}
