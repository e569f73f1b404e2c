package com.ralbedor.healthserviceresident.activity.internet_of_things_data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * 健康数据（血压、血糖等）
 */
public class HealthDataManageActivity extends BaseCompatActivity {

    public static void startActivity(Context context, int index) {
        Intent intent = new Intent(context, HealthDataManageActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("健康数据");
        TextView content = new TextView(this);
        content.setText("健康数据");
        setContentView(content);
    }
}
