/*
 * Shows the outcome of an online payment, taking a PayQueryResults and an optional message from
 * the extras set by startActivity. onCreate picks an icon and a status label from the pay status
 * code and fills the info line with a default text for that status. A non-empty message replaces
 * that default text. The button opens the appointment record list, and back opens the main screen
 * and closes this page.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.appointment.newui.AppointmentRecordListActivity;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.pay.PayQueryResults;
import com.netease.nim.demo.main.activity.MainActivity;
import com.netease.nim.uikit.common.util.string.StringUtil;

/**
 * 支付结果页
 */
public class OnLinePayResultActivity extends BaseCompatActivity {

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_result)
    TextView tvResult;

    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Replaced in onCreate by the "data" extra, which may be null.
     */
    private PayQueryResults payQueryResult = new PayQueryResults();
    private String message = "";

    public static void startActivity(Context context, PayQueryResults data, String tip){
        Intent startIntent = new Intent(context, OnLinePayResultActivity.class);
        startIntent.putExtra("data", data);
        startIntent.putExtra("data2", tip);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(startIntent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("支付结果");
        message = getIntent().getStringExtra("data2");
        payQueryResult = (PayQueryResults) getIntent().getSerializableExtra("data");
        if (payQueryResult != null) {
            // Status codes: 1 is in progress, 2 is success and 3 is failure, and both 1 and 2 show
            // the success icon. Any other code leaves the icon and labels as the layout sets them.
            if (payQueryResult.getPayStatus() == 1) {
                ivResult.setImageResource(R.drawable.success);
                if(StringUtil.isEmpty(message)) {
                    tvInfo.setText("正在提交缴费，请稍后查看");
                }
                tvResult.setText("缴费中");
            } else if (payQueryResult.getPayStatus() == 2) {
                ivResult.setImageResource(R.drawable.success);
                if(StringUtil.isEmpty(message)) {
                    tvInfo.setText("恭喜您！缴费成功");
                }
                tvResult.setText("缴费成功");

            } else if (payQueryResult.getPayStatus() == 3) {
                ivResult.setImageResource(R.drawable.pay_fail);
                if(StringUtil.isEmpty(message)){
                    tvInfo.setText("缴费失败，请点击记录查看详情");
                }
                tvResult.setText("缴费失败");
            }
        } else {
            // A missing result object is shown as a failed payment.
            ivResult.setImageResource(R.drawable.pay_fail);
            if(StringUtil.isEmpty(message)){
                tvInfo.setText("获取支付结果失败，请稍后重试");
            }
            tvResult.setText("缴费失败");
        }
        // This runs after every branch above, so a non-empty message passed as tip replaces the
        // default info text whatever the status.
        if (!StringUtil.isEmpty(message)) {
            tvInfo.setText(message);
        }

        // Opens the record list on top of this page without finishing it.
        btnSubmit.setOnClickListener(view -> {
            startActivity(new Intent(this, AppointmentRecordListActivity.class));
        });



    }


    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen; it opens the main screen with a null
        // argument and finishes this page.
        MainActivity.start(this, null);
        finish();
    }
}
