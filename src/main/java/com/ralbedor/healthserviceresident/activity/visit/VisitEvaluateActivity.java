/*
 * Shows a screen titled 就诊评价 whose only content is a TextView with that same text, built in code
 * without a layout resource.
 */
package com.ralbedor.healthserviceresident.activity.visit;

import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * 就诊评价
 */
public class VisitEvaluateActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("就诊评价");
        TextView content = new TextView(this);
        content.setText("就诊评价");
        setContentView(content);
    }
}
