/*
 * Shows an organisation's name, address, phone and remark text, taken from an OrgBean passed in
 * the launching Intent. Callers go through start(), which stores the bean under the ORGBEAN key
 * that onCreate reads back, and the view fields are filled by ButterKnife.bind before any text is
 * set on them.
 */
package com.ralbedor.healthserviceresident.activity.twocancer.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.vo.twocancer.OrgBean;

/**
 * 机构公告activity
 */
public class OrgnAnnouncementActivity extends BaseCompatActivity {
    private static String ORGBEAN = "orgBean";
    private OrgBean orgBean;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Puts the bean in as an extra, so the getSerializableExtra cast in onCreate expects the same
     * object type under the same key.
     */
    public static void start(Context context, OrgBean orgBean) {
        Intent intent = new Intent(context, OrgnAnnouncementActivity.class);
        intent.putExtra(ORGBEAN, orgBean);
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.tv_org_tel)
    TextView tvOrgTel;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orgn_announcement);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("机构公告");
        orgBean = (OrgBean) getIntent().getSerializableExtra(ORGBEAN);

        // A missing extra leaves all four text views as laid out instead of throwing.
        if (orgBean != null) {
            tvOrgName.setText(orgBean.getName());
            tvOrgAddress.setText(orgBean.getAddr());
            tvOrgTel.setText(orgBean.getTel());
            // Lets long remark text scroll inside tvInfo.
            tvInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
            tvInfo.setText(orgBean.getRemark());
        }
    }
}
