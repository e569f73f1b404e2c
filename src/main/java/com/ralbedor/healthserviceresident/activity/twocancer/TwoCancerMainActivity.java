package com.ralbedor.healthserviceresident.activity.twocancer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * 两癌筛查首页
 */
public class TwoCancerMainActivity extends BaseCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, TwoCancerMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("两癌筛查");
        TextView content = new TextView(this);
        content.setText("两癌筛查");
        setContentView(content);
    }
}
