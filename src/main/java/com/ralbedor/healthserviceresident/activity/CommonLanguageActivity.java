/*
 * Shows a titled page whose only content is a single text view built in code, with no layout
 * resource and no data.
 */
package com.ralbedor.healthserviceresident.activity;

import android.os.Bundle;
import android.widget.TextView;

/**
 * 常用语
 */
public class CommonLanguageActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("常用语");
        TextView content = new TextView(this);
        content.setText("常用语");
        setContentView(content);
    }
}
