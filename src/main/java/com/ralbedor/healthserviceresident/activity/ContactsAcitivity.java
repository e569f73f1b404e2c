/*
 * Flattens the doctors of every activated team from the contact manager into one list and shows
 * their names. A tap returns the doctor at that position as the contactData extra and closes the
 * page.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralbedor.healthserviceresident.utils.MyContactManager;
import com.ralbedor.healthserviceresident.vo.DoctorTeam;
import com.ralbedor.healthserviceresident.vo.DoctorsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线咨询：选择一位签约团队的医生，选中的医生以 "contactData" 返回
 */
public class ContactsAcitivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("在线咨询");
        // The doctors and names lists are filled in the same order, so one list position indexes
        // both.
        final List<DoctorsBean> doctors = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<DoctorTeam> teams = MyContactManager.getInstance().getContastList();
        // A null team list leaves the page showing an empty list.
        if (teams != null) {
            for (DoctorTeam team : teams) {
                // 与通讯录一样，只列已激活团队的医生
                if (team == null || team.getDoctors() == null || team.getServiceGroup() == null || !team.getServiceGroup().isActivited()) {
                    // Null teams, and teams missing their doctor list or their service group, are
                    // skipped as well.
                    continue;
                }
                for (DoctorsBean doctor : team.getDoctors()) {
                    doctors.add(doctor);
                    names.add(doctor.getName());
                }
            }
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra("contactData", doctors.get(position)));
                finish();
            }
        });
        setContentView(listView);
    }
}
