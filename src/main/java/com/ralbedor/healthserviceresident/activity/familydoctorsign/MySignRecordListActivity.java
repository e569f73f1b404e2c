package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * 我的签约记录
 */
public class MySignRecordListActivity extends BaseCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MySignRecordListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的签约记录");
        TextView content = new TextView(this);
        content.setText("我的签约记录");
        setContentView(content);
    }
}
