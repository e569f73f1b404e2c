package com.ralbedor.healthserviceresident.activity.certification;

import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * 实名认证
 */
public class CertificationLXActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("实名认证");
        TextView content = new TextView(this);
        content.setText("实名认证");
        setContentView(content);
    }
}
