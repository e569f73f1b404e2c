package com.ralbedor.healthserviceresident.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.vo.ServiceGroupBean;

/**
 * 家庭医生团队介绍
 */
public class DoctorGroupDetailActivity extends BaseCompatActivity {

    public static void start(Context context, ServiceGroupBean serviceGroup) {
        Intent intent = new Intent(context, DoctorGroupDetailActivity.class);
        intent.putExtra("serviceGroup", serviceGroup);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("团队介绍");
        TextView content = new TextView(this);
        content.setText("团队介绍");
        setContentView(content);
    }
}
