/*
 * Shows one package or single service item (title, price, description and what it contains) and
 * lets the user change its selection on working copies of the selected package and item lists.
 * Without the datas extra the screen is read-only. Increase goes to jcfwbChoose for a basic
 * package, allowing only one basic package at a time, or to ddsFwxChoose otherwise; both call back
 * showNum. Reduce removes this entry from the copies and resets its count. Submit returns both
 * lists and the edited item under qyfwb_code, qyfwx_code and qyfwb_xx.
 */
package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.utils.FamilyDoctorSignUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.FamilyGroupSignInfoIntentDatas;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.FwbxxCustomBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.FwpcBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetBaseTimeBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetFwbxxBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.SaveSignsApplyParams;

import java.util.ArrayList;

/**
 * 服务包详情：服务包（或点单式服务项）的说明和所含服务项；基础服务包选签约期、点单式服务项选频次和次数，
 * 确定后把已选的服务包、服务项和本项交回服务包页
 */
public class ServicePackageDetailActivity extends BaseCompatActivity {
    /**
     * The entry being shown; its count and, for a basic package, its date type and date
     * description are edited here and returned on submit.
     */
    private FwbxxCustomBean item;
    /**
     * Working copy of the selected item list passed in; choices are made on it and it is returned
     * only on submit.
     */
    private ArrayList<SaveSignsApplyParams.QyfwxDTO> qyfwx;
    /**
     * Working copy of the selected package list passed in, handled the same way as qyfwx.
     */
    private ArrayList<SaveSignsApplyParams.QyfwbDTO> qyfwb;
    /**
     * Shows either the chosen period text or the count; see showNum.
     */
    private TextView tvNum;

    /**
     * All lists and objects travel as Serializable extras; the caller reads the result in
     * onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity, FwbxxCustomBean item, ArrayList<SaveSignsApplyParams.QyfwxDTO> qyfwx, ArrayList<SaveSignsApplyParams.QyfwbDTO> qyfwb, ArrayList<GetBaseTimeBean.ListDTO> baseTimes, FamilyGroupSignInfoIntentDatas datas, ArrayList<FwpcBean> fwpcBeans, int requestCode) {
        Intent intent = new Intent(activity, ServicePackageDetailActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("qyfwx", qyfwx);
        intent.putExtra("qyfwb", qyfwb);
        intent.putExtra("baseTimes", baseTimes);
        intent.putExtra("datas", datas);
        intent.putExtra("fwpcBeans", fwpcBeans);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_package_detail);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("服务包详情");
        item = (FwbxxCustomBean) getIntent().getSerializableExtra("item");
        ((TextView) findViewById(R.id.tv_title)).setText(item.getMc());
        ((TextView) findViewById(R.id.tv_price)).setText("¥" + item.getJg());
        ((TextView) findViewById(R.id.tv_content)).setText(item.getMs());
        FamilyGroupSignInfoIntentDatas datas = (FamilyGroupSignInfoIntentDatas) getIntent().getSerializableExtra("datas");
        // The early return leaves qyfwx, qyfwb and tvNum null, so nothing below may run in this
        // read-only mode.
        if (datas == null) {
            // 我的家医只看服务包介绍：没有签约中的成员和服务包，不能选择
            findViewById(R.id.ll_sub).setVisibility(View.GONE);
            findViewById(R.id.btn_submit).setVisibility(View.GONE);
            return;
        }
        // 在副本上选择，确定后才交回
        qyfwx = new ArrayList<>((ArrayList<SaveSignsApplyParams.QyfwxDTO>) getIntent().getSerializableExtra("qyfwx"));
        // new ArrayList on a missing extra throws, so whenever datas is passed the caller must
        // also pass both lists, even if they are empty.
        qyfwb = new ArrayList<>((ArrayList<SaveSignsApplyParams.QyfwbDTO>) getIntent().getSerializableExtra("qyfwb"));
        ArrayList<GetBaseTimeBean.ListDTO> baseTimes = (ArrayList<GetBaseTimeBean.ListDTO>) getIntent().getSerializableExtra("baseTimes");
        ArrayList<FwpcBean> fwpcBeans = (ArrayList<FwpcBean>) getIntent().getSerializableExtra("fwpcBeans");
        GetFwbxxBean fwbxxBean = datas.getGetFwbxxBean();
        ((TextView) findViewById(R.id.tv_detail)).setText(detail(fwbxxBean));
        tvNum = findViewById(R.id.tv_num);
        // Called before any listener is set so the selection carried in on item shows at once.
        showNum();
        // Handed to both choose helpers so the shown count or period refreshes after a choice is
        // confirmed.
        FamilyDoctorSignUtils.OnSubmitClickListener chosen = this::showNum;
        if ("个性化套餐".equals(item.getPackageName())) {
            // 个性化服务包在服务包页逐项选择
            findViewById(R.id.ll_sub).setVisibility(View.GONE);
        }
        findViewById(R.id.iv_increase).setOnClickListener(v -> {
            // A basic package is chosen by sign period, and every other entry by frequency and
            // count.
            if ("基础套餐".equals(item.getPackageName())) {
                // Only one basic package may be selected: any other basic package with a different
                // id already in the selected list blocks this one with a toast. The same package
                // may be chosen again to change its period.
                for (FwbxxCustomBean selected : datas.getSelectFwbList()) {
                    if ("基础套餐".equals(selected.getPackageName()) && !selected.getId().equals(item.getId())) {
                        ToastUtil.showLongToast("基础服务包已选择");
                        return;
                    }
                }
                FamilyDoctorSignUtils.jcfwbChoose(this, item, baseTimes, qyfwx, qyfwb, fwbxxBean, chosen);
            } else {
                FamilyDoctorSignUtils.ddsFwxChoose(this, item, fwbxxBean, fwpcBeans, qyfwx, chosen);
            }
        });
        findViewById(R.id.iv_reduce).setOnClickListener(v -> {
            if ("基础套餐".equals(item.getPackageName())) {
                // Removing a basic package also removes every selected item whose fwbid matches
                // it, i.e. the items that came with the package; items with a null fwbid are kept.
                // The date fields are then cleared so showNum falls back to the count.
                qyfwb.removeIf(q -> q.getFwbid().equals(item.getId()));
                qyfwx.removeIf(q -> q.getFwbid() != null && q.getFwbid().equals(item.getId()));
                item.setDateType(null);
                item.setDateDes(null);
            } else {
                // For a single item its own id is matched against fwxid.
                qyfwx.removeIf(q -> q.getFwxid().equals(item.getId()));
            }
            // After reset the display reads 0 unless a date description is still set on the item.
            item.setSelectItemNum(0);
            showNum();
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            Intent data = new Intent();
            // Both lists are always returned, even when nothing changed, so the caller can replace
            // its own lists with them.
            data.putExtra("qyfwb_code", qyfwb);
            data.putExtra("qyfwx_code", qyfwx);
            data.putExtra("qyfwb_xx", item);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    private void showNum() {
        // The period text takes priority: with dateDes null and a count of 2 the view shows "2";
        // with dateDes set, that text is shown and the count is ignored.
        tvNum.setText(item.getDateDes() != null ? item.getDateDes() : String.valueOf(item.getSelectItemNum()));
    }

    /** 服务包所含的子服务包和服务项；点单式服务项为其说明 */
    private String detail(GetFwbxxBean fwbxxBean) {
        // Starts from the entry's own xq text, with null treated as empty.
        StringBuilder builder = new StringBuilder(item.getXq() == null ? "" : item.getXq());
        // Basic and personalized packages are searched together; the new list keeps addAll from
        // changing fwbxxBean's own list.
        ArrayList<GetFwbxxBean.FwbDTO> packages = new ArrayList<>(fwbxxBean.getJcFwb());
        packages.addAll(fwbxxBean.getGxhFwb());
        // Null when the entry is not found among the packages, as for a single service item, and
        // then only xq is shown.
        GetFwbxxBean.FwbDTO fwb = FamilyDoctorSignUtils.getFwbById(packages, item);
        if (fwb != null) {
            for (GetFwbxxBean.FwxDTO fwx : fwb.getChildfwx()) {
                builder.append("\n").append(fwx.getMc());
            }
            for (GetFwbxxBean.FwbDTO child : fwb.getChildfwb()) {
                builder.append("\n").append(child.getMc());
            }
        }
        // trim drops the leading newline when xq is empty: xq null with one child named A builds
        // "\nA" and returns "A".
        return builder.toString().trim();
    }
}
