/*
 * Intro screen for family doctor signing. Its sign button passes this activity to
 * FamilyDoctorService.processLoadFamilies, which carries out the next steps.
 */
package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.os.Bundle;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.httpservice.FamilyDoctorService;

/**
 * 家庭医生签约介绍（线下签约时首页模块打开）：立即签约先找家庭组，再选签约成员
 */
public class FamilyDoctorIntroActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_doctor_intro);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("家庭医生签约");
        findViewById(R.id.btn_sign).setOnClickListener(v -> FamilyDoctorService.processLoadFamilies(this));
    }
}
