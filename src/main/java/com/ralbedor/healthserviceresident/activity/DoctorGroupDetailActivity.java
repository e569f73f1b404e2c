/*
 * Shows one service group's details and the doctors of the matching team in the contact list. The
 * caller passes a ServiceGroupBean, and onCreate fills the text views from it. It then scans
 * MyContactManager's team list for teams whose service group has the same id and lists their
 * doctors.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.MyContactManager;
import com.ralbedor.healthserviceresident.vo.DoctorTeam;
import com.ralbedor.healthserviceresident.vo.DoctorsBean;
import com.ralbedor.healthserviceresident.vo.ServiceGroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队介绍（通讯录中点团队打开）：团队的介绍和通讯录中这个团队的医生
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
        setContentView(R.layout.activity_doctor_group_detail);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("团队介绍");
        // Needs the "serviceGroup" extra as set by start; without it group is null and the next
        // lines throw.
        ServiceGroupBean group = (ServiceGroupBean) getIntent().getSerializableExtra("serviceGroup");
        ((TextView) findViewById(R.id.tv_name)).setText(group.getName());
        ((TextView) findViewById(R.id.tv_leader)).setText(group.getLeaderName());
        ((TextView) findViewById(R.id.tv_area)).setText(group.getRegionName() + group.getServiceAreaName());
        ((TextView) findViewById(R.id.tv_signed)).setText(String.valueOf(group.getSignedCount()));
        ((TextView) findViewById(R.id.tv_intro)).setText(group.getIntro());
        List<String> doctors = new ArrayList<>();
        List<DoctorTeam> teams = MyContactManager.getInstance().getContastList();
        // A null contact list is treated as empty, which leaves the doctor list blank.
        for (DoctorTeam team : teams == null ? new ArrayList<DoctorTeam>() : teams) {
            // Teams with no service group or no doctors are skipped, and group.getId() must be
            // non-null. Doctors of every matching team are appended in contact-list order.
            if (team.getServiceGroup() != null && group.getId().equals(team.getServiceGroup().getId()) && team.getDoctors() != null) {
                for (DoctorsBean doctor : team.getDoctors()) {
                    // Each row reads as the name, two spaces, then the duty.
                    doctors.add(doctor.getName() + "  " + doctor.getDuty());
                }
            }
        }
        ((ListView) findViewById(R.id.lv_doctors)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, doctors));
    }
}
