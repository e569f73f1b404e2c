/*
 * A tab fragment shows the signed-in user's avatar, name and address above a vertical list of
 * module rows, and each row opens a screen, asks for a permission or shows a dialog. The views are
 * bound in onInit. onActivityCreated then asks LoginManager for user info, with this fragment as
 * the callback, and fills the list; the answer arrives in resUserInfo, which refreshes the header
 * and may show the certification dialog. onResume re-reads the session user, the share button
 * fetches a download link over HTTP and shows it as a QR code, and scan results come back through
 * onActivityResult. onDestroy detaches the login callback and the avatar observer that the earlier
 * steps attached.
 */
package com.ralbedor.healthserviceresident.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.CommonLanguageActivity;
import com.ralbedor.healthserviceresident.activity.MyApplication;
import com.ralbedor.healthserviceresident.activity.PersonalInfoActivity;
import com.ralbedor.healthserviceresident.activity.PersonalSetActivity;
import com.ralbedor.healthserviceresident.activity.ScanActivity;
import com.ralbedor.healthserviceresident.activity.ScanQRCodeLoginActivity;
import com.ralbedor.healthserviceresident.activity.SuggestActivity;
import com.ralbedor.healthserviceresident.activity.WebviewForAppointActivity;
import com.ralbedor.healthserviceresident.activity.appointment.newui.AppointmentRecordListActivity;
import com.ralbedor.healthserviceresident.activity.certification.CertificationLXActivity;
import com.ralbedor.healthserviceresident.activity.doctorsign.SignApplyhistoryActivity;
import com.ralbedor.healthserviceresident.activity.equip.MyEquipsActivity;
import com.ralbedor.healthserviceresident.activity.familydoctorsign.MySignRecordListActivity;
import com.ralbedor.healthserviceresident.activity.familygroup.FamilyGroupListActivity;
import com.ralbedor.healthserviceresident.activity.questionnaire.QuestionnaireListActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.CommonRequestUtil;
import com.ralbedor.healthserviceresident.utils.LoginManager;
import com.ralbedor.healthserviceresident.utils.NetUtils;
import com.ralbedor.healthserviceresident.utils.QRCodeHandle;
import com.ralbedor.healthserviceresident.utils.SystemUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.UserUtil;
import com.ralbedor.healthserviceresident.utils.statusbar.SystemBarHelper;
import com.ralbedor.healthserviceresident.vo.ModuleData;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.vo.VersionInfo;
import com.ralbedor.healthserviceresident.webaction.WebViewForAppointAction;
import com.ralbedor.healthserviceresident.widget.popwindow.CertficationDialog;
import com.ralbedor.healthserviceresident.widget.popwindow.GenerateQRCodeWindow;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.main.fragment.MainTabFragment;
import com.netease.nim.demo.rts.common.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nim.uikit.uinfo.UserInfoObservable;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements LoginManager.UserInfoCallback so that makeUserInfo(this) in onCurrent can deliver its
 * result to resUserInfo.
 */
public class MergedMeFragment extends MainTabFragment implements LoginManager.UserInfoCallback {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.iv_head)
    HeadImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rlty_head)
    RelativeLayout rltyHead;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.iv_star)
    ImageView ivStar;

    private RequestCall requestCall = null;
    /**
     * The adapter and the click listener share this one list, so a row's position is its index
     * here, and the order in which initModuleData adds entries is the display order.
     */
    private List<ModuleData> moduleDataList = new ArrayList<>();
    /**
     * Holds the scroll offset saved when the tab is hidden, so setUserVisibleHint can restore it
     * when the tab is shown again.
     */
    private int scrollY_me = 0;
    private int scrollX_me = 0;

    /**
     * onActivityResult matches the literal case 0, so this value and that case label must stay
     * equal.
     */
    private static final int REQUEST_CODE_SCAN = 0;

    private UserInfoObservable.UserInfoObserver userInfoObserver;
    private UserInfo userInfoInfo;
    /**
     * Static, so it outlives any single fragment instance. It holds the IM ID of the last user who
     * was either shown the certification dialog or found to be confirmed, and
     * showCertficationDialog compares against it to avoid showing the dialog twice.
     */
    private static String isNeedShowDialog = "";

    public MergedMeFragment() {
        // The session may not hold a user yet, so this can be null; later uses either null-check
        // it or read the session again.
        userInfoInfo = UserSession.getInstance().getUserInfo();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MergedMeFragment.
     */
    public static MergedMeFragment newInstance(String param1, String param2) {
        // The two strings go into the arguments bundle, and onCreate reads them back under the
        // same keys.
        MergedMeFragment fragment = new MergedMeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The avatar and the session user are read again on every resume, so changes to the
        // session user made elsewhere show up on return.
        updateUI();
        userInfoInfo = UserSession.getInstance().getUserInfo();
        updataInfoView(userInfoInfo);
    }

    private void updateUI() {
        // With no cached account, the avatar load is skipped and the head view keeps its current
        // image.
        String account = DemoCache.getAccount();
        if (account != null) {
            ivHead.loadBuddyAvatar(account);
        }
    }

    private void updataInfoView(UserInfo userInfo) {
        if (userInfo != null) {
            tvName.setText(userInfo.getName());
            // An empty name is replaced with a prompt telling the user that registration succeeded
            // and real-name certification is still needed.
            if (userInfo.getName().equals("")) {
                tvName.setText("您已注册成功，请去实名认证");
            }
            tvAddress.setText(userInfo.getAllAddress());
        }
    }

    @Override
    public void onCurrent() {
        super.onCurrent();
        // This asks LoginManager for user info and passes this fragment as the callback, so the
        // result arrives in resUserInfo, which dismisses a progress dialog and updates the header.
        LoginManager.getInstance().makeUserInfo(this);
        FragmentActivity parentActivity = getActivity();
        if (parentActivity != null) {
            SystemBarHelper.translucentStatusBar(parentActivity, true);
        }
    }

    @Override
    protected void onInit() {
        // The @BindView fields stay null until this bind runs against the fragment's root view,
        // and every method that touches them depends on it.
        ButterKnife.bind(this, getView());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCurrent runs here too, so user info is requested as soon as the activity exists,
        // before the observer is registered and the list is built.
        onCurrent();
        registerUserInfoObserver();

        // The list must be filled before setupAdapter hands it to the adapter, because the adapter
        // renders from this same list instance.
        initModuleData();
        setupAdapter();
        // Posted so it runs after the pending layout pass; this undoes any scroll the newly filled
        // list caused and leaves the page at the top.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                scrollview.scrollTo(0, 0);
                scrollview.smoothScrollTo(0, 0);
            }
        });
        LinearLayout llMyAppintment = (LinearLayout) findView(R.id.ll_my_doctorsign);
        // In the isOnline configuration the doctor-sign entry is hidden.
        if (Contants.isOnline) {
            llMyAppintment.setVisibility(View.GONE);
        } else {
            llMyAppintment.setVisibility(View.VISIBLE);
        }
    }

    private void setupAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mLayoutManager);

        // Rows are drawn from listitem_me: the name and icon come from the ModuleData, and the
        // scan row ("扫一扫") swaps which of its two dividers is visible.
        CommonAdapter moduleAdapter = new CommonAdapter<ModuleData>(getActivity(), R.layout.listitem_me, moduleDataList) {
            @Override
            protected void convert(ViewHolder holder, ModuleData moduleData, int position) {
                holder.setText(R.id.tv_module_name, moduleData.getName());
                holder.setBackgroundRes(R.id.iv_module_image, moduleData.getImageResourceId());
                if (moduleData.getName().equals("扫一扫")) {
                    // Both branches set both dividers because recycled holders keep the visibility
                    // from their last row; without the else branch, a holder reused from the scan
                    // row would keep the wrong divider.
                    holder.getView(R.id.view_divider1).setVisibility(View.GONE);
                    holder.getView(R.id.view_divider2).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.view_divider1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.view_divider2).setVisibility(View.GONE);
                }
            }
        };
        moduleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The clicked position indexes into moduleDataList, and the row's display name,
                // not its position, chooses the action.
                moduleClick(moduleDataList.get(position).getName());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        recyclerview.setAdapter(moduleAdapter);
    }

    /**
     * Checked top to bottom and the first match wins, mostly with contains. A new module name that
     * contains an earlier name's text would therefore go to that earlier branch. A name that
     * matches nothing does nothing.
     */
    private void moduleClick(String moduleName) {
        if (moduleName.contains("常用语")) {
            Intent intent = new Intent(getActivity(), CommonLanguageActivity.class);
            startActivity(intent);
        } else if (moduleName.equals("实名认证")) {
            // The session is read again instead of trusting the field, since the field may still
            // be null from construction.
            userInfoInfo = UserSession.getInstance().getUserInfo();
            if (userInfoInfo == null) {
                ToastUtil.showLongToast("正在获取用户信息，请稍后。");
                return;
            }
            if (!userInfoInfo.isConfirmed()) {
                // For users who are not confirmed, the umeng event "smrz" is logged before the
                // certification screen opens.
                Map<String, Object> map = SystemUtils.getUMEventObjectMap();
                MobclickAgent.onEventObject(MyApplication.newInstance(), "smrz", map);
                Intent intent = new Intent(getActivity(), CertificationLXActivity.class);
                startActivity(intent);
            } else {
                // A user who is already confirmed gets a notice saying so; both buttons only
                // dismiss it.
                NoticeDialog noticeDialog = new NoticeDialog(getActivity());
                noticeDialog.setLinearLayoutInputVisible(false);
                noticeDialog.setNoticeContent("您已实名");
                noticeDialog.setCancelButtonText("取消");
                noticeDialog.setSubmitButtonText("确定");
                noticeDialog.setSubmitListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noticeDialog.dismiss();
                    }
                });
                noticeDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noticeDialog.dismiss();
                    }
                });
                noticeDialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }

        } else if (moduleName.contains("签约申请")) { //我要签约

            // The screen opens only when UserUtil.isUserInfoAndNetWorkOK returns true; otherwise
            // this branch launches nothing.
            if (UserUtil.isUserInfoAndNetWorkOK()) {
                Intent intent = new Intent(getActivity(), SignApplyhistoryActivity.class);
                startActivity(intent);
            }
        } else if (moduleName.contains("健康档案")) {

            if (UserUtil.isUserInfoAndNetWorkOK()) {
                CommonRequestUtil.makeHealthDocmentRquest(getActivity());
            }
        } else if (moduleName.contains("家庭组")) {

            if (UserUtil.isUserInfoAndNetWorkOK()) {
                Intent intent = new Intent(getActivity(), FamilyGroupListActivity.class);
                startActivity(intent);
            }
        } else if (moduleName.contains("健康监测设备")) {
            if (UserUtil.isUserInfoAndNetWorkOK()) {
                Intent intent = new Intent(getActivity(), MyEquipsActivity.class);
                startActivity(intent);
            }
        } else if (moduleName.contains("扫一扫")) {
            // Without camera permission, the launch is saved as a callback that runs when the
            // permission is granted, and then the request is made. With the permission, the scan
            // starts at once. Both paths use REQUEST_CODE_SCAN, so the result returns to this
            // fragment's onActivityResult.
            boolean hasPermission = SystemUtils.checkPermission(getActivity(), android.Manifest.permission.CAMERA);
            if (!hasPermission) {
                SystemUtils systemUtils = new SystemUtils();
                systemUtils.setiPermissionGranted(() -> {
                    ScanActivity.startActivityForResultByFragment(MergedMeFragment.this, REQUEST_CODE_SCAN);
                });
                systemUtils.requestPermission(getActivity(), Manifest.permission.CAMERA);
            } else {
                ScanActivity.startActivityForResultByFragment(MergedMeFragment.this, REQUEST_CODE_SCAN);
            }
        } else if (moduleName.contains("帮助与反馈")) {
            Intent intent = new Intent(getActivity(), SuggestActivity.class);
            startActivity(intent);
        } else if (moduleName.contains("设置")) {
            Intent intent = new Intent(getActivity(), PersonalSetActivity.class);
            startActivity(intent);
        } else if (moduleName.contains("我的调查问卷")) {
            QuestionnaireListActivity.start(getActivity());
        } else if (moduleName.contains("科大讯飞测试")) {
            WebViewForAppointAction action = new WebViewForAppointAction();
            WebviewForAppointActivity.start(getActivity(), moduleName, null, action, false);
        }
    }

    /**
     * ButterKnife routes clicks on these four view ids to this method.
     */
    @OnClick({R.id.iv_head, R.id.ll_my_doctorsign, R.id.ll_my_appointment, R.id.iv_share_qrcode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_my_doctorsign: {
                // As with certification, the doctor-sign record list opens only once the session
                // holds a user; until then a toast asks the user to wait.
                userInfoInfo = UserSession.getInstance().getUserInfo();
                if (userInfoInfo == null) {
                    ToastUtil.showLongToast("正在获取用户信息，请稍后。");
                    return;
                }
                MySignRecordListActivity.start(getActivity());

            }
            // The early return above skips this break as well as the launch.
            break;
            case R.id.ll_my_appointment:
                Intent intent = new Intent(getActivity(), AppointmentRecordListActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_head:
                Intent infoIntent = new Intent(getActivity(), PersonalInfoActivity.class);
                startActivity(infoIntent);
                break;
            case R.id.iv_share_qrcode:
                getDownUrl(getActivity());
                break;
        }
    }

    /**
     * This can be called before the views are bound, hence the null check. Hiding saves the
     * offset, and showing restores it through post so the restore happens after layout. For
     * example, hiding at y=300 and showing again calls scrollTo(0, 300).
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (scrollview != null) {
            if (isVisibleToUser) {
                scrollview.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollview.scrollTo(scrollX_me, scrollY_me);
                    }
                });
            } else {
                scrollX_me = scrollview.getScrollX();
                scrollY_me = scrollview.getScrollY();
            }
        }
    }

    /**
     * result 0 means success. The progress dialog is dismissed first on every path, and on failure
     * the message is shown as a toast.
     */
    @Override
    public void resUserInfo(int result, UserInfo userInfo, String
            message) {
        DialogMaker.dismissProgressDialog();
        if (result == 0) {
            userInfoInfo = userInfo;
            updataInfoView(userInfoInfo);
            // Confirmation is read from the session user, not from the userInfo argument. An
            // unconfirmed user has the star hidden and may get the certification dialog.
            if (!UserSession.getInstance().getUserInfo().isConfirmed()) {
                ivStar.setVisibility(View.GONE);
                try {
                    showCertficationDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    // If showing the dialog throws, the marker is cleared so a later successful
                    // callback can try again.
                    isNeedShowDialog = "";
                }
            } else {
                // A confirmed user's IM ID is recorded, so showCertficationDialog returns early
                // for that user if they later read as unconfirmed within the same process.
                isNeedShowDialog = UserSession.getInstance().getUserInfo().getImID();
                ivStar.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtil.showLongToast(message);
        }
    }

    /**
     * 生成下载二维码
     */
    private void showDownQRCodePopWindow(String downUrl) {
        // The window is centred on the screen using tvName as its anchor view; the URL passed in
        // becomes the QR code's content.
        GenerateQRCodeWindow downLoadDialog = new GenerateQRCodeWindow(this.getActivity(), "扫描分享下载链接", "使用微信、QQ等工具扫描上面的二维码，打开下载页面下载App");
        downLoadDialog.GenerateQRcode(downUrl);
        downLoadDialog.showAtLocation(tvName, Gravity.CENTER, 0, 0);
    }

    public void getDownUrl(final Context context) {
        // With no network, a toast is shown and no progress dialog or request is started.
        if (!NetUtils.isNetworkAvailable(context)) {
            ToastUtil.showLongToast("网络不可用，请检查网络设置。");
            return;
        }
        DialogMaker.showProgressDialog(context, "检查中");
        RequestEntity requestEntity = new RequestEntity();
        // The latest-version endpoint is called without authentication, so it works before the
        // user is fully set up.
        requestEntity.setAuthen(false);
        String url = Contants.APIURL.GET_LASTEST_VERSION_FNFO.getUrl();
        OkHttpUtils
                .get()
                .url(url)
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<VersionInfo>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        // Both callbacks dismiss the progress dialog opened above, so it closes on
                        // errors as well as on responses.
                        DialogMaker.dismissProgressDialog();
                        ToastUtil.showLongToast("网络错误，请稍后重试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<VersionInfo> response, RequestCall
                            requestCall) {
                        DialogMaker.dismissProgressDialog();
                        if (response.isOK()) {
                            VersionInfo versionInfo = response.getRstData();
                            // Only the share field of the version info is used; when it is null, a
                            // toast reports that the share address could not be fetched.
                            String downUrl = versionInfo.getShare();
                            if (downUrl != null) {
                                showDownQRCodePopWindow(downUrl);
                            } else {
                                ToastUtil.showLongToast("获取分享地址失败");
                            }
                        } else {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }

    private void showCertficationDialog() {
        // The dialog appears at most once per IM ID while the process lives, unless the exception
        // path in resUserInfo clears the marker. For example, unconfirmed user A sees it once and
        // the marker becomes A; the next callback for A returns here; switching to unconfirmed
        // user B shows it again.
        if (isNeedShowDialog.equals(UserSession.getInstance().getUserInfo().getImID())) {
            return;
        }
        CertficationDialog certficationDialog = new CertficationDialog(getActivity());
        certficationDialog.showAtLocation(tvName, Gravity.CENTER, 0, 0);
        isNeedShowDialog = UserSession.getInstance().getUserInfo().getImID();
    }

    private void registerUserInfoObserver() {
        // The observer is created once and reused, so unregisterUserInfoObserver removes the same
        // instance that was registered.
        if (userInfoObserver == null) {
            userInfoObserver = new UserInfoObservable.UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                    // Any change to cached account info reloads the avatar through updateUI.
                    updateUI();
                }
            };
        }

        UserInfoHelper.registerObserver(userInfoObserver);
    }

    private void unregisterUserInfoObserver() {
        if (userInfoObserver != null) {
            UserInfoHelper.unregisterObserver(userInfoObserver);
        }
    }

    private void initModuleData() {
        // Clearing first means a repeated call rebuilds the list instead of appending a second
        // copy of every row.
        moduleDataList.clear();
        ModuleData moduleData0 = new ModuleData();
        ModuleData moduleData10 = new ModuleData();
        // The ten rows are added in display order: common phrases, sign-up application, health
        // record, family group, scan, real-name certification, questionnaires, health monitoring
        // devices, help and feedback, settings. Their names must match the strings tested in
        // moduleClick and convert.
        moduleData10.setName("常用语");
        moduleData10.setImageResourceId(R.drawable.me_chat_template_new);
        moduleDataList.add(moduleData10);
        ModuleData moduleData = new ModuleData();
        moduleData.setName("签约申请");
        moduleData.setImageResourceId(R.drawable.me_signing_application_new);
        moduleDataList.add(moduleData);
        ModuleData moduleData1 = new ModuleData();
        moduleData1.setName("健康档案");
        moduleData1.setImageResourceId(R.drawable.me_health_record);
        moduleDataList.add(moduleData1);
        ModuleData moduleData2 = new ModuleData();
        moduleData2.setName("家庭组");
        moduleData2.setImageResourceId(R.drawable.me_group_new);
        moduleDataList.add(moduleData2);


        ModuleData moduleData7 = new ModuleData();
        moduleData7.setName("扫一扫");
        moduleData7.setImageResourceId(R.drawable.saoyisao);
        moduleDataList.add(moduleData7);

        ModuleData moduleData4 = new ModuleData();
        moduleData4.setName("实名认证");
        moduleData4.setImageResourceId(R.drawable.shiming_me);
        moduleDataList.add(moduleData4);
        ModuleData moduleData6 = new ModuleData();
        moduleData6.setName("我的调查问卷");
        moduleData6.setImageResourceId(R.drawable.diaochawenjuan_me);
        moduleDataList.add(moduleData6);


        //健康监测设备
        ModuleData moduleData9 = new ModuleData();
        moduleData9.setName("健康监测设备");
        moduleData9.setImageResourceId(R.drawable.me_health_record);
        moduleDataList.add(moduleData9);
        ModuleData moduleData3 = new ModuleData();
        moduleData3.setName("帮助与反馈");
        moduleData3.setImageResourceId(R.drawable.me_help_new);
        moduleDataList.add(moduleData3);


        ModuleData moduleData8 = new ModuleData();
        moduleData8.setName("设置");
        moduleData8.setImageResourceId(R.drawable.me_setting_new);
        moduleDataList.add(moduleData8);

    }

    @Override
    public void onDestroy() {
        // Any stored request is cancelled, the LoginManager callback is removed so resUserInfo is
        // not called on a destroyed fragment, and the avatar observer registered in
        // onActivityCreated is unregistered.
        super.onDestroy();
        if (requestCall != null) {
            requestCall.cancel();
            requestCall = null;
        }
        LoginManager.getInstance().removeUserInfoCallback(this);
        unregisterUserInfoObserver();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; case 0 is the scan started with REQUEST_CODE_SCAN.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 0: {
                    if (data == null) {
                        return;
                    }
                    // The scanned text arrives in the "extra_data" extra.
                    String content = data.getStringExtra("extra_data");
                    // Text that starts with "$$Ttv^" and ends with "$$" goes to the QR login
                    // screen; any other text is passed to QRCodeHandle.
                    if (content.startsWith("$$Ttv^") &&
                            content.endsWith("$$")) {
                        ScanQRCodeLoginActivity.startActivity(getActivity(), content);
                    } else  {
                        new QRCodeHandle(getActivity(), content);
                    }

                }
                break;
            }
        }
    }
}
