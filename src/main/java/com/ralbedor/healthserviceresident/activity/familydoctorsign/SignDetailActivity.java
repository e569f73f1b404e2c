/*
 * Builds a read-only detail screen by adding one TextView per line to ll_content: the team, the
 * signer, the status, each signed package, then each performance record. start passes the sign
 * record and the performance list as Serializable extras under data and data2.
 */
package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.FwbxxCustomBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetLYBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetSignsListBean;

import java.util.ArrayList;

/**
 * 签约的服务详情：签约团队、签约人、状态、所签服务项和各项的履约情况
 */
public class SignDetailActivity extends BaseCompatActivity {

    public static void start(Activity activity, GetSignsListBean bean, ArrayList<GetLYBean> performances) {
        Intent intent = new Intent(activity, SignDetailActivity.class);
        intent.putExtra("data", bean);
        intent.putExtra("data2", performances);
        activity.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_detail);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("服务详情");
        GetSignsListBean bean = (GetSignsListBean) getIntent().getSerializableExtra("data");
        ArrayList<GetLYBean> performances = (ArrayList<GetLYBean>) getIntent().getSerializableExtra("data2");
        LinearLayout content = findViewById(R.id.ll_content);
        // The lines appear in exactly the order of these calls.
        line(content, bean.getQytdmc());
        line(content, "签约人：" + bean.getXm());
        line(content, "状态：" + bean.getZtmc());
        // A null package list or performance list just skips that section; bean itself must be
        // present.
        if (bean.getFwbList() != null) {
            for (FwbxxCustomBean item : bean.getFwbList()) {
                // For example type T, name X and price 120 give "T · X  ¥120".
                line(content, item.getPackageName() + " · " + item.getMc() + "  ¥" + item.getJg());
            }
        }
        if (performances != null) {
            for (GetLYBean ly : performances) {
                // The date in brackets is added only when lyrq is non-null.
                line(content, ly.getFwxmc() + "：" + ly.getLyzt() + (ly.getLyrq() == null ? "" : "（" + ly.getLyrq() + "）"));
            }
        }
    }

    private void line(LinearLayout content, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        // setPadding takes pixels, not dp, so the spacing looks different on screens of different
        // density.
        view.setPadding(24, 16, 24, 16);
        content.addView(view);
    }
}
