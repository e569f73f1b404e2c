/*
 * Shows one family-doctor service group, with its intro, community, signed count and doctor list,
 * from a SignInfo and a doctor id passed as intent extras, and leads the user on to signing.
 * onCreate binds the views, then parseIntent fills signInfo, doc_id, group_id and list_datas, and
 * initView and initAdapter read those fields, so that order must hold. The sign button first
 * checks the session user's address. If region, street or sub-address is empty, a dialog offers
 * ChangeAddressActivity, and its result is written back onto userInfo. Otherwise
 * SignServiceActivity opens with the group's ids and names.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.ChangeAddressActivity;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.LoginManager;
import com.ralbedor.healthserviceresident.vo.ChangeAddressBean;
import com.ralbedor.healthserviceresident.vo.SignInfo;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class FamilyDoctorSignContactActivity extends BaseCompatActivity implements MultiItemTypeAdapter.OnItemClickListener {

    private final String         TAG                  = FamilyDoctorSignContactActivity.class.getSimpleName();
    /**
     * Filled once in parseIntent, before initAdapter hands this same list to the adapter.
     */
    private List<SignInfo.DoctorsBean> list_datas = new ArrayList<>();

    @BindView(R.id.toolbar_title)        TextView toolbarTitle;
    @BindView(R.id.btn_sign)             Button btn_sign;
    @BindView(R.id.service_content_layout) View service_content_layout;
    @BindView(R.id.expert_team_layout) View expert_team_layout;
    @BindView(R.id.community_layout) View community_layout;
    @BindView(R.id.signed_num_layout) View signed_num_layout;
    @BindView(R.id.tv_serviceContent)    TextView tv_serviceContent;
    @BindView(R.id.recyclerview_doctors_member) RecyclerView mRecyclerView;
    /**
     * Request code that onActivityResult matches to pick out the address screen's result.
     */
    public static final int CHANGE_ADDRESS = 0X102;
    private CommonAdapter adapter;
    private SignInfo signInfo;
    private String doc_id;
    private String group_id;
    /**
     * Defaults to true, so the sign button shows unless the "account" extra is false.
     */
    private boolean isSigned = true;
    /**
     * Read once when the activity instance is built; onActivityResult writes the new address onto
     * this instance, not onto the local read in onClick.
     */
    private UserInfo userInfo = UserSession.getInstance().getUserInfo();//获取用户信息
    /**
     * 展示页面
     */
    public static void startActivity(Context context, SignInfo signInfo,String doc_id) {
        Intent intent = new Intent(context, FamilyDoctorSignContactActivity.class);
        intent.putExtra("data" , signInfo);
        intent.putExtra("data2" ,doc_id);
        // With SINGLE_TOP, if this activity is already on top of the task, that instance is reused
        // and no new one is created.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
    /**
     * Passing isSigned false here hides the sign button in the launched screen.
     */
    public  static void startActivity(Context context,SignInfo signInfo,boolean isSigned , String doc_id){
        Intent intent=new Intent(context, FamilyDoctorSignContactActivity.class);
        intent.putExtra("data",signInfo);
        intent.putExtra("account",isSigned);
        intent.putExtra("data2" ,doc_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_doctor_sign_contact);
        // Must come before parseIntent, which writes to toolbarTitle and btn_sign.
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        // Runs before initView and initAdapter because both read signInfo, and the adapter also
        // reads list_datas.
        parseIntent();
        initView();
        initAdapter();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            signInfo = (SignInfo) getIntent().getSerializableExtra("data");
            doc_id = getIntent().getStringExtra("data2");
            // A null group id becomes an empty string, so SignServiceActivity is given "" rather
            // than null.
            group_id = signInfo.getServiceGroup().getId();
            if (group_id == null)
                group_id = "";
            // The title is the group name followed by the suffix "介绍".
            toolbarTitle.setText(signInfo.getServiceGroup().getName() + "介绍");
            list_datas.addAll(signInfo.getDoctors());
            // A missing "account" extra gives true, which matches the first startActivity
            // overload.
            isSigned=intent.getBooleanExtra("account",true);
            btn_sign.setVisibility(isSigned?View.VISIBLE:View.GONE);
        }
    }

    /**
     * The four row layouts share child ids item_title and item_detail, so each row's text is set
     * by looking them up inside its own container.
     */
    private void initView() {
        ((TextView)service_content_layout.findViewById(R.id.item_title)).setText("服务内容");
        ((TextView)expert_team_layout.findViewById(R.id.item_title)).setText("专家团队");
        tv_serviceContent.setText(signInfo.getServiceGroup().getIntro());
        TextView community_title = (TextView) community_layout.findViewById(R.id.item_title);
        community_title.setTextColor(getResources().getColor(R.color.gray));
        community_title.setText("所属社区");
        TextView community_detail = (TextView) community_layout.findViewById(R.id.item_detail);
        community_detail.setTextColor(getResources().getColor(R.color.color_black_262626));
        community_detail.setText(signInfo.getServiceGroup().getServiceAreaName());

        TextView signed_num_title = (TextView) signed_num_layout.findViewById(R.id.item_title);
        signed_num_title.setTextColor(getResources().getColor(R.color.gray));
        signed_num_title.setText("已签约人数");
        TextView signed_num_detail = (TextView) signed_num_layout.findViewById(R.id.item_detail);
        signed_num_detail.setTextColor(getResources().getColor(R.color.color_black_262626));
        // The count gets a "人" suffix, so a count of 12 shows as "12人".
        signed_num_detail.setText(signInfo.getServiceGroup().getSignedCount() + "人");
    }


    /**
     * 初始化医生列表
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The 0.5dp divider height is converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 0.5f), this.getResources().getColor(R.color.color_gray_eeeeee)));
        adapter = new CommonAdapter<SignInfo.DoctorsBean>(this, R.layout.doctor_team_intro_item, list_datas) {
            @Override
            protected void convert(ViewHolder holder, SignInfo.DoctorsBean serviceGroupBean, int position) {
                // The head image key is the doctor id with its hyphens removed, so "a-b-c" becomes
                // "abc". The image is skipped when the id is null.
                if (serviceGroupBean.getId() != null)
                    holder.setHeadViewImage(R.id.iv_doc_head, serviceGroupBean.getId().replace("-", ""));
                holder.setText(R.id.tv_doc_name, serviceGroupBean.getName());
                holder.setText(R.id.tv_doc_degree, serviceGroupBean.getDuty());
                // An intro that already starts with "擅长" is shown as it is; any other gets the
                // prefix, so "内科" shows as "擅长：内科".
                holder.setText(R.id.tv_doc_intro, serviceGroupBean.getIntro().startsWith("擅长") ? serviceGroupBean.getIntro() : "擅长：" + serviceGroupBean.getIntro());
            }

        };
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.btn_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sign:
                // Reads the session user at click time, so an address saved since this activity
                // was created is seen here.
                UserInfo userInfo = UserSession.getInstance().getUserInfo();
                // All three address parts must be non-empty to go on to signing; if any one equals
                // "", the dialog is shown instead.
                if (userInfo.getRegionName().equals("")||userInfo.getStreetName().equals("")||userInfo.getSubAddress().equals("")) {
                    final NoticeDialog noticeDialog = new NoticeDialog(this);
                    noticeDialog.setLinearLayoutInputVisible(false);
                    noticeDialog.setNoticeContent("此功能需要您完善地址信息，是否去完善？");
                    noticeDialog.setCancelButtonText("取消");
                    noticeDialog.setSubmitButtonText("确定");
                    noticeDialog.setSubmitListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the address screen for a result under CHANGE_ADDRESS, passing
                            // null as its second argument, then closes the dialog.
                            ChangeAddressActivity.startForResult(FamilyDoctorSignContactActivity.this, null, CHANGE_ADDRESS);
                            noticeDialog.dismiss();
                        }
                    });
                    noticeDialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            noticeDialog.dismiss();
                        }
                    });
                    // The dialog is centred over the window's root view with no offset.
                    noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                } else {
                    // Passes the service area id, the normalised group_id, the group name, the
                    // area name and the doctor id received at launch.
                    SignServiceActivity.startActivity(this, signInfo.getServiceGroup().getServiceAreaId(), group_id, signInfo.getServiceGroup().getName(),
                            signInfo.getServiceGroup().getServiceAreaName(),doc_id);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored whatever the request code.
        if (resultCode != RESULT_OK) return;
        if (requestCode == CHANGE_ADDRESS) {
            // A result with no "addressBean" extra leaves the user info untouched.
            ChangeAddressBean changeAddressBean = (ChangeAddressBean) data.getSerializableExtra("addressBean");
            if (changeAddressBean != null) {
                userInfo.setSubAddress(changeAddressBean.getSubAddress());
                userInfo.setRegionName(changeAddressBean.getRegionName());
                // Street name and id are taken from the bean's service-area fields.
                userInfo.setStreetName(changeAddressBean.getServiceAreaName());
                userInfo.setStreetId(changeAddressBean.getServiceAreaId());
                userInfo.setRegionId(changeAddressBean.getRegionId());
                // Published only after all five fields are set, and never when the bean is null.
                LoginManager.getInstance().publishUserInfoNotification();
            }
        }
    }
}
