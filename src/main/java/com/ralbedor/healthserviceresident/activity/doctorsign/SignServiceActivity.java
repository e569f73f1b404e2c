/*
 * Lets a resident pick a service package for a service area, tick the package's service items,
 * choose start and end dates, optionally choose family members, then preview an agreement, sign it
 * and submit the signing request. Work moves through chained asynchronous requests. The package
 * list loads on create and the first package is applied automatically. Applying a package resets
 * the dates and members and loads its items into a new list adapter. Each date tap first fetches
 * the server date, then opens a picker whose result updates the shown dates, the stored
 * fromTime/toTime and the month count used for prices. On confirm, standard packages are checked
 * with the server before the agreement is shown, and personalized packages go straight to it; the
 * signature comes back through onActivityResult, which submits the request, so a package must be
 * applied before any date or submit step.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.GetBuilder;
import com.hacker.okhttputil.builder.PostStringBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.ChoosePeopleActivity;
import com.ralbedor.healthserviceresident.adapter.DoctorSignServiceNewAdapter;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.SignServiceTools;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.ToolsUtils;
import com.ralbedor.healthserviceresident.vo.DataHolder;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.vo.ViewAgreementBean;
import com.ralbedor.healthserviceresident.vo.ViewAgreementParams;
import com.ralbedor.healthserviceresident.vo.signservice.CanSignPackageItemParam;
import com.ralbedor.healthserviceresident.vo.signservice.CreateHSESignInfo;
import com.ralbedor.healthserviceresident.vo.signservice.HSEServiceBag;
import com.ralbedor.healthserviceresident.vo.signservice.HSEServicePackage;
import com.ralbedor.healthserviceresident.vo.signservice.LoadFamilyGroup;
import com.ralbedor.healthserviceresident.vo.signservice.SignedMemberModel;
import com.ralbedor.healthserviceresident.widget.popwindow.ChooseCardWindow;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;
import com.ralbedor.healthserviceresident.widget.popwindow.SignProtocolWindow2;
import com.ralbedor.healthserviceresident.widget.popwindow.SingleTextViewPicker;
import com.ralbedor.healthserviceresident.widget.popwindow.YearAndMonthPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Screen state lives in fields that later steps read: the applied package, its sign form and
 * template id, the stored dates, the month count and the member list with its trailing null.
 * Because the network callbacks write these fields, the order of user steps matters.
 */
public class SignServiceActivity extends BaseCompatActivity {

    /**
     * Intent extra keys written by the startActivity helpers. parseIntent reads the same keys as
     * string literals, so a changed value here must also change there.
     */
    public static final String EXTRA_KEY_GROUPID = "extra_key_groupid";
    public static final String EXTRA_KEY_TEAMNAME = "extra_key_teamname";
    public static final String EXTRA_KEY_AREANAME = "extra_key_areaname";
    public static final String EXTRA_KEY_DOCID = "extra_key_docid";

    /**
     * Optional extra. When it is absent, parseIntent treats the visit as a new signing rather than
     * a renewal, which decides the sign type sent on submit.
     */
    public static final String EXTRA_KEY_NEWSIGN = "extra_key_new_sign";
    public static final String EXTRA_KEY_SERVICEAREAID = "extra_key_serviceAreaId";
    /**
     * Request code shared by the signature pad and the signature photo screens. onActivityResult
     * reads the signature from DataHolder for this code rather than from the result intent.
     */
    public static final int REQUEST_SIGNATURE = 1002;
    /**
     * Request code for the family member chooser. Its result replaces list_people in
     * onActivityResult.
     */
    private static final int REQUEST_CODE = 0;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.cb_selectAll)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_new_price)
    TextView tvNewPrice;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.lv_signservice)
    ListView lvSignservice;

    //签约主体
    private TextView tvDoctorGroup;
    //服务包
    private TextView tvServicePackage;
    //开始时间
    private TextView tvSignDateStart;
    //结束时间
    private TextView tvSignDateEnd;
    //家庭成员布局
    private LinearLayout llFamilyChoose;
    //家庭成员个人选项
    private RadioButton cbPerson;
    //家庭成员选项
    private RadioButton cbFamily;
    //家庭成员内容布局
    private LinearLayout llFamilyContent;

    /**
     * Values from the launching intent. group_id becomes an empty string when absent, while the
     * others may stay null. serviceAreaId drives the package list request, group_id is sent as the
     * server group and substituted into the agreement URL, and doc_id is sent as the guide doctor.
     */
    private String group_id, teamName, doc_id, areaName, serviceAreaId;

    /**
     * Maps regex-escaped ${...} placeholder patterns to party and area names. initMap fills it
     * with fallbacks when the user, team or area name is missing.
     */
    private Map<String, String> paramsMap = new HashMap<>();

    /**
     * Family members chosen for signing, always ending with a null entry that the member strip
     * renders as the edit button. Every reset or refill re-appends the null, so a size of 1 means
     * no member is chosen and real members sit at indexes 0 to size-2.
     */
    private ArrayList<LoadFamilyGroup.MembersBean> list_people = new ArrayList<>();
    /**
     * Horizontal member strip taken from the list header, not from the activity layout, so it
     * exists only after initListViewHead.
     */
    private RecyclerView recyclerview;
    /**
     * Adapter over list_people; it must be notified after any change to that list so the edit
     * entry stays last.
     */
    private CommonAdapter adapterFamilyMember;

    /**
     * Tells the shared getSysTime callback and the month picker callback whether the start or the
     * end date is being chosen. Each date row click handler sets it just before calling
     * getSysTime.
     */
    private boolean isStartDateSelect = false;
    /**
     * Item list adapter, rebuilt whenever a package's items load. It stays null until the first
     * item response (or an empty package list) creates one, which is why the price and submit
     * paths test it first.
     */
    private DoctorSignServiceNewAdapter adapter;
    //当前服务包id
    private String packageId = "";
    //签约的月数
    private int twoDateMonthNumber = 0;
    //当前签约服务，家庭成员类型
    private String signForm = "";
    /**
     * Agreement preview popup, kept so a successful submit can dismiss it after the signature
     * screens return.
     */
    private SignProtocolWindow2 signProtocolWindow2;
    /**
     * Package applied by dealWithServicePackage. Its year condition, month limits, start-month
     * condition and personalized flag steer the date pickers and the confirm path, and it is null
     * until the first package is applied.
     */
    private HSEServicePackage hseServicePackageValue;
    /**
     * Agreement template id of the applied package, sent with the preview request in
     * viewAgreement.
     */
    private String PROTOCAL_ID = "";
    /**
     * True until the first package is applied. While true, a package list response applies its
     * first package directly instead of showing the picker; dealWithServicePackage clears it.
     */
    private boolean isFirstEnter = true;

    //提交签约的开始时间
    private String fromTime = "";
    //提交签约的结束时间
    private String toTime = "";

    /**
     * Defaults to a new signing. Only the seven-argument startActivity can set it to false, which
     * sends a renewal sign type on submit.
     */
    private boolean isNewSign = true;

    /**
     * Launches this screen for a new signing. With FLAG_ACTIVITY_SINGLE_TOP, a launch while this
     * screen is already on top reuses it instead of stacking a second copy.
     */
    public static void startActivity(Context context, String serviceAreaId, String gid, String
            teamName, String areaName, String docId) {
        Intent i = new Intent(context, SignServiceActivity.class);
        i.putExtra(EXTRA_KEY_SERVICEAREAID, serviceAreaId);
        i.putExtra(EXTRA_KEY_GROUPID, gid);
        i.putExtra(EXTRA_KEY_DOCID, docId);
        i.putExtra(EXTRA_KEY_TEAMNAME, teamName);
        i.putExtra(EXTRA_KEY_AREANAME, areaName);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(i);
    }

    /**
     * Same launch as above, but with an explicit new-or-renewal flag stored under
     * EXTRA_KEY_NEWSIGN.
     */
    public static void startActivity(Context context, String serviceAreaId, String gid, String
            teamName, String areaName, String docId, boolean isNewSign) {
        Intent i = new Intent(context, SignServiceActivity.class);
        i.putExtra(EXTRA_KEY_SERVICEAREAID, serviceAreaId);
        i.putExtra(EXTRA_KEY_GROUPID, gid);
        i.putExtra(EXTRA_KEY_DOCID, docId);
        i.putExtra(EXTRA_KEY_TEAMNAME, teamName);
        i.putExtra(EXTRA_KEY_AREANAME, areaName);
        i.putExtra(EXTRA_KEY_NEWSIGN, isNewSign);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_service);
        // Binds the fields marked with BindView. These views come from the activity layout, while
        // the header views are looked up by hand in initListViewHead.
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText(R.string.sign_service);
        // The header must be built first: parseIntent writes tvDoctorGroup and
        // initRecyclerViewAdapter uses recyclerview, and both are created here.
        initListViewHead();
        // The select-all box stays hidden; it is only reset by the item loader, never shown.
        cbSelectAll.setVisibility(View.INVISIBLE);
        cbSelectAll.setChecked(false);
        parseIntent();
        // Strike-through marks the original price as crossed out. The item callbacks set the flag
        // again after each text change.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //默认添加空数据
        list_people.add(null);
        initRecyclerViewAdapter();
        // Runs after parseIntent so teamName and areaName are already available for the
        // placeholders.
        initMap();
        // First package load. isFirstEnter is still true, so the first package in the response is
        // applied without a picker.
        ListHSEServicePackageByInstituionId(serviceAreaId);

    }

    /**
     * 解析默认参数
     */
    private void parseIntent() {
        Intent intent = getIntent();
        // With no intent, every field keeps its default and tvDoctorGroup stays blank.
        if (intent != null) {
            // A null group id becomes an empty string, so the URL substitution in viewAgreement
            // and the request bodies always get a string.
            group_id = getIntent().getStringExtra("extra_key_groupid");
            if (group_id == null) {
                group_id = "";
            }
            teamName = intent.getStringExtra("extra_key_teamname");
            areaName = intent.getStringExtra("extra_key_areaname");
            doc_id = intent.getStringExtra("extra_key_docid");
            // The default true matches the one-flag-less startActivity, which never writes this
            // extra.
            isNewSign = intent.getBooleanExtra("extra_key_new_sign", true);
            serviceAreaId = intent.getStringExtra("extra_key_serviceAreaId");
            // Shows the team name in the header; a missing name leaves the row empty.
            tvDoctorGroup.setText(teamName);
        }
    }

    @OnClick({R.id.ll_reload, R.id.refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_reload:
                break;
            case R.id.refresh:

                break;

        }

    }

    /**
     * 保存一些默认参数的方法
     */
    private void initMap() {
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        // Falls back to sample values when no user is logged in or when the team or area name is
        // empty. The keys are regex patterns, so they match the literal ${firstParty}-style
        // placeholders.
        paramsMap.put("\\$\\{firstParty\\}", userInfo != null ? userInfo.getName() : "张三");
        paramsMap.put("\\$\\{secondParty\\}", TextUtils.isEmpty(teamName) ? "示例团队" : teamName);
        paramsMap.put("\\$\\{areaAddress\\}", TextUtils.isEmpty(areaName) ? "示例社区" : areaName);
    }

    /**
     * 获取系统时间
     */
    public void getSysTime() {
        // Fetches the server date and treats it as today for the date pickers, so picker ranges
        // follow the server clock. The response branches on the package's year condition:
        // half-year and whole-year packages use the fixed-period picker, while the others use the
        // month picker with min/max month limits and an optional start-month condition.
        showProgressDialog("处理中", null, null);
        String url = Contants.APIURL.GET_GETSYSTIME.getUrl();
        RequestEntity requestEntity = new RequestEntity<>();
        // The builder is cast to GetBuilder so the headers from RequestEntity can be set before
        // build and execute.
        GetBuilder builder = (GetBuilder) OkHttpUtils.get().url(url);
        ((GetBuilder) builder).headers(requestEntity.getHeader()).build().execute(new
                                                                                          JsonCallBack<ResponseEntity<String>>() {
                                                                                              @Override
                                                                                              public void onError(Call call, Exception e, RequestCall
                                                                                                      requestCall) {
                                                                                                  // A network failure only shows a toast; the date
                                                                                                  // texts and stored dates stay as they were.
                                                                                                  ToastUtil.showLongToast("网络异常，请稍后尝试");
                                                                                                  dismissProgressDialog();
                                                                                              }

                                                                                              @Override
                                                                                              public void onResponse(ResponseEntity<String>
                                                                                                                             response, RequestCall
                                                                                                                             call) {
                                                                                                  // The progress dialog is closed in this branch and
                                                                                                  // in the else branch below, so each outcome closes
                                                                                                  // it once.
                                                                                                  if (response.isOK()) {
                                                                                                      dismissProgressDialog();
                                                                                                      // With no package applied the dialog simply closes.
                                                                                                      // The date row handlers already refuse to get here
                                                                                                      // while the package name is empty.
                                                                                                      if (hseServicePackageValue != null) {
                                                                                                          String service_year_condition =
                                                                                                                  hseServicePackageValue.getSIGN_YEAR_CONDITION();
                                                                                                          // These three year conditions mean fixed periods.
                                                                                                          // selectDatePopupWindow handles them with the server
                                                                                                          // date and the package's year-ahead setting, and the
                                                                                                          // month rules below are not used.
                                                                                                          if (service_year_condition != null &&
                                                                                                                  (service_year_condition
                                                                                                                          .equals("PACKAGE_SIGN_YEAR_HALF") ||
                                                                                                                          service_year_condition.equals
                                                                                                                                  ("PACKAGE_SIGN_YEAR_WHOLE") ||
                                                                                                                          service_year_condition.equals
                                                                                                                                  ("PACKAGE_SIGN_YEAR_WHOLE_HALF"))) {
                                                                                                              selectDatePopupWindow(response
                                                                                                                      .getRstData(),
                                                                                                                      hseServicePackageValue
                                                                                                                              .getSIGN_YEAR_CONDITION(),
                                                                                                                      hseServicePackageValue
                                                                                                                              .getSIGN_YEAR_AHEAD());
                                                                                                          } else {
                                                                                                              // Device year and month are fallbacks used only when
                                                                                                              // the server date has no '-' or fails to parse.
                                                                                                              // Calendar.MONTH counts from 0, hence the +1.
                                                                                                              int year = Calendar
                                                                                                                      .getInstance().get(Calendar
                                                                                                                      .YEAR);
                                                                                                              int month = Calendar
                                                                                                                      .getInstance().get
                                                                                                                      (Calendar.MONTH) + 1;
                                                                                                              //最小月数
                                                                                                              int min_month = 0;
                                                                                                              // A missing or non-numeric minimum leaves 0, which
                                                                                                              // the checks below treat as 'no minimum' only when
                                                                                                              // the raw value is an empty string.
                                                                                                              try {
                                                                                                                  min_month = Integer
                                                                                                                          .parseInt
                                                                                                                          (hseServicePackageValue
                                                                                                                                  .getSIGN_MIN_MONTHS());
                                                                                                              } catch (Exception e) {
                                                                                                                  e.printStackTrace();
                                                                                                              }
                                                                                                              //最大月数
                                                                                                              int max_month = 120;
                                                                                                              try {
                                                                                                                  max_month = Integer
                                                                                                                          .parseInt
                                                                                                                          (hseServicePackageValue
                                                                                                                                  .getSIGN_MAX_MONTHS());
                                                                                                              } catch (Exception e) {
                                                                                                                  e.printStackTrace();
                                                                                                              }
                                                                                                              //签约起始条件
                                                                                                              int month_condition = -1;
                                                                                                              try {
                                                                                                                  month_condition = Integer
                                                                                                                          .parseInt
                                                                                                                          (hseServicePackageValue
                                                                                                                                  .getSIGN_MONTH_CONDITION());
                                                                                                              } catch (Exception e) {
                                                                                                                  e.printStackTrace();
                                                                                                              }
                                                                                                              // Without a start condition the month stays
                                                                                                              // unpadded, for example 3 rather than 03. It is only
                                                                                                              // used in the condition branch, where it is
                                                                                                              // re-padded.
                                                                                                              String month_str = month + "";
                                                                                                              // The server date is split on '-'. Only the first
                                                                                                              // two parts are read, as year and month, and a parse
                                                                                                              // failure keeps the device values.
                                                                                                              if (response.getRstData().contains
                                                                                                                      ("-")) {
                                                                                                                  try {
                                                                                                                      year = Integer.parseInt
                                                                                                                              (response
                                                                                                                                      .getRstData()
                                                                                                                                      .split("-")[0]);
                                                                                                                      month = Integer.parseInt
                                                                                                                              (response
                                                                                                                                      .getRstData()
                                                                                                                                      .split("-")[1]);
                                                                                                                  } catch (Exception e) {
                                                                                                                      e.printStackTrace();
                                                                                                                  }
                                                                                                              }
                                                                                                              // With a start condition,
                                                                                                              // SignServiceTools.calculationYearAndMonth turns
                                                                                                              // today's month and year into the allowed start,
                                                                                                              // returned as [year, month]. The month is
                                                                                                              // zero-padded, so month 4 becomes 04.
                                                                                                              if (month_condition != -1) {
                                                                                                                  int[] date = new SignServiceTools
                                                                                                                          (SignServiceActivity
                                                                                                                                  .this)
                                                                                                                          .calculationYearAndMonth
                                                                                                                          (month, year,
                                                                                                                                  month_condition);
                                                                                                                  year = date[0];
                                                                                                                  month = date[1];
                                                                                                                  if (month < 10) {
                                                                                                                      month_str = "0" + month;
                                                                                                                  } else {
                                                                                                                      month_str = month + "";
                                                                                                                  }
                                                                                                              }
                                                                                                              // The pickers take limits one below the package
                                                                                                              // values; for example, a 3 to 12 month package gives
                                                                                                              // 2 and 11.
                                                                                                              int min_month_number = min_month
                                                                                                                      - 1;
                                                                                                              int max_month_number = max_month
                                                                                                                      - 1;
                                                                                                              // Start-date branch, chosen by the start row
                                                                                                              // handler. The else branch serves the end row.
                                                                                                              if (isStartDateSelect) {
                                                                                                                  // With a start condition no picker opens: the start
                                                                                                                  // is fixed to the first day of the computed month.
                                                                                                                  if (month_condition != -1) {
                                                                                                                      //设置了签约起始条件时，跳过月数校验
                                                                                                                      tvSignDateStart.setText
                                                                                                                              (year
                                                                                                                              +
                                                                                                                              "-" + month_str
                                                                                                                              + "-01");
                                                                                                                      // Clearing the end forces a new end choice. The
                                                                                                                      // empty end also makes isCallCanSigiMethod return
                                                                                                                      // early, so fromTime/toTime keep their old values
                                                                                                                      // for now.
                                                                                                                      tvSignDateEnd.setText("");
                                                                                                                      isCallCanSigiMethod();
                                                                                                                  } else {
                                                                                                                      // Only a non-empty minimum is checked. An empty
                                                                                                                      // minimum parses to the default 0, giving -1, and is
                                                                                                                      // let through, while an explicit 0 also gives -1 and
                                                                                                                      // is rejected as an invalid package.
                                                                                                                      if (!hseServicePackageValue
                                                                                                                              .getSIGN_MIN_MONTHS()
                                                                                                                              .equals("")) {
                                                                                                                          if
                                                                                                                          (min_month_number < 0) {
                                                                                                                              ToastUtil
                                                                                                                                      .showShortToast("套餐无效");
                                                                                                                              return;
                                                                                                                          }
                                                                                                                      }
                                                                                                                      // A maximum of 0 or less, or an unparseable maximum
                                                                                                                      // that stays at 120, decides here. For example, a
                                                                                                                      // maximum of 0 gives -1 and is rejected.
                                                                                                                      if (max_month_number < 0) {
                                                                                                                          ToastUtil.showShortToast
                                                                                                                                  ("套餐无效");
                                                                                                                          return;
                                                                                                                      }
                                                                                                                      // A minimum above the maximum is rejected; for
                                                                                                                      // example, 13 and 12 become 12 and 11, and 12 > 11.
                                                                                                                      if (min_month_number >
                                                                                                                              max_month_number) {
                                                                                                                          ToastUtil.showShortToast
                                                                                                                                  ("套餐无效");
                                                                                                                          return;
                                                                                                                      }
                                                                                                                      // The start picker gets today's year and month both
                                                                                                                      // as the current date and as the start reference,
                                                                                                                      // with the adjusted month limits.
                                                                                                                      selectMonthPopupWindow(
                                                                                                                              false, year, month,
                                                                                                                              year, month,
                                                                                                                              min_month_number,
                                                                                                                              max_month_number);
                                                                                                                  }
                                                                                                              } else {
                                                                                                                  // The placeholder text means no start has been
                                                                                                                  // chosen. After a start-condition start the end
                                                                                                                  // shows empty text instead, which passes this check.
                                                                                                                  if (tvSignDateStart.getText()
                                                                                                                          .toString().equals
                                                                                                                                  ("请选择")) {
                                                                                                                      ToastUtil.showShortToast
                                                                                                                              ("请先选择开始日期");
                                                                                                                  } else {
                                                                                                                      // Same validity checks as the start branch, repeated
                                                                                                                      // so an invalid package never opens the end picker.
                                                                                                                      if (!hseServicePackageValue
                                                                                                                              .getSIGN_MIN_MONTHS()
                                                                                                                              .equals("")) {
                                                                                                                          if
                                                                                                                          (min_month_number < 0) {
                                                                                                                              ToastUtil
                                                                                                                                      .showShortToast("套餐无效");
                                                                                                                              return;
                                                                                                                          }
                                                                                                                      }
                                                                                                                      if (max_month_number < 0) {
                                                                                                                          ToastUtil.showShortToast
                                                                                                                                  ("套餐无效");
                                                                                                                          return;
                                                                                                                      }
                                                                                                                      if (min_month_number >
                                                                                                                              max_month_number) {
                                                                                                                          ToastUtil.showShortToast
                                                                                                                                  ("套餐无效");
                                                                                                                          return;
                                                                                                                      }
                                                                                                                      // The start text is expected as year-month-day with
                                                                                                                      // '-' separators, as written by both start paths, so
                                                                                                                      // parts 0 and 1 give the start year and month.
                                                                                                                      String start_time =
                                                                                                                              tvSignDateStart
                                                                                                                                      .getText()
                                                                                                                                      .toString();
                                                                                                                      int start_year = Integer
                                                                                                                              .parseInt
                                                                                                                              (start_time
                                                                                                                                      .split
                                                                                                                                              ("-")[0]);
                                                                                                                      int start_month = Integer
                                                                                                                              .parseInt
                                                                                                                              (start_time
                                                                                                                                      .split
                                                                                                                                              ("-")[1]);
                                                                                                                      // With a start condition the picker receives false
                                                                                                                      // as its first argument, as in the start branch.
                                                                                                                      // Without one it receives true, with the chosen
                                                                                                                      // start and the adjusted limits.
                                                                                                                      if (month_condition !=
                                                                                                                              -1) {
                                                                                                                          //设置了签约起始条件时，跳过月数校验
                                                                                                                          selectMonthPopupWindow
                                                                                                                                  (false, year, month, start_year, start_month, min_month_number,
                                                                                                                                          max_month_number);
                                                                                                                      } else {
                                                                                                                          selectMonthPopupWindow
                                                                                                                                  (true, year, month, start_year, start_month, min_month_number,
                                                                                                                                          max_month_number);
                                                                                                                      }
                                                                                                                  }
                                                                                                              }
                                                                                                          }


                                                                                                      }

                                                                                                  } else {
                                                                                                      // A server-side failure shows the server message,
                                                                                                      // and the date texts stay unchanged.
                                                                                                      dismissProgressDialog();
                                                                                                      ToastUtil.showLongToast(response
                                                                                                              .getErrorMsg());
                                                                                                  }
                                                                                              }
                                                                                          });
    }


    /**
     * 显示已渲染的签约协议，签约人只需要手写签名
     */
    private void viewAgreement() {
        // Builds the agreement preview request from the group, the stored dates, the checked
        // items, the members and the template id. It shows the returned agreement in a popup whose
        // submit button leads to the signature choice; both the standard and the personalized
        // confirm paths end here.
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        List<SignedMemberModel> mSignMemberList = new ArrayList<>();
        // Members are added only while the member area is visible, and the null edit entry is
        // skipped. Choosing the person option therefore sends an empty member list even if members
        // were picked earlier.
        for (LoadFamilyGroup.MembersBean member : list_people) {
            if (member != null && llFamilyContent.getVisibility() == View.VISIBLE) {
                SignedMemberModel params = new SignedMemberModel();
                params.setFamilyGroupId(member.getFamilyGroupId());
                params.setID(member.getID());
                params.setMemberId(member.getMemberId());
                params.setRelationship(member.getRelationship());
                params.setUserName(member.getUserName());
                params.setDictCode(member.getDictCode());
                mSignMemberList.add(params);
            }
        }
        ViewAgreementParams params = new ViewAgreementParams();
        params.setGroup_id(group_id);
        // Dots become dashes because the fixed-period picker produces dotted dates, while the
        // month picker already uses dashes.
        params.setFromtime(fromTime.trim().replace(".", "-"));
        params.setTotime(toTime.trim().replace(".", "-"));
        // Sends only the items the adapter reports as checked for the applied package id.
        params.setPackages(adapter.getCheckItemIds(packageId));
        params.setUid("" + userInfo.getUserId());
        params.setMembers(mSignMemberList);
        params.setAgreementTemplateId(PROTOCAL_ID);
        // Fixed person and fixed family forms map directly. For the person-or-family form, the
        // choice follows whether any member was collected above.
        if (signForm.equals("PACKAGE_SIGN_FORM_PERSON")) {
            //固定个人
            params.setSignForm("PERSONAL");
        } else if (signForm.equals("PACKAGE_SIGN_FORM_FAMILY")) {
            //固定全家
            params.setSignForm("FAMILY");
        } else {
            //双选，看用户是否选中了成员
            if (mSignMemberList.size() > 0) {
                params.setSignForm("FAMILY");
            } else {
                params.setSignForm("PERSONAL");
            }
        }
        // The user name and team name fill the two party signature names. A logged-out user would
        // have no name here, since userInfo is not checked.
        params.setFirstPartySignName(userInfo.getName());
        params.setSecondPartySignName(teamName);
        showProgressDialog("处理中", null, null);
        RequestEntity requestEntity = new RequestEntity<>();
        requestEntity.setAuthen(true);
        requestEntity.setReqData(params);
        String url = Contants.APIURL.POST_VIEWAGREEMENT.getUrl();
        // The path placeholders are filled with group_id and the stored fromTime/toTime, while the
        // body carries the dash-normalized copies.
        url = url.replace("{group_id}", group_id).replace("{fromtime}", fromTime).replace("{totime}", toTime);
        PostStringBuilder postStringBuilder = (PostStringBuilder) OkHttpUtils.postString().url(url);
        postStringBuilder.headers(requestEntity.getHeader()).content(requestEntity.getBody()).build().execute(new JsonCallBack<ResponseEntity<ViewAgreementBean>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<ViewAgreementBean> response, RequestCall call) {
                dismissProgressDialog();
                if (response.isOK()) {
                    // A successful response without content shows a toast, and no popup opens.
                    if (response.getRstData().getContent() == null) {
                        ToastUtil.showShortToast("签约协议不存在");
                        return;
                    }
                    // A new popup is created on every preview, and the field keeps the latest one
                    // so createHSESignInfo can dismiss it after a successful submit.
                    signProtocolWindow2 = new SignProtocolWindow2(SignServiceActivity.this);
                    signProtocolWindow2.loadData((response.getRstData().getContent()));
                    signProtocolWindow2.setSubmitListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Restores full background alpha before the signature chooser opens on
                            // top. The agreement popup itself stays open.
                            signProtocolWindow2.backgroundAlpha(1f);
                            showSignaturePopWindow();
                        }
                    });
                    signProtocolWindow2.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

                } else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });

    }

    /***
     * 签名弹框选项
     */
    private void showSignaturePopWindow() {
        // The two labels double as the keys checked in the click handler, so a changed label must
        // change the comparison too.
        final List<String> menuLists = new ArrayList<>();
        menuLists.add("用户手输电子签名");
        menuLists.add("用户签名拍照");
        final ChooseCardWindow chooseCardWindow = new ChooseCardWindow(this, menuLists);
        chooseCardWindow.setOnItemClickListener(new ChooseCardWindow.OnItemClickListener() {
            @Override
            public void onItemClick(String str) {
                // Closing the chooser and restoring the alpha happen before either signature
                // screen starts, so no dimmed background remains behind it.
                chooseCardWindow.dismiss();
                chooseCardWindow.backgroundAlpha(1);
                // Any label other than the hand-written one opens the photo screen. Both screens
                // return under REQUEST_SIGNATURE, and their result is read from DataHolder.
                if (str.equals("用户手输电子签名")) {
                    SignaturePadActivity.startForResult(SignServiceActivity.this, REQUEST_SIGNATURE);
                } else {
                    SignaturePhotoActivity.startForResult(SignServiceActivity.this, REQUEST_SIGNATURE);
                }
            }
        });
        chooseCardWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 提交生成签约申请
     *
     * @param signImage 签约图片的base64格式的字符串
     */
    private void createHSESignInfo(String signImage) {
        // Submits the signing request with the signature image. Success dismisses the agreement
        // popup and closes this screen, while failure keeps everything open so the user can retry.
        showProgressDialog("处理中", null, null);
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        RequestEntity requestEntity = new RequestEntity<>();
        List<SignedMemberModel> mSignMemberList = new ArrayList<>();
        // Members are collected only while the member area is visible, using the same rule as
        // viewAgreement so the preview and the submitted request agree.
        if (llFamilyContent.getVisibility() == View.VISIBLE) {
            //如果家庭可见，表示可以选择
            for (LoadFamilyGroup.MembersBean member : list_people) {
                if (member != null) {
                    SignedMemberModel params = new SignedMemberModel();
                    params.setFamilyGroupId(member.getFamilyGroupId());
                    params.setID(member.getID());
                    params.setMemberId(member.getMemberId());
                    params.setRelationship(member.getRelationship());
                    params.setUserName(member.getUserName());
                    params.setDictCode(member.getDictCode());
                    mSignMemberList.add(params);
                }
            }
        }
        CreateHSESignInfo params = new CreateHSESignInfo();
        params.setUID("" + userInfo.getUserId());
        params.setServerGroupId(group_id);
        // Dates are dash-normalized as in the preview, but they are not trimmed.
        params.setFromTime(fromTime.replace(".", "-"));
        params.setToTime(toTime.replace(".", "-"));
        // Both totals use the current month count. After a package change that count is 0 until
        // new dates are picked.
        params.setMoney(adapter.getTotalOldPrice(twoDateMonthNumber));
        params.setCurrentMoney(adapter.getTotalPrice(twoDateMonthNumber));
        // isNewSign, set from the intent, chooses between the new-signing and renewal labels.
        if (isNewSign) {
            params.setSignType("新签");
        } else {
            params.setSignType("续签");
        }
        // doc_id comes from the intent and can be null if the launcher passed none.
        params.setGuideDoctorId(doc_id);
        //来源渠道固定值
        params.setSignChannel("App居民端");
        //家庭成员类型
        if (signForm.equals("PACKAGE_SIGN_FORM_PERSON")) {
            //固定个人
            params.setSignForm("PERSONAL");
        } else if (signForm.equals("PACKAGE_SIGN_FORM_FAMILY")) {
            //固定全家
            params.setSignForm("FAMILY");
        } else {
            //双选，看用户是否选中了成员
            if (mSignMemberList.size() > 0) {
                params.setSignForm("FAMILY");
            } else {
                params.setSignForm("PERSONAL");
            }
        }
        // The checked items, members and signature are sent with the sign-form result from the
        // same three-way rule used for the preview.
        params.setPackages(adapter.getCheckItemIds(packageId));
        params.setMembers(mSignMemberList);
        params.setFirstPartySignName(userInfo.getName());
        params.setSecondPartySignName(teamName);
        params.setSIGN_IMAGE(signImage);
        requestEntity.setAuthen(true);
        requestEntity.setReqData(params);
        String url = Contants.APIURL.POST_GREATEHSESIGNINFO.getUrl();
        PostStringBuilder postStringBuilder = (PostStringBuilder) OkHttpUtils.postString().url(url);
        // The body is serialized from the request entity, and the auth flag set above applies to
        // the headers.
        postStringBuilder.headers(requestEntity.getHeader()).content(requestEntity.getBody()).build().execute(new JsonCallBack<ResponseEntity<String>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<String> response, RequestCall call) {
                // The dialog is closed first in every outcome, so the toast and finish run without
                // it.
                dismissProgressDialog();
                if (response.isOK()) {
                    ToastUtil.showLongToast("签约已提交，正在等待医生审核。");
                    // The popup may be null if this screen was restored without it, hence the
                    // check before dismiss.
                    if(signProtocolWindow2 != null){
                        signProtocolWindow2.dismiss();
                    }
                    // Finishing after success returns to the previous screen, so the user cannot
                    // submit the same signing again from here.
                    finish();
                } else {
                    // The error message is preferred. When it is an empty string, the result
                    // message is shown instead.
                    if (!response.getErrorMsg().equals("")) {
                        ToastUtil.showLongToast(response.getErrorMsg());
                    } else {
                        ToastUtil.showLongToast(response.getRstMsg());
                    }
                }
            }
        });

    }


    /**
     * 查询服务项目签约列表
     *
     * @param serverAreaId
     */
    private void ListHSEServicePackageByInstituionId(String serverAreaId) {
        // Loads the packages of a service area. It runs on create and from the package row: on the
        // first load it applies the first package, and later it opens a picker so the user can
        // switch.
        showProgressDialog("处理中", null, null);
        RequestEntity requestEntity = new RequestEntity<>();
        String url = Contants.APIURL.GET_LISTHSESERVICEPACKAGEBYINSTITUIONID.getUrl();
        // The {ServerAreaId} placeholder is replaced by the area id from the intent.
        url = url.replace("{ServerAreaId}", serverAreaId);
        GetBuilder builder = (GetBuilder) OkHttpUtils.get().url(url);
        ((GetBuilder) builder).headers(requestEntity.getHeader()).build().execute(new
                                                                                          JsonCallBack<ResponseEntity<ArrayList<HSEServicePackage>>>() {
                                                                                              @Override
                                                                                              public void onError(Call call, Exception e,
                                                                                                                  RequestCall requestCall) {
                                                                                                  dismissProgressDialog();
                                                                                                  ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                                                                                              }

                                                                                              @Override
                                                                                              public void onResponse(ResponseEntity<ArrayList<HSEServicePackage>> response, RequestCall call) {
                                                                                                  dismissProgressDialog();
                                                                                                  if (response.isOK()) {
                                                                                                      // With no packages, an empty item adapter is
                                                                                                      // installed so the list still shows its header.
                                                                                                      // hseServicePackageValue can still be null at this
                                                                                                      // point.
                                                                                                      if (response.getRstData().size() == 0) {
                                                                                                          ToastUtil.showShortToast("没有签约套餐");
                                                                                                          adapter = new DoctorSignServiceNewAdapter(
                                                                                                                  SignServiceActivity.this, new ArrayList<>(), hseServicePackageValue);
                                                                                                          lvSignservice.setAdapter(adapter);
                                                                                                      } else {
                                                                                                          // isFirstEnter is still true only before any package
                                                                                                          // has been applied; dealWithServicePackage clears
                                                                                                          // it.
                                                                                                          if (isFirstEnter) {
                                                                                                              if (response.getRstData().size() > 0) {
                                                                                                                  dealWithServicePackage(response.getRstData().get(0).getNAME(),
                                                                                                                          response.getRstData(), 0);
                                                                                                              }
                                                                                                          } else {
                                                                                                              // Later loads let the user choose. The picker
                                                                                                              // reports both the name and the position in this
                                                                                                              // same list.
                                                                                                              showServicePackagePopWindow(response.getRstData());
                                                                                                          }
                                                                                                      }
                                                                                                  } else {
                                                                                                      ToastUtil.showLongToast(response
                                                                                                              .getErrorMsg());
                                                                                                  }
                                                                                              }
                                                                                          });
    }

    private void showServicePackagePopWindow(final ArrayList<HSEServicePackage> data) {
        // Names are added in list order, so the picker position indexes straight into data when
        // passed on to dealWithServicePackage.
        ArrayList<String> signFormList = new ArrayList<>();
        //签约形式
        for (HSEServicePackage serviceItem : data) {
            signFormList.add(serviceItem.getNAME());
        }
        final SingleTextViewPicker fromPicker = new SingleTextViewPicker(SignServiceActivity.this, signFormList, "");
        fromPicker.setMbuttonClickInterface(new SingleTextViewPicker.buttonClickInterface() {
            @Override
            public void submitClick(String value, int position) {
                fromPicker.dismiss();
                // The picked name is shown in the header, and the package at the same position
                // becomes the applied one.
                dealWithServicePackage(value, data, position);
            }
        });
        fromPicker.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void dealWithServicePackage(String value, ArrayList<HSEServicePackage> data, int position) {
        // From now on, tapping the package row opens the picker instead of auto-applying.
        isFirstEnter = false;
        // A non-empty package name is what the date rows and the confirm button require before
        // they act.
        tvServicePackage.setText(value);
        // Stores the package, its id, its sign form and its template id for the date, preview and
        // submit steps.
        hseServicePackageValue = data.get(position);
        packageId = data.get(position).getSERVICE_PACKAGE_ID();
        signForm = data.get(position).getSIGN_FORM();
        //协议模板id
        PROTOCAL_ID = data.get(position).getPROTOCAL_ID();
        // Person only hides both family areas. Person-or-family shows the choice row with the
        // member area hidden until the family option is tapped. Family only shows the members
        // directly. Any other value leaves both areas as they were.
        if (signForm.equals("PACKAGE_SIGN_FORM_PERSON")) {//只能自己签约
            llFamilyContent.setVisibility(View.GONE);
            llFamilyChoose.setVisibility(View.GONE);
        } else if (signForm.equals("PACKAGE_SIGN_FORM_PERSON_FAMILY")) {//个人或者全家
            llFamilyChoose.setVisibility(View.VISIBLE);
            llFamilyContent.setVisibility(View.GONE);
        } else if (signForm.equals("PACKAGE_SIGN_FORM_FAMILY")) {//全家签约，必须选择家庭成员
            llFamilyContent.setVisibility(View.VISIBLE);
            llFamilyChoose.setVisibility(View.GONE);
        }
        // Resets the choice to person, which matches the member area being hidden for the
        // person-or-family form.
        cbPerson.setChecked(true);
        //重新选择签约日期
        tvSignDateStart.setText("请选择");
        // The placeholder is the value the date and confirm checks test, so both dates must be
        // chosen again for the new package.
        tvSignDateEnd.setText("请选择");
        // A 0 month count makes the prices start from zero until new dates are picked.
        twoDateMonthNumber = 0;
        //签约家庭成员重置
        list_people.clear();
        // Members are reset to just the edit entry, so a family package needs members chosen
        // again.
        list_people.add(null);
        adapterFamilyMember.notifyDataSetChanged();

        // The item load replaces the adapter, and the footer totals are reset there.
        HSEServiceBagListByPackageId(packageId, hseServicePackageValue.getIsPersonalized());
    }


    /**
     * 服务项目列表
     *
     * @param packageId 服务包id
     */
    private void HSEServiceBagListByPackageId(String packageId, final int isGradeStar) {
        // Loads a package's service items and installs a fresh adapter. The footer is reset first,
        // so totals from the previous package never remain.
        showProgressDialog("处理中", null, null);
        RequestEntity requestEntity = new RequestEntity<>();
        String url = Contants.APIURL.GET_HSESERVICEBAGLISTBYPACKAGEID.getUrl();
        // The {PackageId} placeholder is replaced by the id of the applied package.
        url = url.replace("{PackageId}", packageId);
        GetBuilder builder = (GetBuilder) OkHttpUtils.get().url(url);
        ((GetBuilder) builder).headers(requestEntity.getHeader()).build().execute(new
                                                                                          JsonCallBack<ResponseEntity<ArrayList<HSEServiceBag>>>() {
                                                                                              @Override
                                                                                              public void onError(Call call, Exception e,
                                                                                                                  RequestCall requestCall) {
                                                                                                  dismissProgressDialog();
                                                                                                  ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                                                                                              }

                                                                                              @Override
                                                                                              public void onResponse(ResponseEntity<ArrayList<HSEServiceBag>> response, RequestCall call) {
                                                                                                  dismissProgressDialog();
                                                                                                  if (response.isOK()) {
                                                                                                      // Resets the select-all box, the original price, the
                                                                                                      // price and the confirm label before the new items
                                                                                                      // are shown.
                                                                                                      cbSelectAll.setChecked(false);
                                                                                                      cbSelectAll.setText("全选");
                                                                                                      tvOldPrice.setText("原价：0.00");
                                                                                                      tvNewPrice.setText("0.00");
                                                                                                      tvSure.setText("确定");
                                                                                                      // A null or empty list still gets an adapter, but
                                                                                                      // without the selection callback, so the footer
                                                                                                      // stays at zero.
                                                                                                      if (response.getRstData() == null || response.getRstData().size() == 0) {
                                                                                                          //没有服务项目
                                                                                                          adapter = new DoctorSignServiceNewAdapter(
                                                                                                                  SignServiceActivity.this, response.getRstData(), hseServicePackageValue);
                                                                                                          lvSignservice.setAdapter(adapter);
                                                                                                      } else {
                                                                                                          adapter = new DoctorSignServiceNewAdapter(
                                                                                                                  SignServiceActivity.this, response.getRstData(), hseServicePackageValue);
                                                                                                          lvSignservice.setAdapter(adapter);
                                                                                                          // The confirm label shows how many items the new
                                                                                                          // adapter starts with selected.
                                                                                                          tvSure.setText("确定(" + adapter.getSelectItems().size() + ")");
                                                                                                          // Each selection change reports the selected count;
                                                                                                          // the totals are then recomputed with the current
                                                                                                          // month count.
                                                                                                          adapter.setDoctorSignServiceAdapterInterface(new DoctorSignServiceNewAdapter
                                                                                                                  .DoctorSignServiceNewAdapterInterface() {
                                                                                                              @Override
                                                                                                              public void treatmentResult(int
                                                                                                                                                  size, boolean isAllStatic) {
                                                                                                                  // Prices are read at callback time, so they follow
                                                                                                                  // the latest twoDateMonthNumber set by the date
                                                                                                                  // pickers.
                                                                                                                  tvOldPrice.setText("原价：" +
                                                                                                                          adapter
                                                                                                                                  .getTotalOldPrice(twoDateMonthNumber));
                                                                                                                  tvOldPrice.getPaint()
                                                                                                                          .setFlags(Paint
                                                                                                                                  .STRIKE_THRU_TEXT_FLAG);
                                                                                                                  tvNewPrice.setText
                                                                                                                          (adapter
                                                                                                                                  .getTotalPrice(twoDateMonthNumber));
                                                                                                                  // The reported size becomes the count shown on the
                                                                                                                  // confirm button.
                                                                                                                  tvSure.setText("确定(" +
                                                                                                                          size + ")");
                                                                                                              }

                                                                                                              @Override
                                                                                                              public void onItemTouch() {
                                                                                                              }
                                                                                                          });
                                                                                                      }
                                                                                                  } else {
                                                                                                      ToastUtil.showLongToast(response
                                                                                                              .getErrorMsg());
                                                                                                  }
                                                                                              }
                                                                                          });
    }


    //记录当前选择的签约起止时间
    private void isCallCanSigiMethod() {
        // Copies the shown dates into fromTime/toTime only when both are non-empty and differ from
        // what is stored. After a new start date clears the end, this returns early and the old
        // stored pair stays.
        String start = tvSignDateStart.getText().toString();
        String end = tvSignDateEnd.getText().toString();
        // The empty text checked here comes from a start selection that cleared the end. The
        // placeholder text is not empty and is not caught by this check.
        if (start.equals("") || end.equals("")) {
            //如果签约的开始时间或者结束时间有一个为空，则返回
            return;
        }
        if (start.equals(fromTime) && end.equals(toTime)) {
            //如果已记录的时间跟现在选择的时间是一样的，返回
            return;
        }
        // These stored values are overwritten again, in normalized form, when confirm is tapped.
        fromTime = start;
        toTime = end;
    }


    /**
     * | 选择一年的操作
     */
    private void selectDatePopupWindow(String data, String signYearCondition, String signYearAhead) {
        // The year-ahead setting defaults to 0 when it is missing or not a number.
        int year_ahead = 0;
        try {
            year_ahead = Integer.parseInt(signYearAhead);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The tool shows the fixed-period picker built from the server date, the year condition
        // and the year-ahead count, and reports the chosen period through the callback set next.
        SignServiceTools signServiceTools = new SignServiceTools(this);
        signServiceTools.selectDatePopupWindow(data, signYearCondition, year_ahead);
        signServiceTools.setiSelectDatePopupWindow(new SignServiceTools.ISelectDatePopupWindow() {
            @Override
            public void datePopupWindowClick(String time) {
                // An empty result means a date is missing, and nothing changes.
                if (time.equals("")) {
                    //代表有时间为空
                    return;
                }
                // A chosen period arrives as start~end. Its halves fill both date texts, and then
                // the stored pair is updated.
                if (time.contains("~")) {
                    tvSignDateStart.setText(time.split("~")[0]);
                    tvSignDateEnd.setText(time.split("~")[1]);
                    isCallCanSigiMethod();
                }
                // Passes the dates to the adapter in the same call whether or not the period split
                // above happened.
                setAdapterFromTimeAndToTime();
                // A period containing .07.01 or .06.30 is priced as 6 months and anything else as
                // 12, so a period ending on June 30 uses 6.
                if (adapter != null) {
                    //设置选择签约了多少个月，用来计算价格
                    if (time.contains(".07.01") || time.contains(".06.30")) {
                        twoDateMonthNumber = 6;
                    } else {
                        twoDateMonthNumber = 12;
                    }
                    // The totals are refreshed right away, since no item selection change happens
                    // here.
                    tvOldPrice.setText("原价：" + adapter.getTotalOldPrice(twoDateMonthNumber));
                    tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvNewPrice.setText(adapter.getTotalPrice(twoDateMonthNumber));
                }


            }
        });
    }

    /**
     * | 选择一月的操作
     */
    public void selectMonthPopupWindow(boolean isSelectTime, int year, int month, int start_year, int start_month, int min_month_number, int
            max_month_number) {
        // Opens the month picker with the current date, the start reference and the adjusted month
        // limits, and handles the picked month in the callback below.
        SignServiceTools signServiceTools = new SignServiceTools(this);
        signServiceTools.selectMonthPopupWindow(isSelectTime, year, month, start_year, start_month, min_month_number, max_month_number);
        signServiceTools.setiSelectMonthPopupWindow(new SignServiceTools.ISelectMonthPopupWindow() {
            @Override
            public void monthPopupWindowClick(YearAndMonthPicker picker) {
                // Reads the flag at pick time, so the branch follows the row tapped last.
                if (isStartDateSelect) {
                    // A picked start always becomes the first day of that month, and the end is
                    // cleared so it has to be picked again.
                    tvSignDateStart.setText(picker.getYearInterval() + "-" + picker.getMonthInterval() + "-01");
                    //如果重新选了开始时间，那么结束时间清除掉
                    tvSignDateEnd.setText("");
                    isCallCanSigiMethod();
                } else {
                    // A picked end becomes the last day of its month, as given by
                    // DateUtil.getLastDayOfMonth.
                    int year = Integer.parseInt(picker.getYearInterval());
                    int month = Integer.parseInt(picker.getMonthInterval());
                    String time = DateUtil.getLastDayOfMonth(year, month);
                    tvSignDateEnd.setText(time);
                    isCallCanSigiMethod();
                }
                String start = tvSignDateStart.getText().toString();
                String end = tvSignDateEnd.getText().toString();
                // The adapter gets the dates even when the end is empty, as happens right after a
                // start pick.
                setAdapterFromTimeAndToTime();
                // The month count is recomputed only when both dates exist; otherwise the previous
                // count stays in place.
                if (!end.equals("") && !start.equals("")) {
                    int start_year = Integer.parseInt(start.split("-")[0]);
                    int start_month = Integer.parseInt(start.split("-")[1]);
                    int end_year = Integer.parseInt(end.split("-")[0]);
                    int end_month = Integer.parseInt(end.split("-")[1]);
                    // SignServiceTools.getTwoDateMonthNumber turns the start and end year and
                    // month into the number of months used by the price methods.
                    twoDateMonthNumber = SignServiceTools.getTwoDateMonthNumber(start_year, start_month, end_year,
                            end_month);
                }
                if (adapter != null) {
                    //设置选择签约了多少个月，用来计算价格
                    tvOldPrice.setText("原价：" + adapter.getTotalOldPrice(twoDateMonthNumber));
                    // Strike-through is set again after the original price text changes, as in the
                    // other price updates.
                    tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvNewPrice.setText(adapter.getTotalPrice(twoDateMonthNumber));
                }
            }
        });
    }

    private void setAdapterFromTimeAndToTime() {
        // Normalizes the shown dates before handing them to the adapter: a year-month start gets
        // -01, and a year-month end becomes the last day of that month. Full dates, dotted dates
        // and the placeholder do not split into two parts and pass through unchanged.
        String fromTime = tvSignDateStart.getText().toString();
        String toTime = tvSignDateEnd.getText().toString();
        if (fromTime.split("-").length == 2) {
            fromTime += "-01";
        }
        if (toTime.split("-").length == 2) {
            int year = Integer.parseInt(toTime.split("-")[0]);
            int month = Integer.parseInt(toTime.split("-")[1]);
            // A two-part end such as year-02 becomes the last day of February for that year.
            toTime = DateUtil.getLastDayOfMonth(year, month);
        }
        // Before the first item load there is no adapter, and the dates are simply dropped.
        if (adapter != null) {
            adapter.setFromTimeAndToTime(fromTime, toTime);
        }
    }

    private void initRecyclerViewAdapter() {
        // Binds each member to its head image and name. The last row, which is the null entry,
        // always renders as the grey edit button instead.
        adapterFamilyMember = new CommonAdapter<LoadFamilyGroup.MembersBean>(this, R.layout.listitem_familygroup_member2, list_people) {
            @Override
            protected void convert(ViewHolder holder, LoadFamilyGroup.MembersBean o, int position) {
                // The position check, not a null check, picks the edit row, so the null entry must
                // stay last.
                if (position == list_people.size() - 1) {
                    holder.setImageResource(R.id.iv_member_head, R.drawable.sign_edit);
                    holder.setText(R.id.tv_member_name, "编辑");
                    holder.setTextColor(R.id.tv_member_name, getResources().getColor(R.color.gray));
                } else {
                    holder.setImageResource(R.id.iv_member_head, ToolsUtils.getHeadImageByRelationship(o.getDictCode()));
                    holder.setText(R.id.tv_member_name, o.getUserName());
                    holder.setTextColor(R.id.tv_member_name, getResources().getColor(R.color.black));
                }
            }
        };
        adapterFamilyMember.setOnItemClickListener(new MultiItemTypeAdapter
                .OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the edit entry reacts to a tap. It passes the current members without the
                // null entry and the sign form to the chooser, whose result arrives under
                // REQUEST_CODE.
                if (position == list_people.size() - 1) {//最后一个编辑
                    //家庭成员选择
                    ArrayList<LoadFamilyGroup.MembersBean> mAddList = new ArrayList<>();
                    for (int i = 0; i < list_people.size() - 1; i++) {
                        mAddList.add(list_people.get(i));
                    }
                    ChoosePeopleActivity.startForResult(SignServiceActivity.this, UserSession.getInstance().getUserInfo().getUserId() + "", signForm,
                            REQUEST_CODE, mAddList);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Horizontal layout, so the members and the edit button sit in one scrolling row inside
        // the header.
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerview.setAdapter(adapterFamilyMember);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the members and the signature state stay as
        // they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //家庭成员界面返回处理
            case REQUEST_CODE:
                // The chooser returns the full new member list, which replaces the old one; the
                // null edit entry is then added back at the end.
                List<LoadFamilyGroup.MembersBean> mAddList = (List<LoadFamilyGroup.MembersBean>) data.getSerializableExtra("extra_key_add_people");
                list_people.clear();
                list_people.addAll(mAddList);
                list_people.add(null);
                adapterFamilyMember.notifyDataSetChanged();
                break;
            case REQUEST_SIGNATURE:
                String mSignatureBase64 = "";
                // 签名完成，返回值暂存在单例中，这里取出
                DataHolder dataHolder = DataHolder.getInstance();
                // The signature screens leave their Base64 image in the DataHolder singleton
                // instead of in the result intent.
                String data1 = (String) dataHolder.getData();
                // 数据取完立刻清空
                dataHolder.setData("");
                // A missing or empty signature only shows a toast, and no submit happens. Clearing
                // the holder first means a later return cannot reuse this signature.
                if (data1 != null && !data1.equals("")) {
                    mSignatureBase64 = data1;
                    createHSESignInfo(mSignatureBase64);
                } else {
                    ToastUtil.showShortToast("签名为空");
                }
                break;

        }
    }


    private void initListViewHead() {
        // Inflates the header with the package, date and family controls, keeps its views in
        // fields and wires their clicks. The header is added to the list last, so it scrolls with
        // the items.
        View head = View.inflate(this, R.layout.sign_service_head, null);
        tvDoctorGroup = (TextView) head.findViewById(R.id.tv_doctor_group);
        tvServicePackage = (TextView) head.findViewById(R.id.tv_servicePackage);
        tvSignDateStart = (TextView) head.findViewById(R.id.tv_sign_date_start);
        tvSignDateEnd = (TextView) head.findViewById(R.id.tv_sign_date_end);
        recyclerview = (RecyclerView) head.findViewById(R.id.recyclerview);
        LinearLayout ll_family = (LinearLayout) head.findViewById(R.id.ll_family);
        llFamilyChoose = (LinearLayout) head.findViewById(R.id.ll_family_choose);
        cbPerson = (RadioButton) head.findViewById(R.id.cb_person);
        cbFamily = (RadioButton) head.findViewById(R.id.cb_family);
        llFamilyContent = (LinearLayout) head.findViewById(R.id.ll_family_content);
        LinearLayout ll_sign_date_start = (LinearLayout) head.findViewById(R.id.ll_sign_date_start);
        LinearLayout ll_servicePackage = (LinearLayout) head.findViewById(R.id.ll_servicePackage);
        LinearLayout ll_sign_date_end = (LinearLayout) head.findViewById(R.id.ll_sign_date_end);
        // Both family areas start hidden; dealWithServicePackage reveals them according to the
        // package's sign form.
        llFamilyContent.setVisibility(View.GONE);
        llFamilyChoose.setVisibility(View.GONE);
        ll_sign_date_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty package name means no package has been applied, so there are no month
                // rules yet.
                if (tvServicePackage.getText().toString().equals("")) {
                    ToastUtil.showShortToast("请先选择签约套餐");
                    return;
                }
                // The flag must be set before getSysTime, because the server response and the
                // month picker read it to decide which date to write.
                isStartDateSelect = true;
                getSysTime();
            }
        });
        ll_sign_date_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvServicePackage.getText().toString().equals("")) {
                    ToastUtil.showShortToast("请先选择签约套餐");
                    return;
                }
                // The end needs a chosen start, because getSysTime reads the start text to bound
                // the end picker.
                if (tvSignDateStart.getText().toString().equals("请选择")) {
                    ToastUtil.showShortToast("请先选择开始时间");
                    return;
                }
                // Marks the end date as the target for the server response and for the month
                // picker.
                isStartDateSelect = false;
                getSysTime();
            }
        });

        ll_servicePackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the packages. isFirstEnter is false by now, so the response opens a
                // picker instead of auto-applying.
                ListHSEServicePackageByInstituionId(serviceAreaId);
            }
        });

        // Confirm checks, in order: package, start, end, members for family-only packages and at
        // least one checked item. Each failed check stops with a toast before any request is sent.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvServicePackage.getText().toString().equals("")) {
                    ToastUtil.showShortToast("请先选择签约套餐");
                    return;
                }
                if (tvSignDateStart.getText().toString().equals("请选择")) {
                    ToastUtil.showShortToast("请先选择开始时间");
                    return;
                }
                if (tvSignDateEnd.getText().toString().equals("请选择")
                        || tvSignDateEnd.getText().toString().equals("")) {
                    ToastUtil.showShortToast("请先选择结束时间");
                    return;
                }
                // Only family-only packages require members. A size of 1 means list_people holds
                // just the null edit entry.
                if (signForm.equals("PACKAGE_SIGN_FORM_FAMILY")) {
                    if (list_people.size() == 1) {
                        ToastUtil.showShortToast("请至少选择一个家庭成员签约");
                        return;
                    }
                }
                // adapter stays null when the item load for the chosen package failed, so no item
                // can be selected in that case.
                if (adapter == null || adapter.getSelectItems().isEmpty()) {
                    ToastUtil.showLongToast("至少要选择一个服务项进行签约");
                    return;
                }
                // The dates are normalized with the same rules as setAdapterFromTimeAndToTime and
                // stored in the fields that the feasibility, preview and submit requests read.
                fromTime = tvSignDateStart.getText().toString();
                toTime = tvSignDateEnd.getText().toString();
                if (fromTime.split("-").length == 2) {
                    fromTime += "-01";
                }
                // A year-month end is expanded to the last day of its month, so the requests
                // always get a full end date.
                if (toTime.split("-").length == 2) {
                    int year = Integer.parseInt(toTime.split("-")[0]);
                    int month = Integer.parseInt(toTime.split("-")[1]);
                    toTime = DateUtil.getLastDayOfMonth(year, month);
                }
                //标准化服务先校验能否签约，个性化服务直接显示协议
                if (hseServicePackageValue.getIsPersonalized() == 0) {
                    //标准化服务
                    CanSignPackageItem(hseServicePackageValue);
                } else {
                    //个性化服务，显示协议
                    viewAgreement();
                }
            }
        });
        // Choosing the person option hides the members, so the preview and the submit send none
        // and the dual form becomes personal.
        cbPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llFamilyContent.setVisibility(View.GONE);
            }
        });
        // Choosing the family option shows the member strip, and its members are then sent with
        // the preview and the submit.
        cbFamily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llFamilyContent.setVisibility(View.VISIBLE);
            }
        });
        // The header becomes the list's first row, above the service items from the adapter.
        lvSignservice.addHeaderView(head);
    }


    /**
     * 服务包是否可以签约的方法
     */
    private void CanSignPackageItem(final HSEServicePackage hseServicePackage) {
        // Asks the server whether a standard package can be signed for the stored fromTime/toTime.
        // A refusal shows the server message in a dialog, and success moves on to the agreement
        // preview.
        showProgressDialog("处理中", null, null);
        CanSignPackageItemParam param = new CanSignPackageItemParam();
        param.setPackageId(hseServicePackage.getSERVICE_PACKAGE_ID());
        param.setFromTime(fromTime);
        param.setToTime(toTime);
        RequestEntity requestEntity = new RequestEntity<>();
        requestEntity.setAuthen(true);
        requestEntity.setReqData(param);
        // The body holds only the package id and the two normalized dates. The members and items
        // are not part of this check.
        String url = Contants.APIURL.POST_CANSIGNPACKAGEITEM.getUrl();
        PostStringBuilder postBuilder = (PostStringBuilder) OkHttpUtils.postString().url(url);
        postBuilder.headers(requestEntity.getHeader()).content(requestEntity.getBody()).build().execute(new JsonCallBack<ResponseEntity<String>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<String> response, RequestCall call) {
                dismissProgressDialog();
                // A refusal shows the server's error message with the input area hidden. Both
                // buttons only close the dialog, leaving the user on this screen to change the
                // choices.
                if (!response.isOK()) {
                    final NoticeDialog noticeDialog = new NoticeDialog(SignServiceActivity.this);
                    noticeDialog.setLinearLayoutInputVisible(false);
                    noticeDialog.setNoticeContent(response.getErrorMsg());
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
                    noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                } else {
                    // Only a successful check reaches the agreement preview. Personalized packages
                    // skip this check and call viewAgreement directly from confirm.
                    viewAgreement();
                }
            }
        });
    }

}
