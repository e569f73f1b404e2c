/*
 * Shows a confirmation screen after a signing request is submitted. start passes a message under
 * "data"; onCreate sets a fixed "submitted successfully" heading, shows the message below it, and
 * the button opens MySignRecordListActivity.
 */
package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

public class FamilySignResultActivity extends BaseCompatActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_Msg)
    TextView tvMsg;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    private String result;

    public static void start(Activity context, String result) {
        Intent starter = new Intent(context, FamilySignResultActivity.class);
        starter.putExtra("data", result);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_sign_result);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("签约服务");
        // If the extra is absent this is null, and TextView.setText treats null as empty text, so
        // the message area is just blank.
        result = getIntent().getStringExtra("data");
        tvResult.setText("提交成功");
        tvMsg.setText(result);
        // This screen is not finished here, so it stays on the back stack under the record list.
        btnSubmit.setOnClickListener(view -> {
            MySignRecordListActivity.start(FamilySignResultActivity.this);
        });
    }
}
