/*
 * Shows the outcome of a screening appointment from four strings passed in the Intent:
 * organisation name, time, project and an error message. An empty error message selects the
 * success panel and any other selects the failure panel. In both cases the button opens
 * TwoCancerRecordListActivity.
 */
package com.ralbedor.healthserviceresident.activity.twocancer.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.record.TwoCancerRecordListActivity;
import com.netease.nim.uikit.common.util.string.StringUtil;

public class TwoCancerAppointResultActivity extends BaseCompatActivity {
    /**
     * Holds the organisation name string that onCreate reads into orgnName.
     */
    private static String ORGBEAN = "orgBean";
    private static String ORDERTIME = "orderTime";
    private static String PROJECT = "project";
    private static String ERRORMSG = "errorMsg";

    /**
     * errorMsg decides which panel is shown; pass an empty value for success, e.g. start(ctx,
     * name, time, project, "").
     */
    public static void start(Context context, String orgBean, String orderTime, String project, String errorMsg) {
        Intent intent = new Intent(context, TwoCancerAppointResultActivity.class);
        intent.putExtra(ORGBEAN, orgBean);
        intent.putExtra(ORDERTIME, orderTime);
        intent.putExtra(PROJECT, project);
        intent.putExtra(ERRORMSG, errorMsg);
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.iv_QRcode)
    ImageView ivQRcode;
    @BindView(R.id.tv_orderOrgn)
    TextView tvOrderOrgn;
    @BindView(R.id.tv_orderTime)
    TextView tvOrderTime;
    @BindView(R.id.tv_orderProject)
    TextView tvOrderProject;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.ll_fail)
    LinearLayout llFail;

    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.tv_errorMsg)
    TextView tvErrorMsg;

    /**
     * These defaults are replaced in onCreate by getStringExtra, which returns null for any extra
     * not supplied.
     */
    private String orderTime = "", project = "", orgnName = "";
    private String errorMsg="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_cancer_appoint_result);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("筛查结果");
        orgnName = getIntent().getStringExtra(ORGBEAN);
        orderTime = getIntent().getStringExtra(ORDERTIME);
        project = getIntent().getStringExtra(PROJECT);
        errorMsg = getIntent().getStringExtra(ERRORMSG);
        tvOrderOrgn.setText(orgnName);
        tvOrderTime.setText(orderTime);
        tvOrderProject.setText(project);
        btnSubmit.setText("查看预约记录");
        tvErrorMsg.setText(errorMsg);
        // Empty means success, so the success panel is shown and the failure panel is gone; any
        // non-empty message swaps them.
        if (StringUtil.isEmpty(errorMsg)){
            llSuccess.setVisibility(View.VISIBLE);
            llFail.setVisibility(View.GONE);
        }else {
            llSuccess.setVisibility(View.GONE);
            llFail.setVisibility(View.VISIBLE);
        }
        btnSubmit.setOnClickListener(v -> {
            // Opens the record list on top of this screen without finishing it.
            startActivity(new Intent(this, TwoCancerRecordListActivity.class));
        });
    }
}
