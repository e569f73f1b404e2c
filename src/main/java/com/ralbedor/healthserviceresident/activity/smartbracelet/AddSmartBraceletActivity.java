package com.ralbedor.healthserviceresident.activity.smartbracelet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * 添加智能手环
 */
public class AddSmartBraceletActivity extends BaseCompatActivity {

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddSmartBraceletActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加手环");
        TextView content = new TextView(this);
        content.setText("添加手环");
        setContentView(content);
    }
}
