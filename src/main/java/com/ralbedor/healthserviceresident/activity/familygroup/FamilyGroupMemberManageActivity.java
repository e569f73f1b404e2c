/*
 * Expects a FamilyGroupData under groupData, titles the screen with its remark name, and loads the
 * members through SignMemberListActivity.getMembers using the group's F_ID. Tapping a member opens
 * AddAndEditSignMemberActivity with request code EDIT. It reuses the activity_two_cancer_choose
 * layout for its toolbar and recyclerview ids.
 */
package com.ralbedor.healthserviceresident.activity.familygroup;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.familydoctorsign.AddAndEditSignMemberActivity;
import com.ralbedor.healthserviceresident.activity.familydoctorsign.SignMemberListActivity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.IdcardUtils;
import com.ralbedor.healthserviceresident.vo.FamilyGroupData;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetFamiliesDetailBean;

import java.util.ArrayList;

/**
 * 家庭组成员管理：列出组内成员，点成员编辑其签约信息（签约地址、常住类型）
 */
public class FamilyGroupMemberManageActivity extends BaseCompatActivity {
    /**
     * Request code passed to the member edit screen.
     */
    private static final int EDIT = 1;
    /**
     * The adapter's backing list, filled in place by getMembers.
     */
    private final ArrayList<GetFamiliesDetailBean> members = new ArrayList<>();
    private CommonAdapter<GetFamiliesDetailBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_cancer_choose);
        setToolBar(R.id.toolbar, true);
        // The extra must be present, because its remark name and id are read right away.
        FamilyGroupData group = (FamilyGroupData) getIntent().getSerializableExtra("groupData");
        ((TextView) findViewById(R.id.toolbar_title)).setText(group.getF_RemarkName());
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<GetFamiliesDetailBean>(this, R.layout.listitem_group, members) {
            @Override
            protected void convert(ViewHolder holder, GetFamiliesDetailBean bean, int position) {
                holder.setImageResource(R.id.iv_head, R.drawable.group);
                holder.setText(R.id.tv_name, bean.getName());
                holder.setText(R.id.tv_info, IdcardUtils.makeIDCard(bean.getCardNo()));
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes members directly because the adapter renders that same list.
                AddAndEditSignMemberActivity.startForResult(FamilyGroupMemberManageActivity.this, EDIT, members.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        // The list stays empty until the response arrives; on failure it stays empty and a toast
        // is shown.
        SignMemberListActivity.getMembers(this, group.getF_ID(), members, adapter);
    }
}
