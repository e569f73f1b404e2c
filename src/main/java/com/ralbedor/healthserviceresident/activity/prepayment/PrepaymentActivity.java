/*
 * Shows a screen whose title and only content are the inpatient prepayment label. The content is a
 * bare TextView, with no layout file or data.
 */
package com.ralbedor.healthserviceresident.activity.prepayment;

import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * 住院预缴（首页模块打开）
 */
public class PrepaymentActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("住院预缴");
        TextView content = new TextView(this);
        content.setText("住院预缴");
        setContentView(content);
    }
}
