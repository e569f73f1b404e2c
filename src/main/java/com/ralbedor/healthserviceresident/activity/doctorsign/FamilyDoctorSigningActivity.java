/*
 * Shows one family-doctor signing application: a header with the doctor group, service area, sign
 * time, state, period, an optional rating and a strip of family members, sitting above a flat list
 * of service packages and their items. The application record either comes serialized in the
 * launch intent or is fetched by sid, and the service list is requested in both cases, so the two
 * requests can finish in either order. The bottom button's label, chosen from the application
 * state, decides whether a click withdraws the application or opens the payment choice. Each
 * request shows the progress dialog and clears it in its callbacks, except the service list, whose
 * dialog is cleared after the list lays out.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.WebViewLoadHtmlStringActivity;
import com.ralbedor.healthserviceresident.adapter.DoctorSignServiceHistoryAdapter;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.ToolsUtils;
import com.ralbedor.healthserviceresident.vo.HtmlDataBean;
import com.ralbedor.healthserviceresident.vo.PayTypeBean;
import com.ralbedor.healthserviceresident.vo.SignApplyHistory;
import com.ralbedor.healthserviceresident.vo.signservice.ListSignServicePriceItems;
import com.ralbedor.healthserviceresident.vo.signservice.SignFamilyMember;
import com.ralbedor.healthserviceresident.widget.popwindow.ChoosePayTypeWindow;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class FamilyDoctorSigningActivity extends BaseCompatActivity {
  /**
   * Intent extra holding a serialized SignApplyHistory; the withdrawal result intent also carries
   * it, because that intent is the launch intent reused.
   */
  public static final String EXTRA_KEY = "extra_key";
  /**
   * Intent extra holding only the sign id, used when the record must be fetched from the server.
   */
  public static final String EXTRA_KEY_SID = "extra_key_sid";
  /**
   * Result extra set to the withdraw label after a successful withdrawal, so the caller can tell
   * what happened.
   */
  public static final String EXTRA_KEY_OPERATION = "extra_key_operation";
  /**
   * Set in onCreate to the most recently created instance; nothing in this class ever clears it.
   */
  public static FamilyDoctorSigningActivity instance;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.btn_cancel_sign)
  TextView btnCancelSign;
  @BindView(R.id.lv_signservice)
  ListView lvSignservice;
  private TextView tvFamilyDoctor;
  private TextView tvCommunity;
  private TextView tvSignTime;
  private TextView tvState;
  private TextView tvSignPeriod;
  private TextView tvLookSign;
  private LinearLayout llFamilyContent;
  private RecyclerView recyclerview;
  /**
   * Backing list of adapterFamilyMember; it is refilled in place so the adapter keeps seeing the
   * same list object.
   */
  private ArrayList<SignFamilyMember> list_people = new ArrayList<>();
  private CommonAdapter adapterFamilyMember;
  private DoctorSignServiceHistoryAdapter adapter;
  /**
   * Flattened rows for the service ListView: each package row is followed directly by that
   * package's item rows.
   */
  private List<ListSignServicePriceItems.HSEServicebagshistoryListBean.HSEServiceItemHistoryListBean> ListSignServicePriceItemses = new ArrayList<>();
  /**
   * Null until it is read from the intent or returned by loadUserApplicationBySid; the withdraw,
   * agreement and family-member requests read its sign id and assume it is set.
   */
  private SignApplyHistory signApplyHistory;
  /**
   * Overwritten in parseIntent with the sid extra, which is null when the page was opened through
   * startForResult; in that case the record's own sign id is used instead.
   */
  private String sid = "";
  private RelativeLayout rl_eva;
  private RatingBar rb;

  /**
   * Opens the page with only a sid, so the record is loaded from the server; no result is returned
   * to the caller.
   */
  public static void start(Activity activity, String sid) {
    Intent intent = new Intent(activity, FamilyDoctorSigningActivity.class);
    intent.putExtra(EXTRA_KEY_SID, sid);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    activity.startActivity(intent);
  }

  /**
   * Opens the page with the full record, so it renders without a lookup; after a withdrawal the
   * caller receives RESULT_OK.
   */
  public static void startForResult(Activity activity, SignApplyHistory bean, int requestCode) {
    Intent intent = new Intent(activity, FamilyDoctorSigningActivity.class);
    intent.putExtra(EXTRA_KEY, bean);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_family_doctor_signing);
    ButterKnife.bind(this);
    setToolBar(R.id.toolbar, true);
    toolbarTitle.setText("家庭医生签约");
    instance = this;
    // The header views must exist before parseIntent, because initUIWithDatas may write into them
    // straight away.
    initListViewHead();
    parseIntent();
  }

  /**
   * Chooses between rendering the passed record and fetching it by sid, then always requests the
   * service packages.
   */
  private void parseIntent() {
    if (getIntent() != null) {
      signApplyHistory = (SignApplyHistory) getIntent().getSerializableExtra(EXTRA_KEY);
      sid = getIntent().getStringExtra(EXTRA_KEY_SID);
    }
    if (signApplyHistory != null) {
      initUIWithDatas();
    } else {
      loadUserApplicationBySid(sid);
    }
    // Runs without waiting for the sid lookup; listServiceItemsBySID falls back to sid while the
    // record is still null.
    listServiceItemsBySID();
  }

  /**
   * Builds the header once and attaches it to the ListView, so it scrolls together with the
   * service rows that processingData supplies later.
   */
  private void initListViewHead() {
    View headView = View.inflate(this, R.layout.doctor_signing_head, null);
    tvFamilyDoctor = (TextView) headView.findViewById(R.id.tv_family_doctor);
    tvCommunity = (TextView) headView.findViewById(R.id.tv_community);
    tvSignTime = (TextView) headView.findViewById(R.id.tv_signTime);
    tvState = (TextView) headView.findViewById(R.id.tv_state);
    tvSignPeriod = (TextView) headView.findViewById(R.id.tv_sign_period);
    tvLookSign = (TextView) headView.findViewById(R.id.tv_look_sign);
    llFamilyContent = (LinearLayout) headView.findViewById(R.id.ll_family_content);
    recyclerview = (RecyclerView) headView.findViewById(R.id.recyclerview);
    rl_eva = (RelativeLayout) headView.findViewById(R.id.rl_eva);
    rb = (RatingBar) headView.findViewById(R.id.rb);
    //初始化家庭成员列表
    adapterFamilyMember = new CommonAdapter<SignFamilyMember>(this, R.layout.listitem_familygroup_member2, list_people) {
      @Override
      protected void convert(ViewHolder holder, SignFamilyMember memberBean, int position) {
        // The head image is picked from the member's relationship code.
        holder.setImageResource(R.id.iv_member_head, ToolsUtils.getHeadImageByRelationship(memberBean.getRelationshipDictCode()));
        holder.setText(R.id.tv_member_name, memberBean.getName());
        holder.setTextColor(R.id.tv_member_name, getResources().getColor(R.color.black));
      }
    };
    // The family members are shown as a single horizontal row rather than a vertical list.
    recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false));
    recyclerview.setAdapter(adapterFamilyMember);
    // The header is added here, before processingData sets the adapter; some older Android
    // versions require headers to be added before setAdapter.
    lvSignservice.addHeaderView(headView);
    tvLookSign.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        // Reads signApplyHistory, so it needs the record to have been loaded first.
        loadAgreementBySignId();
      }
    });
  }

  /**
   * 页面展示
   */
  private void initUIWithDatas() {
    // Precondition: signApplyHistory is non-null with a non-null state and sign form, since both
    // are compared with equals below.
    tvFamilyDoctor.setText(signApplyHistory.getServiceGroupName());
    tvCommunity.setText(signApplyHistory.getServiceAreaName());
    tvSignTime.setText(signApplyHistory.getSignTime());
    tvState.setText(signApplyHistory.getState());
    tvSignPeriod.setText(signApplyHistory.getFromTime() + "至" + signApplyHistory.getToTime());
    String state = signApplyHistory.getState();
    // The rating row appears only for a finished application that has an evaluation; for example,
    // state "完成" with score "4.5" shows 4.5 stars. Otherwise the row keeps its layout visibility.
    boolean b = state.equals("已完成")||state.equals("完成");
    boolean flag = b&(signApplyHistory.getSignEvaluation()==null?false:true);
    if(flag){
      rl_eva.setVisibility(View.VISIBLE);
      float v = Float.parseFloat(signApplyHistory.getSignEvaluation().getScore());
      rb.setRating(v);
    }
    //根据签约状态设置字体颜色
    if (state.equals("请求") || state.equals("撤销") || state.equals("拒绝") || state.equals("执行") || state.equals("请求终止")) {
      tvState.setTextColor(getResources().getColor(R.color.red_item));
    } else if(state.equals("接受")){
      tvState.setTextColor(getResources().getColor(R.color.green_item));
    }else{
      tvState.setTextColor(getResources().getColor(R.color.gray_item));
    }
    // 设置按钮显隐
    if (state.equals("请求")) {
      btnCancelSign.setVisibility(View.VISIBLE);
      btnCancelSign.setText("撤销");
    } else if (state.equals("待付款")) {
      btnCancelSign.setVisibility(View.VISIBLE);
      btnCancelSign.setText("去缴费");
    } else {
      btnCancelSign.setVisibility(View.GONE);
    }
    //家庭成员
    if (signApplyHistory.getSignForm().equals("FAMILY")) {
      llFamilyContent.setVisibility(View.VISIBLE);
      ListFamilyMemberBySignId();
    } else {
      llFamilyContent.setVisibility(View.GONE);
    }
  }

  @OnClick({R.id.btn_cancel_sign})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_cancel_sign:
        processCancelClick();
        break;
    }
  }

  /**
   * Acts on the button's current text rather than on the state, so the label set in
   * initUIWithDatas or listServiceItemsBySID selects the action.
   */
  private void processCancelClick() {
    if (btnCancelSign.getText().toString().equals("撤销")) {
      // The withdrawal runs only after the user confirms; cancelling just closes the dialog.
      final NoticeDialog noticeDialog = new NoticeDialog(this);
      noticeDialog.setLinearLayoutInputVisible(false);
      noticeDialog.setNoticeContent("您确定要撤销本次签约申请吗？");
      noticeDialog.setCancelButtonText("取消");
      noticeDialog.setSubmitButtonText("确定");
      noticeDialog.setSubmitListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          noticeDialog.dismiss();
          cancelApply();
        }
      });
      noticeDialog.setCancelListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          noticeDialog.dismiss();
        }
      });
      noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    } else if (btnCancelSign.getText().toString().equals("去缴费")) {

      // Two payment options are fixed here, and only the first one leads anywhere.
      final List<PayTypeBean> list_payTYpe = new ArrayList<>();

      PayTypeBean bean1 = new PayTypeBean();
      bean1.setType("社保支付");
      bean1.setInfo("从社保个人账户指定相应金额");
      list_payTYpe.add(bean1);

      PayTypeBean bean2 = new PayTypeBean();
      bean2.setType("其他支付方式");
      bean2.setInfo("暂不支持，后续开放");
      list_payTYpe.add(bean2);

      final ChoosePayTypeWindow choosePayTypeWindow = new ChoosePayTypeWindow(FamilyDoctorSigningActivity.this, list_payTYpe);

      choosePayTypeWindow.setOnItemClickListener(new ChoosePayTypeWindow.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
          choosePayTypeWindow.dismiss();
          // Position 0 is the social-insurance entry; choosing any other entry only closes the
          // window.
          if (position == 0) {
            SocialInsuranceActivity.start(FamilyDoctorSigningActivity.this, signApplyHistory);
          }
        }
      });
      choosePayTypeWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
  }

  /**
   * 取消申请
   */
  private void cancelApply() {
    showProgressDialog("处理中", null, null);
    RequestEntity entity = new RequestEntity();
    // POSTs an empty body to the cancel URL after putting the sign id into its {app_sid}
    // placeholder.
    String API_cancelApply = Contants.APIURL.POST_SIGNED_CANCELAPPLICATION.getUrl().replace("{app_sid}", signApplyHistory.getSignId());
    OkHttpUtils
        .postString()
        .url(API_cancelApply)
        .headers(entity.getHeader())
        .content("")
        .build()
        .execute(new JsonCallBack<ResponseEntity<String>>() {
          @Override
          public void onError(Call call, Exception e, RequestCall requestCall) {
            dismissProgressDialog();
            ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
          }

          @Override
          public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
            dismissProgressDialog();
            if (response.isOK()) {
              ToastUtil.showLongToast("撤销成功");
              // Reuses the launch intent as the result, so the caller gets back the original
              // extras plus the operation marker.
              Intent intent = getIntent();
              intent.putExtra(EXTRA_KEY_OPERATION, "撤销");
              setResult(RESULT_OK, intent);
              finish();
            } else {
              // A non-empty error message is preferred; when it is empty, the result message is
              // shown instead. Both paths assume getErrorMsg is non-null.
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
   * 根据sid查询用户申请
   */
  private void loadUserApplicationBySid(String sid) {
    showProgressDialog("处理中", null, null);
    RequestEntity entity = new RequestEntity();
    // The sid is put into the {sid} placeholder of the lookup URL.
    String GET_LOADUSERAPPLICATIONBYSID = Contants.APIURL.GET_LOADUSERAPPLICATIONBYSID.getUrl().replace("{sid}", sid);
    OkHttpUtils
        .get()
        .url(GET_LOADUSERAPPLICATIONBYSID)
        .headers(entity.getHeader())
        .build()
        .execute(new JsonCallBack<ResponseEntity<SignApplyHistory>>() {
          @Override
          public void onError(Call call, Exception e, RequestCall requestCall) {
            dismissProgressDialog();
            ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
          }

          @Override
          public void onResponse(ResponseEntity<SignApplyHistory> response, RequestCall requestCall) {
            dismissProgressDialog();
            if (response.isOK()) {
              // A successful response with no data leaves the header empty and shows a toast.
              if (response.getRstData() != null) {
                FamilyDoctorSigningActivity.this.signApplyHistory = response.getRstData();
                initUIWithDatas();
              } else {
                ToastUtil.showLongToast("获取个人信息失败");
              }
            } else {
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
   * API 列出签约服务包及服务项
   */
  private void listServiceItemsBySID() {
    showProgressDialog("处理中", null, null);
    RequestEntity entity = new RequestEntity();
    // Falls back to sid when the record is not yet known, which is the case when the page was
    // opened by sid.
    String signId = "";
    if (signApplyHistory != null) {
      signId = signApplyHistory.getSignId();
    } else {
      signId = sid;
    }
    String GET_LISTSIGNSERVICEPRICE = Contants.APIURL.GET_LISTSIGNSERVICEPRICE.getUrl().replace("{SingId}", signId);
    OkHttpUtils
        .get()
        .url(GET_LISTSIGNSERVICEPRICE)
        .headers(entity.getHeader())
        .build()
        .execute(new JsonCallBack<ResponseEntity<List<ListSignServicePriceItems>>>() {
          @Override
          public void onError(Call call, Exception e, RequestCall requestCall) {
            dismissProgressDialog();
            ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
          }

          @Override
          public void onResponse(ResponseEntity<List<ListSignServicePriceItems>> response, RequestCall requestCall) {
            // 按sid加载时申请信息可能尚未返回
            if (signApplyHistory != null && signApplyHistory.getState().equals("待付款")) {
              btnCancelSign.setVisibility(View.VISIBLE);
              btnCancelSign.setText("去缴费");
            }
            if (response.isOK()) {
              if (response.isOK()) {
                // With no data there is no layout pass from processingData, so the dialog is
                // dismissed here instead.
                if (response.getRstData() == null) {
                  dismissProgressDialog();
                } else {
                  // The progress dialog stays up here and is dismissed by the layout listener that
                  // processingData registers.
                  processingData(response.getRstData());
                }
              } else {
                ToastUtil.showLongToast(response.getErrorMsg());
                dismissProgressDialog();
              }
            } else {
              ToastUtil.showLongToast(response.getErrorMsg());
              dismissProgressDialog();
            }
          }
        });
  }

  /**
   * 获取签约协议
   */
  private void loadAgreementBySignId() {
    showProgressDialog("处理中", null, null);
    RequestEntity entity = new RequestEntity();
    // The sign id fills the {id} placeholder, and the returned HTML content is shown in a web view
    // page.
    String url = Contants.APIURL.GET_LOADAGREEMENT_BYSINGID.getUrl().replace("{id}", signApplyHistory.getSignId());
    OkHttpUtils
        .get()
        .url(url)
        .headers(entity.getHeader())
        .build()
        .execute(new JsonCallBack<ResponseEntity<HtmlDataBean>>() {
          @Override
          public void onError(Call call, Exception e, RequestCall requestCall) {
            dismissProgressDialog();
            ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
          }

          @Override
          public void onResponse(ResponseEntity<HtmlDataBean> response, RequestCall requestCall) {
            dismissProgressDialog();
            if (response.isOK()) {
              if (response.getRstData() != null) {
                WebViewLoadHtmlStringActivity.start(FamilyDoctorSigningActivity.this, response.getRstData().getContent());
              } else {
                ToastUtil.showShortToast("没有查询到签约协议");
              }
            } else {
              ToastUtil.showLongToast(response.getErrorMsg());
            }
          }
        });
  }

  /**
   * API 根据签约申请编号列出家庭成员
   */
  private void ListFamilyMemberBySignId() {
    showProgressDialog("处理中", null, null);
    RequestEntity entity = new RequestEntity();
    String API_listfamilymemberbysignid = Contants.APIURL.GET_LISTFAMILYMEMBERBYSIGNID
        .getUrl()
        .replace("{signId}", signApplyHistory.getSignId());
    OkHttpUtils
        .get()
        .url(API_listfamilymemberbysignid)
        .headers(entity.getHeader())
        .build()
        .execute(new JsonCallBack<ResponseEntity<List<SignFamilyMember>>>() {
          @Override
          public void onError(Call call, Exception e, RequestCall requestCall) {
            dismissProgressDialog();
            ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
          }

          @Override
          public void onResponse(ResponseEntity<List<SignFamilyMember>> response, RequestCall requestCall) {
            dismissProgressDialog();
            if (response.isOK()) {
              // Replaces the members in place instead of assigning a new list, so the adapter
              // built in initListViewHead stays bound to it.
              list_people.clear();
              list_people.addAll(response.getRstData());
              adapterFamilyMember.notifyDataSetChanged();
            } else {
              ToastUtil.showLongToast(response.getErrorMsg());
            }
          }
        });
  }

  /**
   * 处理列出签约服务项返回数据
   */
  private void processingData(List<ListSignServicePriceItems> listDatas) {
    ListSignServicePriceItemses.clear();
    for (int i = 0; i < listDatas.size(); i++) {
      List<ListSignServicePriceItems.HSEServicebagshistoryListBean> hseServicebagshistoryList = listDatas.get(i).getHSEServicebagshistoryList();
      for (int j = 0; j < hseServicebagshistoryList.size(); j++) {
        // The item bean is an inner class nested two levels deep, so creating one first needs an
        // instance of each enclosing class; it holds the package's fields for display.
        ListSignServicePriceItems.HSEServicebagshistoryListBean.HSEServiceItemHistoryListBean bean = new ListSignServicePriceItems().new HSEServicebagshistoryListBean().new HSEServiceItemHistoryListBean();
        bean.setServiceType(true);
        bean.setBRIEF(hseServicebagshistoryList.get(j).getBREIF());
        bean.setPRICE(hseServicebagshistoryList.get(j).getPRICE());
        bean.setCURRENT_PRICE(hseServicebagshistoryList.get(j).getCURRENT_PRICE());
        bean.setNAME(hseServicebagshistoryList.get(j).getNAME());
        bean.setPRICE_LEVEL(hseServicebagshistoryList.get(j).getPRICE_LEVEL());
        bean.setSERVICE_BAG_ID(hseServicebagshistoryList.get(j).getSERVICE_BAG_ID());
        ListSignServicePriceItemses.add(bean);
        final List<ListSignServicePriceItems.HSEServicebagshistoryListBean.HSEServiceItemHistoryListBean> hseServiceItemHistoryList = hseServicebagshistoryList.get(j).getHSEServiceItemHistoryList();
        for (ListSignServicePriceItems.HSEServicebagshistoryListBean.HSEServiceItemHistoryListBean bean1 : hseServiceItemHistoryList) {
          // Each item row copies the package id and price level, so it still carries them after
          // the list is flattened.
          bean1.setSERVICE_BAG_ID(hseServicebagshistoryList.get(j).getSERVICE_BAG_ID());
          bean1.setPRICE_LEVEL(hseServicebagshistoryList.get(j).getPRICE_LEVEL());
        }
        ListSignServicePriceItemses.addAll(hseServiceItemHistoryList);
      }
    }
    // A new adapter is created on each call rather than refreshing the old one.
    adapter = new DoctorSignServiceHistoryAdapter(FamilyDoctorSigningActivity.this, ListSignServicePriceItemses);
    lvSignservice.setAdapter(adapter);
    // The progress dialog is dismissed once the list has laid out. The listener stays registered,
    // so later layout changes call dismissProgressDialog again, and each call to this method adds
    // another listener.
    lvSignservice.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        System.out.println("lvSignservice end :" + new Date());
        dismissProgressDialog();
      }
    });
  }
}
