/*
 * Placeholder screen that sets the title and shows the same text in a TextView built in code, with
 * no layout file.
 */
package com.ralbedor.healthserviceresident.activity.device;

import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * 健康一体机（首页模块打开）
 */
public class InforDeviceActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("健康一体机");
        TextView content = new TextView(this);
        content.setText("健康一体机");
        setContentView(content);
    }
}
