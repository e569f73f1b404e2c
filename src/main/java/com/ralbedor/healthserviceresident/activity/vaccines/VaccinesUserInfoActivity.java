/*
 * Shows the signed-in adult and their children as two separate lists, each row with sex, name and
 * age, and opens the vaccine detail screen for a tapped person. onCreate wires both RecyclerViews
 * to adapters over the two field lists, then starts a single GET request. The response callback
 * clears and refills those same lists, notifies both adapters, and swaps in a per-section empty
 * view when a list ends up empty. A failed request only closes the progress dialog and shows a
 * toast.
 */
package com.ralbedor.healthserviceresident.activity.vaccines;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.ToolsUtils;
import com.ralbedor.healthserviceresident.vo.vaccines.LoadChildAndSelfInfoBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * VaccinesUserInfoActivity  疫苗接种信息列表
 *
 */

public class VaccinesUserInfoActivity extends BaseCompatActivity {

    private TextView toolbarTitle;

    private TextView tvName;

    private TextView textViewUser;
    private TextView textViewChildren;
    private View layoutUser;
    private View layoutChildren;

    private RecyclerView recyclerviewUser;
    private RecyclerView recyclerviewChildren;

    /**
     * The adapters are built around these two list objects and the click handlers index them by
     * position, so the response callback clears and refills them in place rather than assigning
     * new lists.
     */
    private List<LoadChildAndSelfInfoBean.SelfInfoBean> selfInfoBeanList = new ArrayList<>();
    private List<LoadChildAndSelfInfoBean.ChildrenBean> childrenBeanList = new ArrayList<>();

    /**
     * Both are created in onCreate before the request starts, and the response callback calls
     * notifyDataSetChanged on them without a null check.
     */
    private CommonAdapter selfAdapter, childAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccines_user_info);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);

        recyclerviewUser = (RecyclerView) findViewById(R.id.recyclerview_user);
        recyclerviewChildren = (RecyclerView) findViewById(R.id.recyclerview_children);
        layoutUser = findViewById(R.id.layout_user);
        layoutChildren = findViewById(R.id.layout_children);

        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("疫苗信息查询");

        // The adapters must exist before loadChildAndSelfInfo runs, because its response callback
        // notifies both of them unconditionally.
        initAdapter();
        initChildrenAdapter();

        loadChildAndSelfInfo();

    }

    private void initAdapter() {

        recyclerviewUser.setLayoutManager(new LinearLayoutManager(this));
        selfAdapter = new CommonAdapter<LoadChildAndSelfInfoBean.SelfInfoBean>(VaccinesUserInfoActivity.this, R.layout.listitem_vaccines_user, selfInfoBeanList) {

            @Override
            protected void convert(ViewHolder holder, LoadChildAndSelfInfoBean.SelfInfoBean selfInfoBean, int position) {

                // Only the exact string "男" selects the blue style and fu_head; any other value,
                // null included, falls to the else branch and renders as "女" with the red style
                // and mu_head.
                if ("男".equals(selfInfoBean.getAdultSex())) {
                    holder.setText(R.id.tv_sex, "男");
                    holder.setTextColorRes(R.id.tv_sex, R.color.blue_2475BC);
                    holder.setBackgroundRes(R.id.tv_sex, R.drawable.rect_solid_and_stroke_blue_corner_30dp_2);
                    holder.setImageResource(R.id.iv_head, R.drawable.fu_head);
                } else {
                    holder.setText(R.id.tv_sex, "女");
                    holder.setBackgroundRes(R.id.tv_sex, R.drawable.rect_solid_and_stroke_red_corner_30dp_2);
                    holder.setTextColorRes(R.id.tv_sex, R.color.red_FF4473);
                    holder.setImageResource(R.id.iv_head, R.drawable.mu_head);
                }

                holder.setText(R.id.tv_name, selfInfoBean.getAdultName());

                // Starting empty means a failed parse or age calculation writes an empty age,
                // instead of leaving a recycled row's previous text in tv_age.
                String birthday = "";
                try {
                    Date date = ToolsUtils.parse(selfInfoBean.getAdultBirthday());
                    birthday = ToolsUtils.getAgeAndMonth(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.setText(R.id.tv_age, birthday);
            }
        };
        selfAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // The position indexes selfInfoBeanList directly, so that list must match what the
                // adapter is showing; the selected bean is passed to the detail screen.
                VaccinesInfoActivity.start(VaccinesUserInfoActivity.this, selfInfoBeanList.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unconsumed, so long presses do nothing
                // here.
                return false;
            }
        });
        recyclerviewUser.setAdapter(selfAdapter);

    }

    private void initChildrenAdapter() {

        recyclerviewChildren.setLayoutManager(new LinearLayoutManager(this));
        childAdapter = new CommonAdapter<LoadChildAndSelfInfoBean.ChildrenBean>(VaccinesUserInfoActivity.this, R.layout.listitem_vaccines_user, childrenBeanList) {

            @Override
            protected void convert(ViewHolder holder, LoadChildAndSelfInfoBean.ChildrenBean childrenBean, int position) {

                // The sex rule is the same as in the adult row, but the images are zi_head and
                // nv_head; any value other than "男" shows as "女".
                if ("男".equals(childrenBean.getChildSex())) {
                    holder.setText(R.id.tv_sex, "男");
                    holder.setTextColorRes(R.id.tv_sex, R.color.blue_2475BC);
                    holder.setBackgroundRes(R.id.tv_sex, R.drawable.rect_solid_and_stroke_blue_corner_30dp_2);
                    holder.setImageResource(R.id.iv_head, R.drawable.zi_head);
                } else {
                    holder.setText(R.id.tv_sex, "女");
                    holder.setBackgroundRes(R.id.tv_sex, R.drawable.rect_solid_and_stroke_red_corner_30dp_2);
                    holder.setTextColorRes(R.id.tv_sex, R.color.red_FF4473);
                    holder.setImageResource(R.id.iv_head, R.drawable.nv_head);
                }

                holder.setText(R.id.tv_name, childrenBean.getChildName());

                // If parsing or the age calculation throws, the age is written as an empty string,
                // as in the adult row.
                String birthday = "";
                try {
                    Date date = ToolsUtils.parse(childrenBean.getChildBirthday());
                    birthday = ToolsUtils.getAgeAndMonth(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.setText(R.id.tv_age, birthday);
            }
        };
        childAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The same detail screen is opened through the start overload that takes a
                // ChildrenBean.
                VaccinesInfoActivity.start(VaccinesUserInfoActivity.this, childrenBeanList.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerviewChildren.setAdapter(childAdapter);

    }

    //加载用户信息和其下属的孩子信息
    private void loadChildAndSelfInfo() {
        // The dialog is dismissed first thing in both onError and onResponse, so every completed
        // request closes it.
        showProgressDialog("加载中", null, null);
        RequestEntity<LoadChildAndSelfInfoBean> entity = new RequestEntity<>();
        String url = Contants.APIURL.GET_LOADCHILDANDSELFINFO.getUrl();
        OkHttpUtils.get()
                .url(url)
                .headers(entity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<LoadChildAndSelfInfoBean>>() {

                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<LoadChildAndSelfInfoBean> responseEntity, RequestCall requestCall) {
                        dismissProgressDialog();
                        // The old entries are cleared only on success; a non-OK response leaves
                        // the lists as they were while both sections switch to their empty views.
                        if (responseEntity.isOK()) {
                            selfInfoBeanList.clear();
                            childrenBeanList.clear();
                            LoadChildAndSelfInfoBean loadChildAndSelfInfoBean = responseEntity.getRstData();
                            if (loadChildAndSelfInfoBean != null) {
                                //用户信息
                                if (loadChildAndSelfInfoBean.getSelfInfo() != null) {
                                    // selfInfo is a single object, so the adult list holds at most
                                    // one entry.
                                    selfInfoBeanList.add(loadChildAndSelfInfoBean.getSelfInfo());
                                }
                                //孩子信息
                                if (loadChildAndSelfInfoBean.getChildren() != null) {
                                    childrenBeanList.addAll(loadChildAndSelfInfoBean.getChildren());
                                }
                            }
                            // Notifying after the refill redraws each list from its new contents.
                            // For example, one adult and two children give one row and two rows.
                            selfAdapter.notifyDataSetChanged();
                            childAdapter.notifyDataSetChanged();

                            // Each section is checked on its own. A null rstData empties both;
                            // selfInfo present with children null shows the adult row plus the
                            // children's empty message.
                            if (selfInfoBeanList.size() == 0) {
                                showUserEmpty("没有查询到数据");
                            }
                            if (childrenBeanList.size() == 0) {
                                showChildEmpty("没有查询到数据");
                            }

                        } else {
                            // The same server message is shown as a toast and in both sections'
                            // empty views.
                            ToastUtil.showLongToast(responseEntity.getErrorMsg());
                            showUserEmpty(responseEntity.getErrorMsg());
                            showChildEmpty(responseEntity.getErrorMsg());
                        }
                    }
                });
    }

    private void showUserEmpty(String msg) {

        recyclerviewUser.setVisibility(View.GONE);


        // empty_view is looked up inside layoutUser because layoutChildren holds a view with the
        // same id; a lookup on the whole activity could return the children's one.
        textViewUser = (TextView) layoutUser.findViewById(R.id.empty_view);
        textViewUser.setText(msg);
        layoutUser.setVisibility(View.VISIBLE);
    }

    private void showChildEmpty(String msg) {

        // The children list is hidden and its own empty view, found inside layoutChildren, shows
        // the message.
        recyclerviewChildren.setVisibility(View.GONE);


        textViewChildren = (TextView) layoutChildren.findViewById(R.id.empty_view);
        textViewChildren.setText(msg);
        layoutChildren.setVisibility(View.VISIBLE);
    }



}
