/*
 * Shows the doctor teams passed in the intent, each labelled with the hospital currently stored in
 * FamilyDoctorSignUtils. Picking a team stores it in FamilyDoctorSignUtils, writes its code into
 * the service-package query params from the same intent, and calls
 * FamilyDoctorService.getFwbxxInfo to load that team's packages.
 */
package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.httpservice.FamilyDoctorService;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.FamilyDoctorSignUtils;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetFwbxxParams;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.ListDoctorTeamBean;

import java.util.ArrayList;

/**
 * 签约机构的医生团队：选定团队后查该团队的服务包
 */
public class FamilyDoctorTeamsActivity extends BaseCompatActivity {

    /**
     * Both the team list and the params travel as Serializable extras under the keys onCreate
     * reads back.
     */
    public static void start(Context context, ArrayList<ListDoctorTeamBean> teams, GetFwbxxParams params) {
        Intent intent = new Intent(context, FamilyDoctorTeamsActivity.class);
        intent.putExtra("teams", teams);
        intent.putExtra("params", params);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_cancer_choose);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("家庭医生团队");
        // Unchecked casts that rely on start having put these types under these keys.
        ArrayList<ListDoctorTeamBean> teams = (ArrayList<ListDoctorTeamBean>) getIntent().getSerializableExtra("teams");
        GetFwbxxParams params = (GetFwbxxParams) getIntent().getSerializableExtra("params");
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<ListDoctorTeamBean> adapter = new CommonAdapter<ListDoctorTeamBean>(this, R.layout.listitem_group, teams) {
            @Override
            protected void convert(ViewHolder holder, ListDoctorTeamBean team, int position) {
                holder.setImageResource(R.id.iv_head, R.drawable.group);
                holder.setText(R.id.tv_name, team.getTdmc());
                // Every row shows the same organisation name, read at bind time from shared state
                // that must be set before this screen opens.
                holder.setText(R.id.tv_info, FamilyDoctorSignUtils.getHospitalListBean().getOrgName());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                FamilyDoctorSignUtils.setDoctorTeamBean(teams.get(position));
                // The same params object is reused: tapping another team overwrites its team code
                // before the next query.
                params.setTddm(teams.get(position).getTddm());
                FamilyDoctorService.getFwbxxInfo(FamilyDoctorTeamsActivity.this, params);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
