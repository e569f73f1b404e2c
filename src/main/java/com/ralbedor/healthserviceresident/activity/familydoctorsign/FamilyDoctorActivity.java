/*
 * Shows the member's family doctor screen with two vertical lists, one of doctors and one of
 * recommended service packages. Each list is backed by six Integer zeros that give only the row
 * count, and every row shows the same fixed texts. Tapping a package row builds a FwbxxCustomBean
 * from those texts and opens ServicePackageDetailActivity with it. The toolbar's save text is
 * relabelled to act as a text button.
 */
package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.FwbxxCustomBean;

import java.util.ArrayList;

public class FamilyDoctorActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The values are never read; the size alone gives the number of doctor rows.
     */
    private ArrayList<Integer> list_main = new ArrayList<>();
    /**
     * The same applies here: its size gives the number of package rows.
     */
    private ArrayList<Integer> list_sub = new ArrayList<>();
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.view_divider)
    View viewDivider;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_moreService)
    TextView tvMoreService;
    @BindView(R.id.recyclerviewPackage)
    RecyclerView recyclerviewPackage;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FamilyDoctorActivity.class);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_doctor);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("我的家医");
        // The save slot is reused as a text button with its own label and a 14sp size, and made
        // visible.
        tvSave.setText("为亲友签约");
        tvSave.setTextSize(14);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setOnClickListener(view -> {

        });

        // Both lists are filled before the adapters are built, so all six rows of each appear
        // without any notify call.
        list_main.add(0);
        list_main.add(0);
        list_main.add(0);
        list_main.add(0);
        list_main.add(0);
        list_main.add(0);
        list_sub.add(0);
        list_sub.add(0);
        list_sub.add(0);
        list_sub.add(0);
        list_sub.add(0);
        list_sub.add(0);
        initDoctorAdapter();
        initServicePackageAdapter();
    }

    private void initDoctorAdapter() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // convert ignores the item and its position, so every doctor row is bound to identical
        // texts.
        CommonAdapter<Integer> adapter = new CommonAdapter<Integer>(this, R.layout.listitem_family_doctor, list_main) {
            @Override
            protected void convert(ViewHolder holder, Integer integer, int position) {
                holder.setText(R.id.tv_name, "张三");
                holder.setText(R.id.tv_intro, "主任医师");
                holder.setText(R.id.tv_organ, "无锡市新安社区卫生服务中心");
                holder.setOnClickListener(R.id.tv_consulting, view -> {


                });

            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves a long press unconsumed.
                return false;
            }
        });
        recyclerview.setAdapter(adapter);
    }

    private void initServicePackageAdapter() {
        recyclerviewPackage.setLayoutManager(new LinearLayoutManager(this));
        // Built over list_sub, so the package list always has six identical rows.
        CommonAdapter<Integer> adapter = new CommonAdapter<Integer>(this, R.layout.listitem_recommended_service_package, list_sub) {
            @Override
            protected void convert(ViewHolder holder, Integer integer, int position) {
                holder.setText(R.id.tv_title, "基础医疗服务包");
                holder.setText(R.id.tv_content1, "0-65岁可选");
                holder.setText(R.id.tv_content2, "社保支持");
                holder.setText(R.id.tv_content3, "全年可选");
                holder.setText(R.id.tv_organ, "无锡市新安社区卫生服务中心");
                holder.setText(R.id.tv_present_price, "¥199.0");

            }
        };
        // Any package row opens the detail screen of the package that the row shows.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A new bean is made on each tap; its price has no currency sign, and its
                // description joins the row's four lower texts with spaces.
                FwbxxCustomBean item = new FwbxxCustomBean();
                item.setMc("基础医疗服务包");
                item.setJg("199.0");
                item.setMs("0-65岁可选 社保支持 全年可选 无锡市新安社区卫生服务中心");
                Intent intent = new Intent(FamilyDoctorActivity.this, ServicePackageDetailActivity.class);
                // Passing the bean as an Intent extra requires FwbxxCustomBean to be Serializable
                // or Parcelable.
                intent.putExtra("item", item);
                startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The package list likewise leaves long presses unconsumed.
                return false;
            }
        });
        recyclerviewPackage.setAdapter(adapter);
    }
}
