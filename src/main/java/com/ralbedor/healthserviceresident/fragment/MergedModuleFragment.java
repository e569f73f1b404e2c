/*
 * Builds the home tab of the app: a banner carousel, a paged grid of service menu entries, the
 * latest blood sugar and blood pressure readings, a row of up to four promotion images, a news
 * list and a live strip of readings from a connected Bluetooth headset. The activity setup wires
 * the views, sizes them to the screen and attaches the grid adapter. Each time the tab is shown,
 * banner, news and promotion data are requested again, and every resume refreshes the readings and
 * the menu. The menu is cached per user in TinyDB and reloaded from that cache when the server
 * reports no update or fails. Tapping a menu entry runs an access check on its auth value, then
 * either opens a native screen chosen by its name, fetches a web URL by its code, or launches a
 * WeChat mini program. The fragment registers itself with the Bluetooth data manager and the
 * contact manager when it is created and unregisters in onDestroy.
 */
package com.ralbedor.healthserviceresident.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cim.smart.library.bean.HbUpdate.HbUpdateStateData;
import com.cim.smart.library.info.CIMDevice;
import com.example.h5sdklib.WebberStart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.GetBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.AnalysisResultListActivity;
import com.ralbedor.healthserviceresident.activity.BluetoothDeviceListActivity;
import com.ralbedor.healthserviceresident.activity.ChangeAddressActivity;
import com.ralbedor.healthserviceresident.activity.ContactsAcitivity;
import com.ralbedor.healthserviceresident.activity.DoctorsGroupListActivity;
import com.ralbedor.healthserviceresident.activity.DoctorsGroupListForShowActivity;
import com.ralbedor.healthserviceresident.activity.FuYouHealthActivity;
import com.ralbedor.healthserviceresident.activity.health_article.HealthEducationActivity;
import com.ralbedor.healthserviceresident.activity.HealthNewsListActivity;
import com.ralbedor.healthserviceresident.activity.IDCardOneCodeActivity;
import com.ralbedor.healthserviceresident.activity.MyApplication;
import com.ralbedor.healthserviceresident.activity.PersonalInfoActivity;
import com.ralbedor.healthserviceresident.activity.SARSDoctorsListActivity;
import com.ralbedor.healthserviceresident.activity.ScanActivity;
import com.ralbedor.healthserviceresident.activity.SpecialArchivesActivity;
import com.ralbedor.healthserviceresident.activity.WebViewActivity;
import com.ralbedor.healthserviceresident.activity.WebviewForAppointActivity;
import com.ralbedor.healthserviceresident.activity.anke.AnkeListActivity;
import com.ralbedor.healthserviceresident.activity.cadrehealth.CardreHealthMainActivity;
import com.ralbedor.healthserviceresident.activity.certification.CertificationLXActivity;
import com.ralbedor.healthserviceresident.activity.device.InforDeviceActivity;
import com.ralbedor.healthserviceresident.activity.familydoctorsign.FamilyDoctorActivity;
import com.ralbedor.healthserviceresident.activity.familydoctorsign.FamilyDoctorIntroActivity;
import com.ralbedor.healthserviceresident.activity.familygroup.FamilyGroupListActivity;
import com.ralbedor.healthserviceresident.activity.inpatientorders.InpatientOrdersActivity;
import com.ralbedor.healthserviceresident.activity.internet_of_things_data.HealthDataManageActivity;
import com.ralbedor.healthserviceresident.activity.prepayment.PrepaymentActivity;
import com.ralbedor.healthserviceresident.activity.smartbracelet.SmartBraceletListActivity;
import com.ralbedor.healthserviceresident.activity.vaccines.VaccinesUserInfoActivity;
import com.ralbedor.healthserviceresident.activity.visitrecord.VisitRecordListActivity;
import com.ralbedor.healthserviceresident.adapter.NewAdapter;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.httpservice.AppointService;
import com.ralbedor.healthserviceresident.httpservice.CommomService;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.recyclerviewpagerlayout.PagerGridLayoutManager;
import com.ralbedor.healthserviceresident.recyclerviewpagerlayout.PagerGridSnapHelper;
import com.ralbedor.healthserviceresident.utils.BluetoothDataManage;
import com.ralbedor.healthserviceresident.utils.CommonRequestUtil;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.GetPic;
import com.ralbedor.healthserviceresident.utils.GlideUtil;
import com.ralbedor.healthserviceresident.utils.LoginManager;
import com.ralbedor.healthserviceresident.utils.MyContactManager;
import com.ralbedor.healthserviceresident.utils.QRCodeHandle;
import com.ralbedor.healthserviceresident.utils.SystemUtils;
import com.ralbedor.healthserviceresident.utils.TinyDB;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.ToolsUtils;
import com.ralbedor.healthserviceresident.utils.UserUtil;
import com.ralbedor.healthserviceresident.utils.statusbar.SystemBarHelper;
import com.ralbedor.healthserviceresident.vo.BTDeviceDetailsBean;
import com.ralbedor.healthserviceresident.vo.BannerBean;
import com.ralbedor.healthserviceresident.vo.ChangeAddressBean;
import com.ralbedor.healthserviceresident.vo.DoctorTeam;
import com.ralbedor.healthserviceresident.vo.DoctorsBean;
import com.ralbedor.healthserviceresident.vo.GetNucleicUrl;
import com.ralbedor.healthserviceresident.vo.HomeMenuBeans;
import com.ralbedor.healthserviceresident.vo.HomeToolsParams;
import com.ralbedor.healthserviceresident.vo.ListCitizenDiscountBean;
import com.ralbedor.healthserviceresident.vo.NewestBPAndBSBean;
import com.ralbedor.healthserviceresident.vo.NewsData;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.vo.WebUrlBean;
import com.ralbedor.healthserviceresident.vo.healthdata.BPData;
import com.ralbedor.healthserviceresident.vo.healthdata.BSData;
import com.ralbedor.healthserviceresident.webaction.WebAction;
import com.ralbedor.healthserviceresident.webaction.WebViewForAppointAction;
import com.ralbedor.healthserviceresident.widget.ADBanner;
import com.ralbedor.healthserviceresident.widget.MoveRecyleView;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;
import com.ralbedor.healthserviceresident.widget.popwindow.PrivacyDialog;
import com.ralbedor.healthserviceresident.widget.scrollview.MyScrollView;
import com.netease.nim.demo.main.fragment.MainTabFragment;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 首页Fragment
 */
@SuppressWarnings("all")
public class MergedModuleFragment extends MainTabFragment implements LoginManager.UserInfoCallback, MyScrollView.OnScrollListener, BluetoothDataManage.IHbUpdateDataCallback, MyContactManager.ContactsCallback {

    /**
     * Request code for the QR scan screen; onActivityResult hands the scanned text to
     * QRCodeHandle.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    /**
     * Request code for the contacts screen opened from the "在线咨询" entry; the chosen doctor's IM id
     * opens a one-to-one chat.
     */
    private static final int ASK_DOCTOR = 1;
    /**
     * Value of the device property "key_device_exitnotice", read on every resume; the Bluetooth
     * strip shows readings only while it equals "开启".
     */
    private String value_ExitNotice;
    /**
     * TinyDB key for the cached menu version, built in getMenus as the user id plus
     * "_fun_version"; it stays empty until user info is available.
     */
    private String userIdFunVersion = "";
    /**
     * TinyDB key for the cached menu entries as JSON, built as the user id plus "_fun_data";
     * extracted reads it when no fresh menu arrives.
     */
    private String userIdFunData = "";

    /**
     * Latest doctor team list from MyContactManager; null means no callback has arrived yet, which
     * the "随访管理" entry reports as still loading.
     */
    private List<DoctorTeam> contactsList = null;
    /**
     * Request code for ChangeAddressActivity, started when family doctor signing needs a complete
     * address.
     */
    public static final int CHANGE_ADDRESS = 0x0102;

    @BindView(R.id.banner_view)
    RelativeLayout bannerView;
    @BindView(R.id.ad_viewpager)
    ViewPager adViewpager;
    @BindView(R.id.ad_points)
    LinearLayout adPoints;
    @BindView(R.id.recyclerview)
    MoveRecyleView mRecyclerView;
    @BindView(R.id.module_points)
    LinearLayout modulePoints;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.huimin_head)
    View layoutHuiminHead;
    @BindView(R.id.knowledge_head)
    View layoutKnowledgeHead;
    @BindView(R.id.iv_huimin1)
    ImageView ivHuimin1;
    @BindView(R.id.iv_huimin2)
    ImageView ivHuimin2;
    @BindView(R.id.iv_huimin3)
    ImageView ivHuimin3;
    @BindView(R.id.iv_huimin4)
    ImageView ivHuimin4;
    @BindView(R.id.iv_sars)
    ImageView imageViewSars;
    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    @BindView(R.id.suspendView)
    View suspendView;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_hospital)
    ImageView ivHospital;

    /**
     * Grid adapter built once in initModuleAdapter over moduleDataList; extracted calls
     * notifyDataSetChanged on it after changing that list.
     */
    private CommonAdapter adapter;
    /**
     * Carousel helper built in setBannerAndScrollView; its thread is stopped in onDestroy.
     */
    private ADBanner adBanner;
    /**
     * Banner request built on the first makeADRquest call and reused afterwards, so onDestroy has
     * a single call to cancel.
     */
    private RequestCall requestCall;
    /**
     * Shared Bluetooth data manager; this fragment is registered as its data callback for the
     * whole fragment lifetime.
     */
    private BluetoothDataManage bluetoothDataManage;
    PrivacyDialog privacyDialog;

    /**
     * 模块的列和行
     */
    private static final int COLUMN_COUNT = 4;
    /**
     * With 4 columns, one grid page holds COLUMN_COUNT * ROW_COUNT = 8 menu entries, the figure
     * used for the page count and the dot row.
     */
    private static final int ROW_COUNT = 2;
    /**
     * Screen width in pixels, set in setScreenWidthAndHeightAdaptation before any view sizes are
     * derived from it.
     */
    private int screenWidth;
    /**
     * Number of grid pages, computed in extracted; it is 0 until the first menu load, and then
     * setOvalLayout draws no dots.
     */
    private int modulePageCount;
    /**
     * Menu entries shown by the grid; the same list object is handed to the adapter, so it is only
     * cleared and refilled, never replaced.
     */
    private List<HomeMenuBeans.EntryDTO> moduleDataList = new ArrayList<>();
    /**
     * Promotion entries from the server; only the first four are bound to the four images.
     */
    private List<ListCitizenDiscountBean> huiminDataList = new ArrayList<>();
    @BindView(R.id.tv_blueToothDatas)
    TextView tvBlueToothDatas;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Handler bound to the looper of the thread that constructs the fragment; it delays the
     * Bluetooth strip updates so they run on that thread.
     */
    private Handler mHandler = new Handler();
    @BindView(R.id.ll_healthDatas)
    LinearLayout llHealthDatas;
    @BindView(R.id.ll_blue_tooth_datas)
    LinearLayout llBlueToothDatas;
    @BindView(R.id.ll_my_archives1)
    LinearLayout tvMyArchives1;
    @BindView(R.id.ll_my_archives2)
    LinearLayout tvMyArchives2;
    @BindView(R.id.ll_my_archives3)
    LinearLayout tvMyArchives3;
    @BindView(R.id.ll_my_archives4)
    LinearLayout tvMyArchives4;
    // 滚动到此距离，显示悬浮
    private int showSuspendViewTop;
    /**
     * Tracks whether the floating header is shown, so scroll events do not restart the fade
     * animation or the status bar change every time.
     */
    private boolean isSuspendViewShow = false;

    /**
     * User info cached when the fragment is created; most paths reload it from UserSession before
     * use, because login data may arrive later.
     */
    private UserInfo userInfo = UserSession.getInstance().getUserInfo();
    /**
     * Index of the dot currently drawn as selected; setOvalLayout clamps it when the page count
     * shrinks.
     */
    private int curPageIndex = 0;


    /**
     * Setup order matters: onCurrent starts the banner, news and promotion requests; initView
     * fills placeholders and click handlers; the sizes are set before the adapter and banner are
     * built; then user info is requested and both callbacks are registered.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onCurrent();
        initView();
        setScreenWidthAndHeightAdaptation();
        initModuleAdapter();
        setBannerAndScrollView();
        // Asks LoginManager to load user info; the result comes back through resUserInfo.
        LoginManager.getInstance().makeUserInfo();

        // Registering here is paired with the removal in onDestroy, so the manager stops calling
        // this fragment after it is destroyed.
        bluetoothDataManage = BluetoothDataManage.getInstance();
        bluetoothDataManage.addIHbUpdateDataCallback(this);

        // The entry image is hidden only when the cache reports a failure with error code 105;
        // success and any other error code keep it visible.
        if (NimUserInfoCache.getInstance().isSarsIsOk()) {
            imageViewSars.setVisibility(View.VISIBLE);
        } else {
            if (NimUserInfoCache.getInstance().getErrorCode() == 105) {
                imageViewSars.setVisibility(View.GONE);
            } else {
                imageViewSars.setVisibility(View.VISIBLE);
            }
        }
        // Contacts arrive asynchronously in contactsDataBack; until then contactsList stays null.
        MyContactManager.getInstance().addContactsCallback(this);

        imageViewSars.setOnClickListener(view -> SARSDoctorsListActivity.start(getActivity()));
    }

    @Override
    protected void onInit() {
        ButterKnife.bind(this, getView());
    }

    /**
     * Stores the user's name in TinyDB under "userName" and replaces the cached user info with the
     * one LoginManager delivered.
     */
    @Override
    public void resUserInfo(int i, UserInfo userInfo, String s) {
        // Reads userInfo.getName() with no null check, so this callback expects a non-null user.
        new TinyDB(getActivity()).putString("userName", userInfo.getName());
        this.userInfo = userInfo;
    }

    /**
     * Fills the four health tiles with "- -" placeholders, titles the two section headers, and
     * attaches click handlers; the headers share one layout, so each title and "more" view is
     * looked up inside its own header.
     */
    private void initView() {
        setupArchivesValues("- -", "- -", "- -", "- -", new String[]{"black", "black", "black", "black"});
        TextView item_title = layoutHuiminHead.findViewById(R.id.item_title);
        item_title.setText(R.string.home_huimin_new);
        item_title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_huimin_new, 0, 0, 0);
        TextView item_more = layoutHuiminHead.findViewById(R.id.item_more);
        item_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HealthNewsListActivity.start(getActivity());
            }
        });

        TextView item_title1 = layoutKnowledgeHead.findViewById(R.id.item_title);
        item_title1.setText(R.string.home_health_knowledge_new);
        item_title1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_health_knowledge_new, 0, 0, 0);
        TextView item_more1 = layoutKnowledgeHead.findViewById(R.id.item_more);
        item_more1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HealthEducationActivity.start(getActivity(), "健康教育", "com");
            }
        });
        // The scan button checks user info and network first, then asks for the camera permission
        // if needed; the scan screen opens either from the grant callback or at once when the
        // permission is already held.
        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtil.isUserInfoAndNetWorkOK()) {
                    if (!SystemUtils.checkPermission(getActivity(), Manifest.permission.CAMERA)) {
                        SystemUtils systemUtils = new SystemUtils();
                        // The grant callback starts the scan for this fragment, so the result
                        // comes back to onActivityResult with REQUEST_CODE_SCAN.
                        systemUtils.setiPermissionGranted(() -> ScanActivity.startActivityForResultByFragment(MergedModuleFragment.this, REQUEST_CODE_SCAN));
                        systemUtils.requestPermission(getActivity(), Manifest.permission.CAMERA);
                    } else {
                        ScanActivity.startActivityForResultByFragment(MergedModuleFragment.this, REQUEST_CODE_SCAN);
                    }

                }
            }
        });
        // Opens hospital appointment through AppointService, passing a null argument and two empty
        // strings.
        ivHospital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserUtil.isUserInfoAndNetWorkOK()) {
                    AppointService.getHospitalAptWeb(getActivity(), null, "", "");
                }
            }
        });

        // Both the edit icon and the whole health data block open the health data screen with
        // argument 0, and only after the user info and network check passes.
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserUtil.isUserInfoAndNetWorkOK()) {
                    HealthDataManageActivity.startActivity(getActivity(), 0);
                }
            }
        });

        // Asks for confirmation before disconnecting the headset; see showCloseDeviceDialog.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCloseDeviceDialog();
            }
        });

        llHealthDatas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtil.isUserInfoAndNetWorkOK()) {
                    HealthDataManageActivity.startActivity(getActivity(), 0);
                }
            }
        });

    }

    /**
     * 获取首页菜单栏
     */
    private void getMenus() {
        // Reloads user info so the cache keys belong to the current user; with no user the keys
        // keep their previous values, which start as empty strings.
        userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null) {
            userIdFunVersion = userInfo.getUserId() + "_fun_version";
            userIdFunData = userInfo.getUserId() + "_fun_data";
        }
        // getRealSize reports the full display size including system bars; width and height go to
        // the server as strings.
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);

        TinyDB tinyDB = new TinyDB(getActivity());
        // The cached version is sent with the request, so the server can answer with isUpdate
        // false when the client already holds the latest menu.
        String version = tinyDB.getString(userIdFunVersion);

        HomeToolsParams body = new HomeToolsParams();
        body.setOs("a");
        body.setHeight(point.y + "");
        body.setWidth(point.x + "");
        body.setModel(android.os.Build.MODEL);
        body.setVersion(version);
        // Every path except one ends in extracted: fresh entries when isUpdate is true, otherwise
        // null to fall back to the current list or the cache. An OK response with null data calls
        // nothing and leaves the grid as it is.
        CommomService.getBarMenus(body).execute(new JsonCallBack<ResponseEntity<HomeMenuBeans>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                extracted(null);
            }

            @Override
            public void onResponse(ResponseEntity<HomeMenuBeans> moduleStateDataInitializeData, RequestCall requestCall) {
                if (moduleStateDataInitializeData.isOK()) {
                    HomeMenuBeans moduleStateDataInitializeData1 = moduleStateDataInitializeData.getRstData();
                    if (moduleStateDataInitializeData1 != null) {
                        if (moduleStateDataInitializeData1.isUpdate()) {
                            // Version and entries are cached before they are shown, so the next
                            // launch can show this menu even if the request fails.
                            tinyDB.putString(userIdFunVersion, moduleStateDataInitializeData1.getVersion());
                            tinyDB.putString(userIdFunData, new Gson().toJson(moduleStateDataInitializeData.getRstData().getEntry()));
                            extracted(moduleStateDataInitializeData.getRstData().getEntry());
                        } else {
                            extracted(null);
                        }
                    }
                } else {
                    extracted(null);
                }
            }
        });
    }

    /**
     * Shows a menu list and recomputes the page dots. A null argument means no fresh data: if the
     * grid already has entries they are kept; otherwise the cached JSON is parsed. A parse
     * failure, or a cache that yields null, gives an empty grid with one page.
     */
    private void extracted(List<HomeMenuBeans.EntryDTO> data) {

        TinyDB tinyDB = new TinyDB(getActivity());
        if (data == null) {
            // Keeps the current grid when no new data came and something is already shown, which
            // avoids reparsing the cache on every resume.
            if (moduleDataList.size() > 0) {
                return;
            }
            String funData = tinyDB.getString(userIdFunData);
            try {
                // The TypeToken is needed because Gson cannot recover the element type of a
                // generic List from the class alone.
                data = new Gson().fromJson(funData, new TypeToken<List<HomeMenuBeans.EntryDTO>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
                data = new ArrayList<>();
            }
        }

        if (data == null) {
            data = new ArrayList<>();
        }
        // The list is refilled in place, since the adapter was built over this same object.
        moduleDataList.clear();
        moduleDataList.addAll(data);

        // Page count is the ceiling of size / 8, with a floor of 1. Example: 9 entries give 9 % 8
        // = 1, so 9 / 8 + 1 = 2 pages; 16 entries give exactly 2; 0 to 7 entries give 1 page.
        if (moduleDataList.size() < COLUMN_COUNT * ROW_COUNT) {
            modulePageCount = 1;
        } else {
            if (moduleDataList.size() % (COLUMN_COUNT * ROW_COUNT) == 0) {
                modulePageCount = moduleDataList.size() / (COLUMN_COUNT * ROW_COUNT);
            } else {
                modulePageCount = moduleDataList.size() / (COLUMN_COUNT * ROW_COUNT) + 1;
            }
        }
        // Dots are rebuilt before the adapter is notified; the adapter is null only if this runs
        // before initModuleAdapter.
        setOvalLayout();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the web address for a menu code and opens it titled with the entry's name. The code
     * "yygh" goes to the appointment web view with its own action; every other code goes to the
     * general web view. An OK response with null data does nothing, and a network error is
     * ignored.
     */
    private void getWebUrl(String code, String name) {

        CommomService.getWebUrl(code).execute(new JsonCallBack<ResponseEntity<WebUrlBean>>() {

            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {

            }

            @Override
            public void onResponse(ResponseEntity<WebUrlBean> webUrlBeanResponseEntity, RequestCall requestCall) {
                if (webUrlBeanResponseEntity.isOK()) {
                    WebUrlBean dto = webUrlBeanResponseEntity.getRstData();
                    if (dto != null) {
                        if ("yygh".equals(code)) {
                            WebViewForAppointAction webViewForAppointAction = new WebViewForAppointAction();
                            WebviewForAppointActivity.start(getActivity(), name, dto, webViewForAppointAction, false);
                        } else {
                            WebAction webAction = new WebAction();
                            WebViewActivity.start(getActivity(), name, dto, webAction);

                        }
                    }
                } else {
                    // Shows the server's error message when the response is not OK.
                    ToastUtil.showLongToast(webUrlBeanResponseEntity.getErrorMsg());
                }
            }
        });
    }

    /**
     * 设置广告和滚动条
     */
    private void setBannerAndScrollView() {
        // The banner stays hidden until makeADRquest gets an OK response.
        bannerView.setVisibility(View.GONE);
        adBanner = new ADBanner(adViewpager, getActivity(), adPoints);
        scrollview.setOnScrollListener(this);
        // Posting defers the read until layout has run; before that getTop() would be 0. Until
        // then showSuspendViewTop is 0, so any scroll position counts as past the threshold.
        llHealthDatas.post(new Runnable() {
            @Override
            public void run() {
                showSuspendViewTop = llHealthDatas.getTop();
            }
        });
    }

    /**
     * 设置头部布局的各种不同分辨率的宽度和高度
     */
    private void setScreenWidthAndHeightAdaptation() {
        // Sizes the banner and promotion images from the screen width against a 750-unit design
        // width.
        screenWidth = DensityUtil.getScreenWidth(getActivity());
        int heightTemp;
        // 修改广告的高度和宽度
        ViewGroup.LayoutParams viewGroupParams = bannerView.getLayoutParams();
        viewGroupParams.width = screenWidth;
        // Banner height keeps a 750:320 ratio; for a 1080-pixel width, 1080 * 320 / 750 = 460
        // after integer division.
        heightTemp = screenWidth * 320 / 750;
        viewGroupParams.height = heightTemp;
        bannerView.setLayoutParams(viewGroupParams);
        // The division is done in integers before 0.5 is added, so the cast just truncates; a
        // 1080-pixel width gives 216000 / 750 = 288.
        heightTemp = (int) (((screenWidth * 200) / 750) + 0.5);
        ViewGroup.LayoutParams layoutParams = ivHuimin1.getLayoutParams();
        layoutParams.height = heightTemp;
        // Two images share a row, minus the density value as a gap: with width 1080 and a density
        // of 3 the cast gives 1077, and 1077 / 2 = 538. The same LayoutParams object is then set
        // on all four images.
        layoutParams.width = (int) (screenWidth - DensityUtil.getScreenDendity(getActivity()) * 1) / 2;
        ivHuimin1.setLayoutParams(layoutParams);
        ivHuimin2.setLayoutParams(layoutParams);
        ivHuimin3.setLayoutParams(layoutParams);
        ivHuimin4.setLayoutParams(layoutParams);
    }

    /**
     * 设置模块的Adapter
     */
    private void initModuleAdapter() {
        // Grid manager with ROW_COUNT rows and COLUMN_COUNT columns per page; the snap helper
        // makes flings stop on whole pages.
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(ROW_COUNT, COLUMN_COUNT, 1);
        mRecyclerView.setLayoutManager(layoutManager);
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(mRecyclerView);

        adapter = new CommonAdapter<HomeMenuBeans.EntryDTO>(getActivity(), R.layout.listitem_module, moduleDataList) {
            @Override
            protected void convert(ViewHolder holder, HomeMenuBeans.EntryDTO moduleDTO, int position) {
                holder.setText(R.id.tv_module_name, moduleDTO.getName());
                if (!moduleDTO.getIcon().contains("local://")) {
                    ImageView imageView = (ImageView) holder.getView(R.id.iv_module_image);
                    GlideUtil.load(R.drawable.fun_loading, R.drawable.fun_loading, moduleDTO.getIcon(), imageView);

                } else {
                    holder.setImageResource(R.id.iv_module_image, GetPic.getPic(moduleDTO.getIcon().split("local://")[1]));
                }
            }
        };
        // Access gate by the entry's auth value: "real" needs a verified identity, "none" needs
        // nothing, "base" needs an ID number and a complete address, and "base_card_num" needs an
        // ID number. Missing user info always triggers a reload and a retry toast.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes moduleDataList directly, which matches the adapter because both
                // use the same list.
                String auth = moduleDataList.get(position).getAuth();
                if ("real".equals(auth)) {
                    userInfo = UserSession.getInstance().getUserInfo();
                    if (userInfo == null) {
                        ToastUtil.showLongToast("正在获取用户信息，请稍后重试。");
                        LoginManager.getInstance().makeUserInfo();
                        return;
                    } else {
                        if (!userInfo.isConfirmed()) {
                            // An unverified user gets the verification prompt instead of the
                            // module.
                            showCertificationDialog();
                        } else {
                            processModuleClick(moduleDataList.get(position));
                        }
                    }
                } else if ("none".equals(auth)) {
                    processModuleClick(moduleDataList.get(position));
                } else {
                    // For "base", "base_card_num" and any other auth value, user info must already
                    // be loaded.
                    userInfo = UserSession.getInstance().getUserInfo();
                    if (userInfo == null) {
                        ToastUtil.showLongToast("正在获取用户信息，请稍后重试。");
                        LoginManager.getInstance().makeUserInfo();
                        return;
                    }
                    // An auth value other than "base" and "base_card_num" keeps this empty tip and
                    // still reaches the dialog below.
                    String tip = "";
                    if ("base".equals(auth)) {
                        if (!StringUtil.isEmpty(userInfo.getPin()) && userInfo.allAddressComplete()) {
                            processModuleClick(moduleDataList.get(position));
                            return;
                        } else {
                            tip = "您选择的服务根据相关服务要求，需要完善身份证及地址信息才可以使用，是否继续？";
                        }
                    }
                    if ("base_card_num".equals(auth)) {
                        if (!StringUtil.isEmpty(userInfo.getPin())) {
                            processModuleClick(moduleDataList.get(position));
                            return;
                        } else {
                            tip = "您选择的服务根据相关服务要求，需要完善身份证信息才可以使用，是否继续？";
                        }
                    }

                    // Confirming opens the personal info screen, where the missing ID or address
                    // can be filled in.
                    NoticeDialog noticeDialog = new NoticeDialog(getActivity());
                    noticeDialog.setLinearLayoutInputVisible(false);
                    noticeDialog.setNoticeContent(tip);
                    noticeDialog.setCancelButtonText("取消");
                    noticeDialog.setSubmitButtonText("确定");
                    noticeDialog.setSubmitListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            noticeDialog.dismiss();
                            startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                        }
                    });

                    noticeDialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            noticeDialog.dismiss();
                        }
                    });
                    // The dialog is anchored to the activity's decor view and centred on screen;
                    // the same pattern is used by every dialog here.
                    noticeDialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mRecyclerView.setAdapter(adapter);
        // The first call runs before any menu data, while modulePageCount is still 0, so it only
        // clears the dot row.
        setOvalLayout();
        // On page change the old dot is reset and the new one highlighted; curPageIndex is then
        // updated so the next change knows which dot to reset.
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {

            }

            @Override
            public void onPageSelect(int pageIndex) {
                // With no dots, getChildAt would return null, so the listener does nothing.
                if (modulePoints.getChildCount() <= 0) {
                    return;
                }
                ImageView imageView = modulePoints.getChildAt(curPageIndex).findViewById(R.id.v_dot);
                imageView.setImageResource(R.drawable.diangary);
                imageView = modulePoints.getChildAt(pageIndex).findViewById(R.id.v_dot);
                imageView.setImageResource(R.drawable.home_yuanjiao_green_new);
                curPageIndex = pageIndex;


            }
        });


    }


    /**
     * 设置这些圆点布局
     */
    private void setOvalLayout() {
        // Rebuilds one dot per grid page and highlights the current page.
        modulePoints.removeAllViews();
        if (modulePageCount < 1) {
            return;
        }

        for (int i = 0; i < modulePageCount; i++) {

            View dot = LayoutInflater.from(getActivity()).inflate(R.layout.dot, null);
            modulePoints.addView(dot);
            // Padding is set in raw pixels, not converted from density.
            dot.setPadding(8, 8, 8, 8);

        }

        // Clamps the selected page when the menu shrank: with curPageIndex 2 and a new count of 2,
        // the index becomes 1, so getChildAt below finds a dot.
        if (curPageIndex >= modulePageCount) {
            curPageIndex = modulePageCount - 1;
        }

        ImageView imageView = modulePoints.getChildAt(curPageIndex).findViewById(R.id.v_dot);
        imageView.setImageResource(R.drawable.home_yuanjiao_green_new);
    }

    /**
     * Records a Umeng event named by the entry code, then dispatches on the access type: "native"
     * by name, "h5" by code through getWebUrl, and "wx_mini" through the SDK. Any other access
     * value only records the event.
     */
    private void processModuleClick(HomeMenuBeans.EntryDTO dto) {
        //友盟统计
        Map<String, Object> map = SystemUtils.getUMEventObjectMap();
        MobclickAgent.onEventObject(MyApplication.newInstance(), dto.getCode(), map);
        if ("native".equals(dto.getAccess())) {
            nativeModule(dto.getName());

        } else if ("h5".equals(dto.getAccess())) {
            getWebUrl(dto.getCode(), dto.getName());
        } else if ("wx_mini".equals(dto.getAccess())) {
            if (StringUtil.isEmpty(dto.getParam())) {
                ToastUtil.showLongToast("获取配置出错");
                return;
            }
            // The param field holds a JSON object with the mini program's user name and an
            // optional path.
            HomeMenuBeans.ParamDTO paramDTO = new Gson().fromJson(dto.getParam(), HomeMenuBeans.ParamDTO.class);
            if (isWeixinAvilible(getActivity())) {
                // If MyApplication.api is null the tap does nothing, with no message.
                if (MyApplication.api != null) {
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = paramDTO.getUserName(); // 填小程序原始id
                    if (!StringUtil.isEmpty(paramDTO.getPath())) {
                        req.path = paramDTO.getPath();                      // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    }
                    // Always asks for the release build of the mini program.
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    MyApplication.api.sendReq(req);
                }
            } else {
                ToastUtil.showLongToast("请先安装微信");
            }
        }

    }

    /**
     * Opens a native screen chosen by substring match on the entry name, checked in a fixed order
     * so the first match wins. A name containing both "我的家医" and "家医签约" goes to the family doctor
     * screen, because that check comes first. Names that match nothing do nothing.
     */
    private void nativeModule(String name) {
        userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo == null) {
            ToastUtil.showLongToast("正在获取用户信息，请稍后重试。");
            LoginManager.getInstance().makeUserInfo();
            return;
        }
        // A verified user gets an information dialog whose two buttons both just close it.
        if (name.contains("实名认证")) {
            if (!userInfo.isConfirmed()) {
                startActivity(new Intent(getActivity(), CertificationLXActivity.class));
            } else {
                NoticeDialog noticeDialog = new NoticeDialog(getActivity());
                noticeDialog.setLinearLayoutInputVisible(false);
                noticeDialog.setNoticeContent("您已实名");
                noticeDialog.setCancelButtonText("取消");
                noticeDialog.setSubmitButtonText("确定");
                noticeDialog.setSubmitListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noticeDialog.dismiss();
                    }
                });

                noticeDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noticeDialog.dismiss();
                    }
                });
                noticeDialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        } else if (name.contains("我的家医")) {
            FamilyDoctorActivity.start(getActivity());
        } else if (name.contains("家医签约")) {
            // Family doctor signing requires, in turn, user info and network, verified identity,
            // and non-empty region, street and sub-address; a missing address offers
            // ChangeAddressActivity for a result.
            if (!UserUtil.isUserInfoAndNetWorkOK()) {
                return;
            }
            if (!userInfo.isConfirmed()) {
                showCertificationDialog();
            } else {
                // equals("") is called on each address part, so these getters must not return null
                // here.
                if (userInfo.getRegionName().equals("") || userInfo.getStreetName().equals("") || userInfo.getSubAddress().equals("")) {
                    NoticeDialog noticeDialog = new NoticeDialog(getActivity());
                    noticeDialog.setLinearLayoutInputVisible(false);
                    noticeDialog.setNoticeContent("此功能需要您完善地址信息，是否去完善？");
                    noticeDialog.setCancelButtonText("取消");
                    noticeDialog.setSubmitButtonText("确定");
                    noticeDialog.setSubmitListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), ChangeAddressActivity.class);
                            // The address comes back in onActivityResult under CHANGE_ADDRESS,
                            // which copies it into userInfo.
                            startActivityForResult(intent, CHANGE_ADDRESS);
                            noticeDialog.dismiss();
                        }
                    });

                    noticeDialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            noticeDialog.dismiss();
                        }
                    });
                    noticeDialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

                } else {
                    // Contants.isOnline picks between the doctor team list and an intro screen.
                    if (Contants.isOnline) {
                        DoctorsGroupListActivity.startActivity(getActivity());
                    } else {
                        startActivity(new Intent(getActivity(), FamilyDoctorIntroActivity.class));

                    }
                }
            }
        } else if (name.contains("急救120")) {
            startActivity(new Intent(getActivity(), AnkeListActivity.class));
        } else if (name.contains("家医风采")) {
            if (!UserUtil.isUserInfoAndNetWorkOK()) {
                return;
            }
            DoctorsGroupListForShowActivity.startActivity(getActivity());
        } else if (name.contains("家庭组")) {
            if (!UserUtil.isUserInfoAndNetWorkOK()) {
                return;
            }
            startActivity(new Intent(getActivity(), FamilyGroupListActivity.class));
        } else if (name.contains("健康档案")) {
            if (!UserUtil.isUserInfoAndNetWorkOK()) {
                return;
            }
            // The health record request and its navigation are handled by CommonRequestUtil.
            CommonRequestUtil.makeHealthDocmentRquest(getActivity());
        } else if (name.contains("健康教育")) {
            HealthEducationActivity.start(getActivity(), "健康教育", "com");
        } else if (name.contains("健康评估")) {
            startActivity(new Intent(getActivity(), AnalysisResultListActivity.class));
        } else if (name.contains("蓝牙头戴")) {
            startActivity(new Intent(getActivity(), BluetoothDeviceListActivity.class));
        } else if (name.contains("智能手环")) {
            startActivity(new Intent(getActivity(), SmartBraceletListActivity.class));

        } else if (name.contains("健康卡")) {
            IDCardOneCodeActivity.startActivity(getActivity());
        } else if (name.contains("在线咨询")) {
            // Started for a result so the chosen doctor comes back under ASK_DOCTOR.
            Intent intent = new Intent(getActivity(), ContactsAcitivity.class);
            startActivityForResult(intent, ASK_DOCTOR);
        } else if (name.contains("脑卒中筛查")) {
            loadApoplexyRiskUrl();
        } else if (name.contains("随访管理")) {
            // Follow-up management needs the contact list: null means it has not arrived, empty
            // means there are no records, and only a non-empty list opens the archives screen.
            if (contactsList == null) {
                ToastUtil.showLongToast("正在获取联系人信息");
                return;
            }
            if (contactsList.size() == 0) {
                ToastUtil.showLongToast("暂无可用随访管理记录");
                return;
            }
            startActivity(new Intent(getActivity(), SpecialArchivesActivity.class));
        } else if (name.contains("就诊记录")) {
            startActivity(new Intent(getActivity(), VisitRecordListActivity.class));
        } else if (name.contains("疫苗查询")) {
            startActivity(new Intent(getActivity(), VaccinesUserInfoActivity.class));
        } else if (name.contains("住院医嘱")) {
            startActivity(new Intent(getActivity(), InpatientOrdersActivity.class));
        } else if (name.contains("住院预缴")) {
            startActivity(new Intent(getActivity(), PrepaymentActivity.class));
        } else if (name.contains("云影像(试用)")) {
            // getActivity() is null once the fragment is detached, so the launch is skipped then.
            FragmentActivity activity = getActivity();

            if (activity != null) {
                String mobile = userInfo.getMobile();
                //只去掉开头的86，号码其他位置也可能出现86，不能整体替换
                if (mobile.startsWith("86"))
                    mobile = mobile.substring(2);
                // Only a leading "86" is removed, so "8612345" becomes "12345" while a later "86"
                // in the number is kept; the ID number and mobile are then passed to WebberStart.
                WebberStart.actionStart(activity, userInfo.getIdNo(), mobile);
            }
        } else if (name.contains("妇幼健康")) {
            startActivity(new Intent(getActivity(), FuYouHealthActivity.class));
        } else if (name.contains("健康一体机")) {
            startActivity(new Intent(getActivity(), InforDeviceActivity.class));
        } else if (name.contains("干保系统")) {
            CardreHealthMainActivity.start(getActivity());
        } else if (name.contains("核酸查询")) {
            // Nucleic acid lookup and occupational health both require a verified identity, and
            // otherwise show the verification prompt.
            if (!userInfo.isConfirmed()) {
                showCertificationDialog();
            } else {
                getNucleicUrl();
            }
        } else if (name.contains("预约挂号")) {
            AppointService.getHospitalAptWeb(getActivity(), null, "", "");
        } else if (name.contains("职业健康")) {
            if (!userInfo.isConfirmed()) {
                showCertificationDialog();
            } else {
                getJobHealthUrl();
            }
        }

    }

    /**
     * Prompts for identity verification; confirming opens CertificationLXActivity.
     */
    private void showCertificationDialog() {
        NoticeDialog noticeDialog = new NoticeDialog(getActivity());
        noticeDialog.setLinearLayoutInputVisible(false);
        noticeDialog.setNoticeContent("此功能需要您实名认证，是否去实名？");
        noticeDialog.setCancelButtonText("取消");
        noticeDialog.setSubmitButtonText("确定");
        noticeDialog.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CertificationLXActivity.class));
                noticeDialog.dismiss();
            }
        });

        noticeDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeDialog.dismiss();
            }
        });
        noticeDialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 判断是否安装了微信
     *
     * @param context
     * @return true 为已安装
     */
    public static boolean isWeixinAvilible(Context context) {
        // Checks for the WeChat package name among all installed packages, and returns false if
        // the list is null or the name is not found.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs on every resume: refreshes the health tiles, reloads user info and the menu, and
     * rereads the Bluetooth notice setting, which setConventionalData checks.
     */
    @Override
    public void onResume() {
        super.onResume();
        getNewestBPAndBS();
        userInfo = UserSession.getInstance().getUserInfo();
        getMenus();
        // bluetoothDataManage is assigned in onActivityCreated, which must have run before this
        // line.
        value_ExitNotice = bluetoothDataManage.getBluetoothCustomProterty("key_device_exitnotice");
    }

    /**
     * Loads five news items, without authentication, into the list view; with no network it
     * returns at once, and request errors are ignored.
     */
    private void makeHealthNews() {
        if (!NetworkUtil.isNetworkConnected(MyApplication.newInstance())) {
            return;
        }
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setAuthen(false);
        requestEntity.setUseOldMethod(true);
        // The {count} placeholder in the endpoint template is replaced with the number of items to
        // fetch.
        String url = Contants.APIURL.GET_NEWS.getUrl().replace("{count}", "5");
        OkHttpUtils
                .get()
                .url(url)
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<List<NewsData>>>() {

                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {

                    }

                    @Override
                    public void onResponse(ResponseEntity<List<NewsData>> listResponseEntity, RequestCall requestCall) {
                        if (listResponseEntity.isOK()) {
                            try {
                                // A new adapter is built per response, so each load replaces the
                                // list contents.
                                NewAdapter adapter = new NewAdapter(getActivity(), listResponseEntity.getRstData());
                                listView.setAdapter(adapter);

                                // The list sits inside a scroll view, so its height is set from
                                // its children to show all rows.
                                ToolsUtils.setListViewHeightBasedOnChildren(listView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });

    }

    /**
     * 获取最新的血糖和血压
     */
    private void getNewestBPAndBS() {
        // Requests the single newest blood sugar and blood pressure record; with no network the
        // tiles keep their placeholders.
        if (!NetworkUtil.isNetworkConnected(MyApplication.newInstance())) {
            return;
        }
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setUseOldMethod(true);
        // {count} = "1" limits the request to the newest record of each kind.
        String url = Contants.APIURL.GET_NEWESTBPANDBS.getUrl().replace("{count}", "1");
        OkHttpUtils
                .get()
                .url(url)
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<NewestBPAndBSBean>>() {

                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {

                    }

                    @Override
                    public void onResponse(ResponseEntity<NewestBPAndBSBean> listResponseEntity, RequestCall requestCall) {
                        if (listResponseEntity.isOK()) {
                            processNewestData(listResponseEntity.getRstData());

                        }
                    }
                });
    }

    /**
     * Turns the newest records into tile text: missing values stay "- -", and a rank other than
     * "0" marks an index of colorTemp red, with index 0 for blood sugar, 1 and 2 for blood
     * pressure, and 3 for heart rate.
     */
    private void processNewestData(NewestBPAndBSBean bean) {
        String bsStr = "- -";
        String sysStr = "- -";
        String diaStr = "- -";
        String heartStr = "- -";
        String[] colorTemp = {"black", "black", "black", "black"};
        // Only the first element of each list is used, and it is cast to BSData or BPData.
        if (bean.getBSList().size() != 0) {
            BSData bsData = (BSData) bean.getBSList().get(0);
            // A blood sugar of exactly 0.0 keeps the "- -" placeholder; any other value is shown
            // through string concatenation, such as "5.6".
            if (bsData.getBs() != 0.0) {
                bsStr = bsData.getBs() + "";
            }
            // trim() is applied before comparing, so " 0 " also counts as rank 0.
            if (!bsData.getBSRank().trim().equals("0")) {
                colorTemp[0] = "red";
            }
        }
        if (bean.getBPList().size() != 0) {
            BPData bpData = (BPData) bean.getBPList().get(0);
            // Each blood pressure field falls back to "- -" when it is null or empty.
            sysStr = TextUtils.isEmpty(bpData.getHigh()) ? "- -" : bpData.getHigh();
            diaStr = TextUtils.isEmpty(bpData.getLow()) ? "- -" : bpData.getLow();
            heartStr = TextUtils.isEmpty(bpData.getHeartRate()) ? "- -" : bpData.getHeartRate();
            if (!bpData.getBPRank().trim().equals("0")) {
                colorTemp[1] = "red";
                colorTemp[2] = "red";
            }
            if (!bpData.getHRRank().trim().equals("0")) {
                colorTemp[3] = "red";
            }
        }

        // Tile order: blood sugar, systolic, diastolic and heart rate, matching the four archive
        // views.
        setupArchivesValues(bsStr, sysStr, diaStr, heartStr, colorTemp);
    }

    /**
     * Fills the four tiles, each with its own translucent background, title, icon, unit and strong
     * text colour.
     */
    private void setupArchivesValues(String bsText, String sysText, String diaText, String heartText, String[] colorTemp) {
        setupHealthDataItem(tvMyArchives1, "#1a8cdd33", "血糖值", R.drawable.more1, "mmol/l", bsText, "#ff8cdd33");
        setupHealthDataItem(tvMyArchives2, "#1a67ACEB", "收缩压", R.drawable.more2, "mmHg", sysText, "#ff67ACEB");
        setupHealthDataItem(tvMyArchives3, "#1aFFCF55", "舒张压", R.drawable.more3, "mmHg", diaText, "#ffFFCF55");
        setupHealthDataItem(tvMyArchives4, "#1aFF4473", "心率", R.drawable.more4, "bmp", heartText, "#ffFF4473");
    }

    /**
     * The tile background must be a GradientDrawable, since it is cast to one before the colour is
     * set. Colours are #AARRGGBB strings: alpha 1a gives the pale background, and ff gives the
     * opaque value text.
     */
    private void setupHealthDataItem(View view, String bgColor, String title, int block, String text2, String text3, String tv_info2) {
        ((GradientDrawable) ((LinearLayout) view.findViewById(R.id.ll_health_data_item)).getBackground()).setColor(Color.parseColor(bgColor));
        ((TextView) view.findViewById(R.id.title)).setText(title);
        ((ImageView) view.findViewById(R.id.iv_detail)).setImageResource(block);
        ((TextView) view.findViewById(R.id.tv_info)).setText(text2);
        ((TextView) view.findViewById(R.id.tv_info2)).setText(text3);
        ((TextView) view.findViewById(R.id.tv_info2)).setTextColor(Color.parseColor(tv_info2));
    }

    /**
     * Requests up to four promotion entries and binds them to the images; with no network nothing
     * is requested.
     */
    private void getListCitizenDiscount() {
        if (!NetworkUtil.isNetworkConnected(MyApplication.newInstance())) {
            return;
        }
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setUseOldMethod(true);
        // {num} = "4" matches the four promotion image views.
        String url = Contants.APIURL.GET_LISTCITIZENDISCOUNT.getUrl().replace("{num}", "4");
        OkHttpUtils
                .get()
                .url(url)
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<List<ListCitizenDiscountBean>>>() {

                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {

                    }

                    @Override
                    public void onResponse(ResponseEntity<List<ListCitizenDiscountBean>> listCitizenDiscountBeanResponseEntity, RequestCall requestCall) {
                        if (listCitizenDiscountBeanResponseEntity.isOK()) {
                            // The list is replaced, not appended to, so the images show only the
                            // latest response.
                            huiminDataList.clear();
                            huiminDataList.addAll(listCitizenDiscountBeanResponseEntity.getRstData());
                            setupHuiminImages();
                        }
                    }
                });
    }

    /**
     * Binds promotion entries to the images in order; entries beyond the fourth are ignored, and
     * with fewer entries the remaining images keep their earlier content and listeners.
     */
    private void setupHuiminImages() {
        if (huiminDataList == null || huiminDataList.size() == 0) {
            return;
        }
        // The array order decides which entry goes to which image: entry 0 to the first image, up
        // to entry 3 to the fourth.
        View[] images = {ivHuimin1, ivHuimin2, ivHuimin3, ivHuimin4};
        for (int i = 0; i < huiminDataList.size(); i++) {
            if (i >= images.length) {
                return;
            }
            GlideUtil.load(R.drawable.health_teach_loading, R.drawable.health_teach_error, huiminDataList.get(i).getBannerImg(), (ImageView) images[i]);


            // A final copy of i is needed because the anonymous listener cannot capture the
            // changing loop variable.
            int finalI = i;
            images[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebViewActivity.start(getActivity(), "", huiminDataList.get(finalI).getURL(), huiminDataList.get(finalI).getDescribe(), huiminDataList.get(finalI).getURL(), huiminDataList.get(finalI).getTitle(), huiminDataList.get(finalI).getBannerImg());

                }
            });
        }

    }

    /**
     * Loads up to five banner activities; on an OK response the banner is shown and filled.
     */
    private void makeADRquest() {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setUseOldMethod(true);
        String url = Contants.APIURL.GET_LISTACTIVITY.getUrl().replace("{num}", "5");
        // The call is built only once, so later calls reuse the same URL and headers.
        if (requestCall == null) {
            requestCall = OkHttpUtils
                    .get()
                    .url(url)
                    .headers(requestEntity.getHeader())
                    .build();
        }
        requestCall.cancel();
        requestCall.execute(new JsonCallBack<ResponseEntity<ArrayList<BannerBean>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {

            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<BannerBean>> listResponseEntity, RequestCall requestCall) {
                if (listResponseEntity.isOK()) {
                    // Showing the banner moves the health block down, so its top is measured again
                    // after layout, keeping the floating header threshold correct.
                    bannerView.setVisibility(View.VISIBLE);
                    adBanner.createOrUpdateADDatas(listResponseEntity.getRstData());

                    llHealthDatas.post(new Runnable() {
                        @Override
                        public void run() {
                            showSuspendViewTop = llHealthDatas.getTop();
                        }
                    });

                }
            }
        });
    }

    /**
     * Fades the floating header in over 500 ms and paints the status bar green; the flag makes
     * repeated calls while it is shown do nothing.
     */
    private void showSuspend() {
        if (isSuspendViewShow) {
            return;
        }
        suspendView.setVisibility(View.VISIBLE);
        suspendView.setAlpha(0);
        suspendView.animate().alpha(1f).setDuration(500).setListener(null);
        isSuspendViewShow = true;
        // The status bar colour follows the header, and onCurrent reapplies it from
        // isSuspendViewShow when the tab is shown again.
        SystemBarHelper.setStatusBarColor(getActivity(),
                ContextCompat.getColor(getActivity(), R.color.color_green_2fc65e));
    }

    // 移除悬浮view
    private void removeSuspend() {
        // Hides the header and makes the status bar translucent again; it runs only when the
        // header is shown.
        if (isSuspendViewShow) {
            suspendView.setAlpha(1f);
            suspendView.animate().alpha(0f).setDuration(500).setListener(null);
            suspendView.setVisibility(View.GONE);
            isSuspendViewShow = false;
            SystemBarHelper.translucentStatusBar(getActivity(), true);
        }
    }

    /**
     * Handles results from the scan, contacts and address screens; any result other than RESULT_OK
     * is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SCAN:
                if (data != null) {
                    // The scanned text is read from the "extra_data" extra, and the QRCodeHandle
                    // constructor handles it.
                    String result = data.getStringExtra("extra_data");
                    new QRCodeHandle(getActivity(), result);
                }
                break;
            case ASK_DOCTOR:
                // The chosen doctor comes back as a serializable "contactData" extra; a null bean
                // opens no chat.
                DoctorsBean bean = (DoctorsBean) data.getSerializableExtra("contactData");
                if (bean != null) {
                    SessionHelper.startP2PSession(getActivity(), bean.getImId());
                }
                break;
            case CHANGE_ADDRESS:
                // The new address is copied field by field into the cached user info, with the
                // service area name and id stored as street name and id, and then LoginManager
                // tells its listeners about the change.
                ChangeAddressBean addressBean = (ChangeAddressBean) data.getSerializableExtra("addressBean");
                if (addressBean != null) {
                    userInfo.setSubAddress(addressBean.getSubAddress());
                    userInfo.setRegionName(addressBean.getRegionName());
                    userInfo.setStreetName(addressBean.getServiceAreaName());
                    userInfo.setStreetId(addressBean.getServiceAreaId());
                    userInfo.setRegionId(addressBean.getRegionId());
                    LoginManager.getInstance().publishUserInfoNotification();
                }
                break;
        }
    }

    /**
     * 跟Activity实现onResume一样的功能
     */
    @Override
    public void onCurrent() {
        // Runs when the tab becomes current: requests banner, news and promotions, reloads user
        // info, and restores the status bar style for the current header state. It returns early
        // while the fragment has no activity.
        super.onCurrent();
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        makeADRquest();
        makeHealthNews();
        userInfo = UserSession.getInstance().getUserInfo();
        getListCitizenDiscount();
        if (isSuspendViewShow) {
            SystemBarHelper.setStatusBarColor(activity,
                    ContextCompat.getColor(activity, R.color.color_green_2fc65e));
        } else {
            SystemBarHelper.translucentStatusBar(activity, true);
        }

    }

    /**
     * Releases what onActivityCreated and makeADRquest set up: stops the carousel thread, cancels
     * the banner request, and unregisters both callbacks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        adBanner.stopThread();
        if (requestCall != null) {
            requestCall.cancel();
        }
        bluetoothDataManage.removeIHbUpdateDataCallback(this);
        MyContactManager.getInstance().removeContactsCallback(this);
    }

    /**
     * 滚动监听，控制 悬浮界面的隐藏与展示
     *
     * @param scrollView
     * @param x
     * @param y
     * @param oldX
     * @param oldY
     */
    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y,
                                int oldX, int oldY) {
        // The floating header shows once the scroll offset reaches the health block's top and
        // hides above it; both calls return early when nothing changes.
        if (y >= showSuspendViewTop) {
            showSuspend();
        } else {
            removeSuspend();
        }
    }

    /**
     * Property updates from the Bluetooth manager are not used here.
     */
    @Override
    public void setDevicePropertyCallBack(CIMDevice device, HbUpdateStateData hbUpdateStateData) {

    }

    /**
     * Connection state 4 hides the Bluetooth strip after 100 ms; every other state leaves it as it
     * is.
     */
    @Override
    public void refreshConnectStateCallback(CIMDevice device, int connectState) {
        switch (connectState) {
            case 4:
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llBlueToothDatas.setVisibility(View.GONE);
                    }
                }, 100);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the headset readings in the scrolling strip after a 3-second delay, provided the exit
     * notice setting is "开启". A null bean or a wear state of 0 is ignored, and an empty or
     * different setting hides the strip.
     */
    @Override
    public void setConventionalData(CIMDevice device, BTDeviceDetailsBean dataBean) {
        if (dataBean == null) {
            return;
        }
        if (dataBean.getWearState() == 0) {
            return;
        }
        final String[] tipStrTemp = {""};
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(value_ExitNotice)) {
                    if (value_ExitNotice.equals("开启")) {
                        llBlueToothDatas.setVisibility(View.VISIBLE);
                        String tipStr = "";
                        // The text lists temperature, state, heart rate, blood oxygen and
                        // respiratory rate; a state of 1 shows "稳态", and any other value shows
                        // "非稳态".
                        tipStr = tipStr + "体温：" + dataBean.getTemperature() + "℃，";

                        String state = "非稳态";
                        if (dataBean.getState() == 1) {
                            state = "稳态";
                        }
                        tipStr = tipStr + state + "；";
                        tipStr = tipStr + "心率：" + dataBean.getHeartRate() + "次/分；";
                        tipStr = tipStr + "血氧：" + dataBean.getBloodOxygenSaturation() + "%；";
                        tipStr = tipStr + "呼吸率：" + dataBean.getRespiratoryRate() + "次/分";

                        if (!tipStrTemp[0].equals(tipStr)) {
                            tipStrTemp[0] = tipStr;
                            tvBlueToothDatas.setText(tipStr);
                        }

                        // Setting the TextView selected is what lets a marquee text view scroll,
                        // so this is done once after the text is shown.
                        if (!tvBlueToothDatas.isSelected()) {
                            tvBlueToothDatas.setSelected(true);
                        }
                    } else {
                        llBlueToothDatas.setVisibility(View.GONE);
                    }
                } else {
                    llBlueToothDatas.setVisibility(View.GONE);
                }
            }
        }, 3 * 1000);
    }

    /**
     * Confirming disconnects the device whose MAC address belongs to the manager's current scanned
     * device, then hides the strip; cancelling only closes the dialog.
     */
    private void showCloseDeviceDialog() {
        NoticeDialog noticeDialog = new NoticeDialog(getActivity());
        noticeDialog.setLinearLayoutInputVisible(false);
        noticeDialog.setNoticeContent("您的设备已经连接，是否断开连接？");
        noticeDialog.setCancelButtonText("不断开");
        noticeDialog.setSubmitButtonText("断开");
        noticeDialog.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeDialog.dismiss();
                MyApplication.newInstance().getCimSmartManager().disConnectDevice(BluetoothDataManage.getInstance().curScanDevice.getDeviceMacAddress());
                llBlueToothDatas.setVisibility(View.GONE);
            }
        });

        noticeDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeDialog.dismiss();
            }
        });
        noticeDialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 脑卒中筛查
     */
    private void loadApoplexyRiskUrl() {
        // Shows a blocking progress dialog, fetches the stroke screening URL, and opens it in the
        // web view; the dialog is dismissed on both success and error, and a non-OK response shows
        // its error message.
        RequestEntity requestEntity = new RequestEntity();
        DialogMaker.showProgressDialog(getActivity(), "处理中", false);
        String url = Contants.APIURL.GET_LOADAPOPLEXYRISKURL.getUrl();
        OkHttpUtils
                .get()
                .url(url)
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
            }

            @Override
            public void onResponse(ResponseEntity<String> listResponseEntity, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                if (listResponseEntity.isOK()) {
                    WebViewActivity.start(getActivity(), "脑卒中筛查", listResponseEntity.getRstData(), "脑卒中筛查", listResponseEntity.getRstData(), "脑卒中筛查");
                } else {
                    ToastUtil.showShortToast(listResponseEntity.getErrorMsg());
                }

            }
        });
    }

    /**
     * 核酸查询
     */
    private void getNucleicUrl() {
        // Same flow as the stroke screening request, but the URL is read from a GetNucleicUrl
        // object, and a network error also shows a toast.
        RequestEntity requestEntity = new RequestEntity();
        DialogMaker.showProgressDialog(getActivity(), "处理中", false);
        String url = Contants.APIURL.GET_GETNUCLEICURL.getUrl();
        OkHttpUtils
                .get()
                .url(url)
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<GetNucleicUrl>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                ToastUtil.showShortToast("获取信息出错");
            }

            @Override
            public void onResponse(ResponseEntity<GetNucleicUrl> listResponseEntity, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                // The web view gets the same URL and the same title for its title, share text and
                // link arguments.
                if (listResponseEntity.isOK()) {
                    WebViewActivity.start(getActivity(), "核酸检测报告", listResponseEntity.getRstData().getUrl(), "核酸检测报告", listResponseEntity.getRstData().getUrl(), "核酸检测报告");
                } else {
                    ToastUtil.showShortToast(listResponseEntity.getErrorMsg());
                }

            }
        });
    }

    /**
     * 职业健康
     */
    private void getJobHealthUrl() {
        // Reuses the GetNucleicUrl response type for the occupational health address; otherwise it
        // follows the same progress, open or toast flow.
        RequestEntity requestEntity = new RequestEntity();
        DialogMaker.showProgressDialog(getActivity(), "处理中", false);
        String url = Contants.APIURL.GET_JOBHEALTHURL.getUrl();
        OkHttpUtils
                .get()
                .url(url)
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<GetNucleicUrl>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                ToastUtil.showShortToast("获取信息出错");
            }

            @Override
            public void onResponse(ResponseEntity<GetNucleicUrl> listResponseEntity, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                if (listResponseEntity.isOK()) {
                    WebViewActivity.start(getActivity(), "职业健康", listResponseEntity.getRstData().getUrl(), "职业健康", listResponseEntity.getRstData().getUrl(), "职业健康");
                } else {
                    ToastUtil.showShortToast(listResponseEntity.getErrorMsg());
                }

            }
        });
    }

    /**
     * 云影像
     */
    private void getMedicalImaging() {
        RequestEntity requestEntity = new RequestEntity();
        DialogMaker.showProgressDialog(getActivity(), "处理中", false);
        String url = Contants.APIURL.GET_MEDICALIMAGING.getUrl();
        OkHttpUtils
                .get()
                .url(url)
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                ToastUtil.showShortToast("获取信息出错");
            }

            @Override
            public void onResponse(ResponseEntity<String> listResponseEntity, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                if (listResponseEntity.isOK()) {
                    WebViewActivity.start(getActivity(), "云影像", listResponseEntity.getRstData(), "云影像", listResponseEntity.getRstData(), "云影像");
                } else {
                    ToastUtil.showShortToast(listResponseEntity.getErrorMsg());
                }

            }
        });
    }

    /**
     * Stores the list exactly as delivered; the follow-up management entry treats null and empty
     * differently.
     */
    @Override
    public void contactsDataBack(int code, List<DoctorTeam> contactsList) {
        this.contactsList = contactsList;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
