package com.ralbedor.healthserviceresident.activity.smartbracelet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * 智能手环详情
 */
public class BraceletDeviceDetailActivity extends BaseCompatActivity {

    public static void start(Context context, String deviceCode, boolean isOnline, String customName) {
        Intent intent = new Intent(context, BraceletDeviceDetailActivity.class);
        intent.putExtra("deviceCode", deviceCode);
        intent.putExtra("isOnline", isOnline);
        intent.putExtra("customName", customName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("手环详情");
        TextView content = new TextView(this);
        content.setText("手环详情");
        setContentView(content);
    }
}
