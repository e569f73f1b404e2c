/*
 * Shows a screen whose title and only content are the inpatient orders label. The content is a
 * bare TextView, with no layout file, data or network request.
 */
package com.ralbedor.healthserviceresident.activity.inpatientorders;

import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * 住院医嘱（首页模块打开）
 */
public class InpatientOrdersActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("住院医嘱");
        TextView content = new TextView(this);
        content.setText("住院医嘱");
        setContentView(content);
    }
}
