/*
 * Shows a two-row list for a women's and children's health section and opens a different
 * destination for each row. onCreate fills the data list, and initAdapter binds it to the
 * RecyclerView. The click handler picks its action by row position, so the order of datas.add
 * calls decides which row does what. Row 0 launches an installed app by package name when one is
 * found and otherwise calls CommonRequestUtil.makeLeYunUrlRquest. Row 1 opens
 * TwoCancerMainActivity. Both launches are logged as analytics events.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.twocancer.TwoCancerMainActivity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.CommonRequestUtil;
import com.ralbedor.healthserviceresident.utils.SystemUtils;
import com.ralbedor.healthserviceresident.vo.CustomListDataBean;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

public class FuYouHealthActivity extends CommonActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private ArrayList<CustomListDataBean> datas = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fu_you_health);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("妇幼健康");
        // Rows are added in the order that matches the positions checked in the click listener:
        // index 0 is 妇幼保健 and index 1 is 两癌筛查.
        CustomListDataBean c = new CustomListDataBean();
        c.setIcon(R.drawable.fuyoubaojian);
        c.setTitle("妇幼保健");
        c.setIntro("全面孕产知识库助宝妈从孕到产系统学习");
        datas.add(c);
        c = new CustomListDataBean();
        c.setIcon(R.drawable.liangaibaogao);
        c.setTitle("两癌筛查");
        c.setIntro("帮助广大妇女增强自我保健意识，实施“两癌”免费筛查项目");
        datas.add(c);
        initAdapter();
    }

    private void initAdapter() {

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        // The adapter is given the datas list, which already holds both rows, so no refresh is
        // needed after this.
        CommonAdapter<CustomListDataBean> adapter = new CommonAdapter<CustomListDataBean>(this, R.layout.listitem_certification, datas) {

            @Override
            protected void convert(ViewHolder holder, CustomListDataBean customListDataBean, int position) {
                holder.setImageResource(R.id.img_logo, customListDataBean.getIcon());
                holder.setText(R.id.tv_certification_title, customListDataBean.getTitle());
                holder.setText(R.id.tv_certification_info, customListDataBean.getIntro());
                // Every row shows the right-hand arrow.
                holder.setVisible(R.id.iv_right, true);
            }
        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (position == 0) {//妇幼保健
                    // If the package is installed but has no launch intent, nothing happens: no
                    // event is logged and no fallback request is made.
                    if (checkPackInfo("com.ralbedor.fuyou")) {

                        PackageManager manager = MyApplication.newInstance().getPackageManager();
                        Intent openintent = manager.getLaunchIntentForPackage("com.ralbedor.fuyou");
                        if(openintent != null){
                            Map<String, Object> UMEventData = SystemUtils.getUMEventObjectMap();
                            MobclickAgent.onEventObject(MyApplication.newInstance(), "fybj", UMEventData);
                            // FLAG_ACTIVITY_NEW_TASK makes the other app open in its own task
                            // instead of on this activity's stack.
                            openintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(openintent);
                        }


                    } else {
                        CommonRequestUtil.makeLeYunUrlRquest(FuYouHealthActivity.this);

                    }
                }


                if (position == 1) {//两癌筛查

                    Map<String, Object> UMEventData = SystemUtils.getUMEventObjectMap();
                    MobclickAgent.onEventObject(MyApplication.newInstance(), "lasc", UMEventData);
                    startActivity(new Intent(FuYouHealthActivity.this, TwoCancerMainActivity.class));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        recyclerview.setAdapter(adapter);
    }

    /**
     * Returns true only when the package manager knows the package. A NameNotFoundException leaves
     * packageInfo null, so the method returns false instead of throwing.
     */
    private boolean checkPackInfo(String packName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = MyApplication.newInstance().getPackageManager().getPackageInfo(packName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }
}
