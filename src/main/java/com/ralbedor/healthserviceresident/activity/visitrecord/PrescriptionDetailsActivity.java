/*
 * Shows a prescription detail screen whose list always holds exactly one hard-coded entry.
 * onCreate sets the toolbar and header text, then initAdapter builds the entry and attaches an
 * adapter that copies its eight strings into the row layout. No Intent extra or network request is
 * used, so every launch shows the same row.
 */
package com.ralbedor.healthserviceresident.activity.visitrecord;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.visitrecord.PrescriptionDetailBean;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionDetailsActivity extends BaseCompatActivity {

    private TextView toolbarTitle;
    private TextView textViewName;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_details);
        toolbarTitle = ((TextView) findViewById(R.id.toolbar_title));
        textViewName = (TextView) findViewById(R.id.tv_name);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("报告详情");
        textViewName.setText("处方药信息");
        initAdapter();
    }


    /**
     * The list is local and handed only to the adapter; it is never refilled, so its single row
     * never changes.
     */
    private void initAdapter() {
        List<PrescriptionDetailBean> prescriptionDetailBeans = new ArrayList<>();
        // Fixed sample values fill all eight fields, so none of the setText calls in convert
        // receives a missing value.
        PrescriptionDetailBean prescriptionDetailBean = new PrescriptionDetailBean();
        prescriptionDetailBean.setPrescriptionInfo1("盐酸克林霉素");
        prescriptionDetailBean.setPrescriptionInfo2("每日1次");
        prescriptionDetailBean.setPrescriptionInfo3("每次1片");
        prescriptionDetailBean.setPrescriptionInfo4("20片/盒");
        prescriptionDetailBean.setPrescriptionInfo5("北京协和医药");
        prescriptionDetailBean.setPrescriptionInfo6("3");
        prescriptionDetailBean.setPrescriptionInfo7("12.5");
        prescriptionDetailBean.setPrescriptionInfo8("37.5");
        prescriptionDetailBeans.add(prescriptionDetailBean);


        // The layout manager has to be set, as well as the adapter, or the RecyclerView has
        // nothing to lay out its rows with.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<PrescriptionDetailBean> commonAdapter = new CommonAdapter<PrescriptionDetailBean>(PrescriptionDetailsActivity.this, R.layout.listitem_prescription_detail, prescriptionDetailBeans) {
            @Override
            protected void convert(ViewHolder holder, final PrescriptionDetailBean item, final int position) {
                // Fields one to three go to the tv_info views and fields four to eight go to
                // detail11 through detail51, in order; every field is written on each bind, so a
                // recycled holder keeps no stale text.
                holder.setText(R.id.tv_info1, item.getPrescriptionInfo1());
                holder.setText(R.id.tv_info2, item.getPrescriptionInfo2());
                holder.setText(R.id.tv_info3, item.getPrescriptionInfo3());
                holder.setText(R.id.detail11, item.getPrescriptionInfo4());
                holder.setText(R.id.detail21, item.getPrescriptionInfo5());
                holder.setText(R.id.detail31, item.getPrescriptionInfo6());
                holder.setText(R.id.detail41, item.getPrescriptionInfo7());
                holder.setText(R.id.detail51, item.getPrescriptionInfo8());
            }
        };
        recyclerView.setAdapter(commonAdapter);
    }
}
