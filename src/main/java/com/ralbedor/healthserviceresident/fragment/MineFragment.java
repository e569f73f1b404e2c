/*
 * Builds the personal tab of the main screen: a header with the user's avatar and greeting, three
 * row links (family group, feedback, settings) and a list of modules whose taps are dispatched by
 * their display name. The cached userInfo field is only ever filled from UserManager, and the list
 * adapter reads it to show the certification status. initView, onResume and the login callback
 * each re-read it and redraw the header and list. initView has to run first, because it binds the
 * views, creates the adapter and registers for login updates. The download-and-share entry fetches
 * a link from the server and shows it in a popup.
 */
package com.ralbedor.healthserviceresident.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v4.content.ContextCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ehr.EhrHelper;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.PersonalInfoActivity;
import com.ralbedor.healthserviceresident.activity.PersonalSetActivity;
import com.ralbedor.healthserviceresident.activity.ScanActivity;
import com.ralbedor.healthserviceresident.activity.SuggestActivity;
import com.ralbedor.healthserviceresident.activity.certification.CertificationLXActivity;
import com.ralbedor.healthserviceresident.activity.homegroup.HomeGroupMemberManageActivity;
import com.ralbedor.healthserviceresident.comm.AgreementConstants;
import com.ralbedor.healthserviceresident.comm.UserManager;
import com.ralbedor.healthserviceresident.api.ApiClient;
import com.ralbedor.healthserviceresident.adapter.CommonAdapter;
import com.ralbedor.healthserviceresident.adapter.RecyclerItemClickHelper;
import com.ralbedor.healthserviceresident.adapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.LoginManager;
import com.ralbedor.healthserviceresident.util.AppNavigator;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.util.TrackingUtils;
import com.ralbedor.healthserviceresident.utils.statusbar.StatusBarUtils;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseNewEntity;
import com.ralbedor.healthserviceresident.main.fragment.MainTabFragment;
import com.ralbedor.healthserviceresident.vo.ModuleData;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.widget.popwindow.ConfirmPopWindow;
import com.ralbedor.healthserviceresident.widget.popwindow.ShareLinkPopWindow;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MineFragment extends MainTabFragment implements LoginManager.LoginListener {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head)
    HeadImageView ivHead;
    @BindView(R.id.tv_head_edit)
    TextView tvHeadEdit;

    private CommonAdapter adapter;
    @BindView(R.id.recyclerViewMine)
    RecyclerView recyclerViewMine;

    @BindView(R.id.tv_homeGroup)
    TextView tvHomeGroup;
    @BindView(R.id.tv_suggest)
    TextView tvSuggest;
    @BindView(R.id.tv_setting)
    TextView tvSetting;

    private List<ModuleData> moduleList = new ArrayList<>();
    @BindView(R.id.ll_homeGroup)
    LinearLayout llHomeGroup;
    @BindView(R.id.ll_suggest)
    LinearLayout llSuggest;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;

    /**
     * Cached user snapshot, which is null until UserManager has a user; that is why each handler
     * re-reads it and shows a please-wait toast while it is still null.
     */
    private UserInfo userInfo = UserManager.getInstance().getUserInfo();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Binding must come first, because every later step and listener here uses the bound view
        // fields.
        ButterKnife.bind(this, getView());
        userInfo = UserManager.getInstance().getUserInfo();
        // The module list is filled before the adapter is created, so the adapter starts out with
        // the current rows.
        initModuleList();
        initRecyclerView();
        // After registering, a later result in resUserInfo redraws the header even if it arrives
        // after this method has already found no user.
        LoginManager.getInstance().registerListener(this);
        if (userInfo != null) {
            ivHead.loadBuddyAvatar(userInfo.getImid());
            tvName.setText("Hi~"+ userInfo.getName());
            // Redraws every row so the certification label matches the freshly read userInfo.
            adapter.notifyDataSetChanged();
        }

        ivHead.setOnClickListener(view -> openPersonalInfo(view));
        llHomeGroup.setOnClickListener(v -> openHomeGroup(v));

        llSuggest.setOnClickListener(v -> openSuggest(v));
        llSetting.setOnClickListener(v -> openPersonalSet(v));
    }

    @Override
    public void onCurrent() {
        super.onCurrent();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Runs each time this tab becomes current, so the status bar gets this tab's colour
            // and dark icons again after another tab changed them.
            StatusBarUtils.setLightMode(activity, false);
            StatusBarUtils.setColor(activity, ContextCompat.getColor(activity, R.color.status_bar_bg));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        userInfo = UserManager.getInstance().getUserInfo();
        // Skips the refresh until the views are bound, since onResume can run when initView has
        // not bound them.
        if (userInfo != null && ivHead != null && tvName != null) {
            ivHead.loadBuddyAvatar(userInfo.getImid());
            tvName.setText("Hi~"+userInfo.getName());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void resUserInfo(int code, UserInfo u, String message) {
        // The callback's code, user and message are not used; the user is read again from
        // UserManager so every path shows the same source.
        userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null && ivHead != null && tvName != null) {
            ivHead.loadBuddyAvatar(userInfo.getImid());
            tvName.setText("Hi~"+ userInfo.getName());
            adapter.notifyDataSetChanged();
        }
    }

    private void openPersonalInfo(View v) {
        startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
    }

    private void openHomeGroup(View v) {
        // Re-read on each tap because the cached copy may still be null or out of date.
        userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            ToastUtil.show("正在获取用户信息，请稍后。");
            return;
        }
        startActivity(new Intent(getActivity(), HomeGroupMemberManageActivity.class));
    }

    //反馈
    private void openSuggest(View v) {
        userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            ToastUtil.show("正在获取用户信息，请稍后。");
            return;
        }
        startActivity(new Intent(getActivity(), SuggestActivity.class));
    }

    //设置
    private void openPersonalSet(View v) {
        userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            ToastUtil.show("正在获取用户信息，请稍后。");
            return;
        }
        startActivity(new Intent(getActivity(), PersonalSetActivity.class));
    }

    private void openScan() {
        ScanActivity.start(this, 0);
    }

    private void initModuleList() {
        // Clearing first keeps a repeated initView from adding each row twice.
        moduleList.clear();
        ModuleData moudle = new ModuleData();
        moudle.setName("实名认证");
        moudle.setImageResourceId(R.drawable.wo_smrz);
        moduleList.add(moudle);

        // The health record row exists only while its config is loaded, so the list has two or
        // three rows, and the download row's position depends on it.
        if(AgreementConstants.healthRecordConfig!=null){
            ModuleData healthEHR = new ModuleData();
            healthEHR.setName("健康档案");
            healthEHR.setImageResourceId(R.drawable.wo_jkda);
            moduleList.add(healthEHR);
        }

        ModuleData moudleDown = new ModuleData();
        moudleDown.setName("下载与分享");
        moudleDown.setImageResourceId(R.drawable.down_share);
        moduleList.add(moudleDown);
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        recyclerViewMine.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter uses moduleList itself, so any change to the list needs a notify call to
        // show.
        adapter = new CommonAdapter<ModuleData>(getActivity(), R.layout.listitem_me, moduleList) {
            @Override
            protected void convert(ViewHolder holder, ModuleData item, int position) {
                holder.setText(R.id.tv_module_name, item.getName());
                holder.setImageResource(R.id.iv_module_image, item.getImageResourceId());
                // Each bind resets every optional view, because row holders are reused and a row
                // recycled from the certification row would otherwise keep its label and image.
                holder.setVisible(R.id.iv_right_image, false);
                holder.setVisible(R.id.tv_text, false);
               holder.setVisible(R.id.iv_right_arrow,true);
                if ("实名认证".equals(item.getName())) {
                    holder.setVisible(R.id.tv_text, true);
                    holder.setVisible(R.id.iv_right_image, true);
                    // A null user or any code other than 1 falls to the else branch, showing "去实名"
                    // with the arrow.
                    if (userInfo != null && userInfo.getCertification() == 1) {//已实名认证
                        holder.setText(R.id.tv_text, "已实名");
                        holder.setVisible(R.id.iv_right_arrow, false);

                    } else {
                        holder.setText(R.id.tv_text, "去实名");
                        holder.setVisible(R.id.iv_right_arrow, true);
                    }
                }
            }
        };
        adapter.setOnItemClickListener(new RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Only the row's name is passed on; handleMenuClick matches it with contains, so
                // the names here must stay the same as those set in initModuleList.
                handleMenuClick(moduleList.get(position).getName());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        recyclerViewMine.setAdapter(adapter);
    }

    private void handleMenuClick(String type) {

        if (type.contains("实名认证")) {

            // The cached value acts as a gate: when it is null or already shows certification 1,
            // the tap does nothing. The fresh read below can still report 1, and then the "您已实名"
            // popup is shown instead of opening certification.
            if (userInfo != null &&  userInfo.getCertification() != 1) {
                userInfo = UserManager.getInstance().getUserInfo();
                if(userInfo == null){
                    ToastUtil.show("正在获取用户信息，请稍后。");
                    return;
                }
                if (userInfo.getCertification() != 1) {// 未实名认证
                    TrackingUtils.trackEvent("smrz", AppNavigator.getUserId(), "");
                    Intent intent = new Intent(getActivity(), CertificationLXActivity.class);
                    startActivity(intent);
                } else {
                    final ConfirmPopWindow confirmPopWindow = new ConfirmPopWindow(getActivity());
                    confirmPopWindow.setCancelable(false);
                    confirmPopWindow.setMessage("您已实名");
                    confirmPopWindow.setCancelText("取消");
                    confirmPopWindow.setConfirmText("确定");
                    confirmPopWindow.setCancelListener((View v) -> {
                        confirmPopWindow.dismiss();
                    });
                    confirmPopWindow.setConfirmListener((View v) -> {
                        confirmPopWindow.dismiss();
                    });
                    // The decor view is used only as the anchor, so the popup is centred over the
                    // whole window.
                    confirmPopWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
            }
        }
        if (type.contains("健康档案") && AgreementConstants.healthRecordConfig != null) {
            // The "native" access type opens the archive in-app with the card number and phone;
            // any other type is handed to AppNavigator with the whole config.
            if ("native".equals(AgreementConstants.healthRecordConfig.getAccessType())) {
                if (getActivity() != null) {
                    userInfo = UserManager.getInstance().getUserInfo();
                    if (userInfo == null) {
                        ToastUtil.show("正在获取用户信息，请稍后。");
                        return;
                    }
                    String phoneNumber = userInfo.getMobile();
                    // Drops a leading "86": a mobile stored as "86" plus eleven digits is passed
                    // on as the eleven digits alone, while one without that prefix is passed
                    // unchanged.
                    if (phoneNumber.startsWith("86")) {
                        phoneNumber = phoneNumber.substring(2);
                    }
                    EhrHelper.openArchive(getActivity(), userInfo.getCardNo(), phoneNumber);
                }
            } else {
                AppNavigator.openHealthRecord(AgreementConstants.healthRecordConfig, getActivity());
            }
        }
        if (type.contains("扫一扫")) {

            // With camera permission already held the scanner opens at once; otherwise permission
            // is requested and openScan runs only from the granted callback.
            if (AppNavigator.hasPermission(getActivity(), Manifest.permission.CAMERA)) {
                ScanActivity.start(this, 0);
            } else {
                AppNavigator navigator = new AppNavigator();
                navigator.setGrantedCallback(() -> openScan());
                navigator.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA});
                // Ends handling here, since the scanner is opened later by the permission
                // callback.
                return;
            }
        }
        if (type.contains("下载与分享")) {
            fetchShareUrl(getActivity());
        }
    }

    /**
     * 分享弹窗
     */
    private void showShareDialog(String url) {
        ShareLinkPopWindow pop = new ShareLinkPopWindow(getActivity(), "扫描分享下载链接", "使用微信、QQ等工具扫描上面的二维码，打开下载页面下载App");
        pop.setUrl(url);
        // The name view serves only as the anchor for the window; the popup is centred on the
        // screen.
        pop.showAtLocation(tvName, Gravity.CENTER, 0, 0);
    }

    /**
     * 下载与分享
     */
    public void fetchShareUrl(Context context) {
        // The progress dialog is opened before the request, and both the response path and the
        // error path dismiss it.
        DialogMaker.showProgressDialog(context, "检查中");

        RequestEntity re = new RequestEntity<String>();
        // Marks the request as not needing authentication.
        re.setAuthen(false);

        ApiClient.getInstance().execute(new JsonCallBack<ResponseNewEntity<String>>() {
            public void handleResponse(ResponseNewEntity<String> response, RequestCall call) {
                DialogMaker.dismissProgressDialog();
                if (response.isOK()) {
                    // An OK response with null data is still treated as a failure and shows a
                    // toast rather than an empty share dialog.
                    if (response.getData() == null) {
                        ToastUtil.show("获取分享地址失败");
                    } else {
                        showShareDialog(response.getData());
                    }
                } else {
                    ToastUtil.show(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                // Any network failure shows one fixed message, and no retry is made.
                ToastUtil.show("网络错误，请稍后重试。");
            }

            @Override
            public void onResponse(ResponseNewEntity<String> response, RequestCall call) {
                // Delegates so the response handling lives in one method.
                handleResponse(response, call);
            }
        });
    }

}
