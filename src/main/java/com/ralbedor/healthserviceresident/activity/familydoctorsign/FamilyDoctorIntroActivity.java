package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * 家庭医生签约介绍（线下签约时首页模块打开）
 */
public class FamilyDoctorIntroActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("家庭医生签约");
        TextView content = new TextView(this);
        content.setText("家庭医生签约");
        setContentView(content);
    }
}
