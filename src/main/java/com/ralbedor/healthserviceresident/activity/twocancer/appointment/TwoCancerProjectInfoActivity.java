/*
 * Shows one screening project's name, age range and price, together with the organization name,
 * all taken from the Intent extras that start sets. The submit button appears only when canAppoint
 * is true. It forwards the same organization, person and project to TwoCancerAppointmentActivity.
 */
package com.ralbedor.healthserviceresident.activity.twocancer.appointment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.vo.twocancer.OrgBean;
import com.ralbedor.healthserviceresident.vo.twocancer.TwoCancerPerson;
import com.ralbedor.healthserviceresident.vo.twocancer.VaccineBean;

/**
 * 筛查项目详情；可预约时进入确认预约信息
 */
public class TwoCancerProjectInfoActivity extends BaseCompatActivity {

    /**
     * canAppoint decides whether the submit button is visible; the beans go in as Serializable
     * extras.
     */
    public static void start(Activity activity, OrgBean orgBean, VaccineBean vaccineBean, TwoCancerPerson person, boolean canAppoint) {
        Intent intent = new Intent(activity, TwoCancerProjectInfoActivity.class);
        intent.putExtra("orgBean", orgBean);
        intent.putExtra("vaccineBean", vaccineBean);
        intent.putExtra("person", person);
        intent.putExtra("canAppoint", canAppoint);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_cancer_project_info);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("项目详情");
        final OrgBean orgBean = (OrgBean) getIntent().getSerializableExtra("orgBean");
        final VaccineBean vaccineBean = (VaccineBean) getIntent().getSerializableExtra("vaccineBean");
        final TwoCancerPerson person = (TwoCancerPerson) getIntent().getSerializableExtra("person");
        // When a bean is missing its text is skipped, so the layout's own text stays.
        if (vaccineBean != null) {
            ((TextView) findViewById(R.id.tv_project)).setText(vaccineBean.getName());
            ((TextView) findViewById(R.id.tv_info1)).setText("适合年龄：" + vaccineBean.getAgeIntervalStart() + "~"
                    + vaccineBean.getAgeIntervalEnd() + "岁  ¥" + vaccineBean.getPrice());
        }
        if (orgBean != null) {
            ((TextView) findViewById(R.id.tv_orgName)).setText(orgBean.getName());
        }
        View btnSubmit = findViewById(R.id.btn_submit);
        // When the extra is absent it defaults to false, which hides the button.
        btnSubmit.setVisibility(getIntent().getBooleanExtra("canAppoint", false) ? View.VISIBLE : View.GONE);
        // Any of the three values may be null and is passed on unchanged.
        btnSubmit.setOnClickListener(v -> TwoCancerAppointmentActivity.start(this, orgBean, person, vaccineBean));
    }
}
