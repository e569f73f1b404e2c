/*
 * Summarises a sign request before it is sent. The signer's name, hospital and team come from
 * FamilyDoctorSignUtils shared state. The chosen packages, total price and request params arrive
 * in one FamilyGroupSignInfoIntentDatas extra. The total is shown to two decimals, so 120.5
 * appears as 合计：¥120.50. Submitting passes the params to FamilyDoctorService.submitSaveSignsApply.
 */
package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.httpservice.FamilyDoctorService;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.FamilyDoctorSignUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.FamilyGroupSignInfoIntentDatas;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.FwbxxCustomBean;

import java.util.Formatter;

/**
 * 签约信息确认：签约对象、机构、团队、所选服务与总价，提交签约申请
 */
public class FamilyGroupSignInfoActivity extends BaseCompatActivity {

    public static void start(Context context, FamilyGroupSignInfoIntentDatas datas) {
        Intent intent = new Intent(context, FamilyGroupSignInfoActivity.class);
        intent.putExtra("datas", datas);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_group_sign_info);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("确认签约信息");
        // Every later use of datas assumes start supplied this extra.
        FamilyGroupSignInfoIntentDatas datas = (FamilyGroupSignInfoIntentDatas) getIntent().getSerializableExtra("datas");
        ((TextView) findViewById(R.id.tv_info)).setText("签约对象：" + FamilyDoctorSignUtils.getUserRegisteBean().getDaGrJbxx().getXm()
                + "\n签约机构：" + FamilyDoctorSignUtils.getHospitalListBean().getOrgName()
                + "\n签约团队：" + FamilyDoctorSignUtils.getDoctorTeamBean().getTdmc());
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows package name, price after ¥, the date description or blank when null, and
        // the package name with its count. For example, package P with 2 selected shows P ×2.
        recyclerView.setAdapter(new CommonAdapter<FwbxxCustomBean>(this, R.layout.listitem_package, datas.getSelectFwbList()) {
            @Override
            protected void convert(ViewHolder holder, FwbxxCustomBean fwb, int position) {
                holder.setText(R.id.tv_title, fwb.getMc());
                holder.setText(R.id.tv_price, "¥" + fwb.getJg());
                holder.setText(R.id.tv_time, fwb.getDateDes() == null ? "" : fwb.getDateDes());
                holder.setText(R.id.tv_other, fwb.getPackageName() + " ×" + fwb.getSelectItemNum());
            }
        });
        ((TextView) findViewById(R.id.tv_price)).setText("合计：¥" + new Formatter().format("%.2f", datas.getPrice()));
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Null params mean no base package was chosen, so nothing is submitted and the user is
            // asked to pick one.
            if (datas.getSignsApplyParams() == null) {
                ToastUtil.showLongToast("请选择基础服务包");
                return;
            }
            FamilyDoctorService.submitSaveSignsApply(this, datas.getSignsApplyParams());
        });
    }
}
