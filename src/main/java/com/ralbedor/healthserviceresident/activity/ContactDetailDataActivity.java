package com.ralbedor.healthserviceresident.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 医生的资料（按云信帐号）
 */
public class ContactDetailDataActivity extends BaseCompatActivity {

    public static void start(Context context, String account) {
        Intent intent = new Intent(context, ContactDetailDataActivity.class);
        intent.putExtra("account", account);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("医生资料");
        TextView content = new TextView(this);
        content.setText("医生资料");
        setContentView(content);
    }
}
