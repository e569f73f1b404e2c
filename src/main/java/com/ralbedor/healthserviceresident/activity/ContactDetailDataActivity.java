/*
 * Looks up a doctor in the local contact manager by the account extra and fills the detail text
 * views. If no doctor matches, only the intro text changes and the other fields keep their layout
 * defaults.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.MyContactManager;
import com.ralbedor.healthserviceresident.vo.DoctorsBean;

/**
 * 医生资料（通讯录中点医生打开）：在通讯录的联系人中按云信帐号找到的医生
 */
public class ContactDetailDataActivity extends BaseCompatActivity {

    /**
     * The account is the only extra; the doctor is looked up again on open rather than passed in.
     */
    public static void start(Context context, String account) {
        Intent intent = new Intent(context, ContactDetailDataActivity.class);
        intent.putExtra("account", account);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_detail_data);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("医生资料");
        // A null result for an account that is not listed is handled just below.
        DoctorsBean doctor = MyContactManager.getInstance().getContactByIm(getIntent().getStringExtra("account"));
        if (doctor == null) {
            ((TextView) findViewById(R.id.tv_intro)).setText("该医生已不在您的通讯录中");
            return;
        }
        ((TextView) findViewById(R.id.tv_name)).setText(doctor.getName());
        ((TextView) findViewById(R.id.tv_duty)).setText(doctor.getDuty());
        ((TextView) findViewById(R.id.tv_team)).setText(doctor.getDoctorTeam() == null || doctor.getDoctorTeam().getServiceGroup() == null ? "" : doctor.getDoctorTeam().getServiceGroup().getName());
        ((TextView) findViewById(R.id.tv_hospital)).setText(doctor.getHospital());
        ((TextView) findViewById(R.id.tv_expert)).setText(doctor.getExpertFields());
    }
}
