package com.ralbedor.healthserviceresident.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 扫码授权的确认
 */
public class ConfirmAuthActivity extends BaseCompatActivity {

    public static void start(Context context, String authSN, String doctorID, String operator) {
        Intent intent = new Intent(context, ConfirmAuthActivity.class);
        intent.putExtra("authSN", authSN);
        intent.putExtra("doctorID", doctorID);
        intent.putExtra("operator", operator);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("授权确认");
        TextView content = new TextView(this);
        content.setText("授权确认");
        setContentView(content);
    }
}
