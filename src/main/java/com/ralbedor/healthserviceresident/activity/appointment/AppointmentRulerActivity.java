/*
 * Shows one hospital's name, grade, address, reservation rule text and logo, all read from a
 * HospitalLHJKBean that arrives in the launch intent. startActivity packs the bean under the
 * "data" extra. onCreate then binds the views, sets up the toolbar and calls parseIntent to fill
 * the views.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.utils.GlideUtil;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.HospitalLHJKBean;

import java.io.Serializable;

/**
 * 预约规则说明页面
 * 
 */
public class AppointmentRulerActivity extends BaseCompatActivity {

	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;

	@BindView(R.id.iv_hospital_head)
	ImageView ivHospitalHead;

	@BindView(R.id.tv_hospital_name)
	TextView tvHospitalName;

	@BindView(R.id.tv_hospital_level)
	TextView tvHospitalLevel;

	@BindView(R.id.tv_appointment_address)
	TextView tvAppointmentAddress;

	@BindView(R.id.tv_rule)
	TextView tvRule;
	
	private HospitalLHJKBean hospitalBean;

	/**
	 * Any Serializable is accepted here, but parseIntent casts it to HospitalLHJKBean, so an
	 * object of another type fails there with a ClassCastException. SINGLE_TOP reuses an instance
	 * already at the top of the task, and in that case onCreate does not run again.
	 */
	public static void startActivity(Context context, Serializable data) {
		Intent intent = new Intent(context, AppointmentRulerActivity.class);
		intent.putExtra("data", data);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appointment_ruler);
		// Must come before parseIntent, which writes to the @BindView fields.
		ButterKnife.bind(this);
		setToolBar(R.id.toolbar, true);
		toolbarTitle.setText(R.string.order_ruler);

		parseIntent();
	}

	private void parseIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			hospitalBean = (HospitalLHJKBean) intent.getSerializableExtra("data");
			// Without a bean, the views keep whatever the layout defines.
			if(hospitalBean == null) {
				return;
			}
			
			tvHospitalName.setText(hospitalBean.getOrgName());
			tvHospitalLevel.setText(hospitalBean.hospitalGrade());
			tvAppointmentAddress.setText(hospitalBean.getOrgAddress());
			//规则说明
			tvRule.setText(hospitalBean.getReserveNote());
			
			// The bundled logo is set first, so the view shows it before the GlideUtil call that
			// uses the bean's URL.
			ivHospitalHead.setImageResource(R.drawable.hospital_logo);
			//医院头像
			GlideUtil.load(R.drawable.hospital_logo, R.drawable.hospital_logo, hospitalBean.getOrgUrl(), ivHospitalHead);
		}
	}

}
