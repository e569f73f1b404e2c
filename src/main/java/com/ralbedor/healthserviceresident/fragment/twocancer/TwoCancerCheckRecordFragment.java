/*
 * Shows a paged, pull-to-refresh list of screening orders fetched from TwoCancerService for one
 * status string, and sends each row's action buttons to the matching flow. The arguments set by
 * newInstance are read in setUserVisibleHint, which resets to page 1 and reloads each time the
 * fragment becomes visible. Pull-down also restarts from page 1, while pull-up appends the next
 * page. Every load works on orderInfoBeans, the list the adapter is built with, so each reset
 * clears it and notifies the adapter before requesting. A button tap either opens an activity
 * directly, confirms and cancels an order and then reloads, or first asks the server for
 * questionnaire state to decide which screen to open.
 */
package com.ralbedor.healthserviceresident.fragment.twocancer;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.twocancer.SatisfactionSurveyActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.TCQuestionnaireActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.TwoCancerNoticeActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.appointment.TwoCancerAppointmentActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.record.TwoCancerRecordDetailActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.record.TwoCancerResultActivity;
import com.ralbedor.healthserviceresident.adapter.TwoCancerRecordAdapter;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.httpservice.TwoCancerService;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.twocancer.GetQuestionnaireParams;
import com.ralbedor.healthserviceresident.vo.twocancer.OrderInfoBean;
import com.ralbedor.healthserviceresident.vo.twocancer.TwoCancerPerson;
import com.ralbedor.healthserviceresident.vo.twocancer.VerifyQuestionnaire;
import com.ralbedor.healthserviceresident.vo.twocancer.VerifyQuestionnaireParams;
import com.ralbedor.healthserviceresident.webaction.TwoCancerAction;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshBase;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements OnRefreshListener2 so the PullToRefreshListView calls back into onPullDownToRefresh
 * and onPullUpToRefresh once initAdapter registers this fragment as its listener.
 */
public class TwoCancerCheckRecordFragment extends TFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {
    /**
     * Bundle key under which newInstance stores the sts status string.
     */
    private static final String ARG_PARAM1 = "CHECK_TYPE";
    /**
     * Bundle key for the int that setUserVisibleHint copies into checkType.
     */
    private static final String ARG_PARAM2 = "param2";
    private TwoCancerRecordAdapter twoCancerRecordAdapter;
    private TextView emptyView;
    private LinearLayout emptyViewLinear;
    private PullToRefreshListView mPullRefreshListView;

    /**
     * num is the page size sent with each request, and page is the 1-based page number: page 1
     * with num 10 asks for the first ten orders, and a pull-up then asks for page 2.
     */
    private int num = 10, page = 1;

    private boolean isFirstLoad = true;

    /**
     * Status filter forwarded to getOrders; it stays empty until setUserVisibleHint reads the
     * arguments.
     */
    private String sts = "";

    /**
     * Passed to the adapter, and in verifyQuestionnaire the values 1 and 2 choose which
     * questionnaire branch runs.
     */
    private int checkType;
    /**
     * Rows the adapter is constructed with; getOrders appends each page here and every reset
     * clears it and notifies the adapter.
     */
    private List<OrderInfoBean> orderInfoBeans = new ArrayList<>();
    private boolean isLoadData = false;

    /**
     * Puts the status string and the int into the arguments Bundle; both are read back in
     * setUserVisibleHint, not in onCreate.
     */
    public static TwoCancerCheckRecordFragment newInstance(String sts, int param2) {
        TwoCancerCheckRecordFragment fragment = new TwoCancerCheckRecordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, sts);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public TwoCancerCheckRecordFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are looked up before initAdapter because it attaches the adapter and refresh
        // listener to mPullRefreshListView.
        View rootView = inflater.inflate(R.layout.fragment_two_cancer_check_record,container,false);
        mPullRefreshListView = (PullToRefreshListView) rootView.findViewById(R.id.recyclerview);
        emptyViewLinear = (LinearLayout) rootView.findViewById(R.id.empty_view_linear);
        emptyView = (TextView) rootView.findViewById(R.id.empty_view);

        initAdapter();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The arguments are reread on every visibility change, so sts and checkType are set before
        // the getOrders call below.
        if (getArguments() != null) {
            sts = getArguments().getString(ARG_PARAM1);
            checkType = getArguments().getInt(ARG_PARAM2);

        }
        // Each time the fragment becomes visible, the list restarts from page 1; clearing first
        // keeps the reload from duplicating rows already shown, and the null check covers a call
        // made before onCreateView built the adapter.
        if(getUserVisibleHint()) {
            page = 1;
            orderInfoBeans.clear();
            if (twoCancerRecordAdapter != null) {
                twoCancerRecordAdapter.notifyDataSetChanged();
            }
            getOrders();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both operation buttons go through operationButtonClick, and the button label passed as type
     * decides the action, so the two callbacks can share one handler.
     */
    private void initAdapter() {
        twoCancerRecordAdapter = new TwoCancerRecordAdapter(getActivity(), orderInfoBeans, checkType);
        twoCancerRecordAdapter.setiAdapterInterface(new TwoCancerRecordAdapter.IAdapterInterface() {
            @Override
            public void tvOperation1Click(OrderInfoBean orderInfoBean, String type) {
                operationButtonClick(orderInfoBean, type, checkType);
            }

            @Override
            public void tvOperation2Click(OrderInfoBean orderInfoBean, String type) {
                operationButtonClick(orderInfoBean, type, checkType);
            }
        });
        mPullRefreshListView.setAdapter(twoCancerRecordAdapter);
        mPullRefreshListView.setOnRefreshListener(this);
    }

    /**
     * Dispatches on the button label: "查看详情" (view details), "取消预约" (cancel appointment) or "预约"
     * (appointment). The labels are distinct, so at most one branch runs, and an unknown label
     * does nothing; type must be non-null.
     */
    private void operationButtonClick(OrderInfoBean orderInfoBean, String type, int checkType) {
        //根据不同的操作按钮，做相应的操作
        if (type.equals("查看详情")) {
            // Status 6 opens the result screen directly; any other status first checks
            // questionnaire progress through verifyQuestionnaire.
            if (orderInfoBean.getStatus() == 6) {
                TwoCancerResultActivity.start(getActivity(), orderInfoBean, null);
            } else {
                GetQuestionnaireParams questionnaireParams = new GetQuestionnaireParams();
                questionnaireParams.setUserId(orderInfoBean.getVacUserId());
                questionnaireParams.setOrganId(orderInfoBean.getOrganId());
                // Classify 1 selects the first questionnaire; verifyQuestionnaire switches this
                // same object to 2 before it opens the satisfaction survey.
                questionnaireParams.setClassify(1);
                verifyQuestionnaire(questionnaireParams.getOrganId() + "", questionnaireParams, orderInfoBean, checkType);
            }
        }
        if (type.equals("取消预约")) {
            NoticeDialog noticeDialog = new NoticeDialog(getActivity());
            noticeDialog.setLinearLayoutInputVisible(false);
            noticeDialog.setNoticeContent("您确定要取消预约吗？");
            noticeDialog.setCancelButtonText("取消");
            noticeDialog.setSubmitButtonText("确定");
            // The confirm button closes the dialog before calling cancelOrder with the order id
            // and sysId; cancelOrder reloads the list when the cancel succeeds.
            noticeDialog.setSubmitListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noticeDialog.dismiss();
                    cancelOrder("" + orderInfoBean.getId(), orderInfoBean.getSysId());
                }
            });
            noticeDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noticeDialog.dismiss();
                }
            });
            // Shown centered over the activity's decor view, so getActivity() must be non-null
            // when the button is tapped.
            noticeDialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
        if (type.equals("预约")) {
            TwoCancerPerson person = new TwoCancerPerson();
            person.setId("" + orderInfoBean.getVacUserId());
            person.setAddress(orderInfoBean.getVacUserAddr());
            person.setMobile(orderInfoBean.getVacUserTel());
            person.setIdentityId(orderInfoBean.getVacUserCard());
            person.setName(orderInfoBean.getVacUserName());
            // A null age becomes 0; a non-numeric age string makes Integer.parseInt throw
            // NumberFormatException.
            person.setAge(Integer.parseInt(orderInfoBean.getVacUserAge() == null ? "0" : orderInfoBean.getVacUserAge()));
            person.setGender(orderInfoBean.getVacUserGender());

            // Without an organization the appointment screen is not opened; the tap ends with a
            // toast even though the person has already been built.
            if (orderInfoBean.getOrgnEntity() == null) {
                ToastUtil.showLongToast("数据获取不正确，请稍后重试");
                return;
            }
            TwoCancerAppointmentActivity.start(getActivity(), orderInfoBean.getOrgnEntity(), person, orderInfoBean.getVacVaccineEntity());
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Restarts from page 1 and clears the rows first, so the fresh first page replaces the
        // list instead of extending it.
        Log.e("TAG", "onPullDownToRefresh");
        page = 1;
        isFirstLoad = false;
        orderInfoBeans.clear();
        twoCancerRecordAdapter.notifyDataSetChanged();
        getOrders();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        Log.e("TAG", "onPullUpToRefresh");
        // Pull-up only advances the page and keeps the current rows, so the next page is appended
        // in onResponse; after pages 1 and 2 are shown, page becomes 3.
        page = page + 1;
        isFirstLoad = false;
        getOrders();
    }

    /**
     * 预约列表
     */
    private void getOrders() {
        // Requests page number page with num rows for status sts, newest createTime first; page
        // and num are sent as strings.
        TwoCancerService.getOrders(sts, page + "", "" + num, "createTime,desc").execute(new JsonCallBack<ResponseEntity<ArrayList<OrderInfoBean>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                ToastUtil.showLongToast("网络异常，请稍后尝试");
                // The empty view replaces the list only when nothing is loaded, so a failed
                // next-page fetch keeps the earlier rows visible.
                if (orderInfoBeans.size() == 0) {
                    emptyView.setText("暂无数据");
                    emptyViewLinear.setVisibility(View.VISIBLE);
                    mPullRefreshListView.setVisibility(View.GONE);
                }
                mPullRefreshListView.onRefreshComplete();
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<OrderInfoBean>> response, RequestCall request) {
                // Only a successful, non-empty page is appended; an OK but empty page, such as one
                // past the last order, leaves the rows unchanged.
                if (response.isOK() && response.getRstData() != null && response.getRstData().size() > 0) {
                    orderInfoBeans.addAll(response.getRstData());
                    twoCancerRecordAdapter.notifyDataSetChanged();
                    emptyViewLinear.setVisibility(View.GONE);
                    mPullRefreshListView.setVisibility(View.VISIBLE);
                }
                // Checked after the append, so it reflects all loaded pages and not just this
                // response: the empty view appears only when no page has produced rows.
                if (orderInfoBeans.size() == 0) {
                    emptyView.setText("暂无数据");
                    emptyViewLinear.setVisibility(View.VISIBLE);
                    mPullRefreshListView.setVisibility(View.GONE);
                }
                // Ends the refresh animation one second after any response; the error path
                // calls onRefreshComplete directly.
                mPullRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Call onRefreshComplete when the list has been refreshed.
                        mPullRefreshListView.onRefreshComplete();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 查看详情
     */
    private void getTwoCancerScreeningForms(final OrderInfoBean orderInfoBean) {
        // Looks up the screening form for the order's health number; on success it opens the
        // detail screen, and error code 4 leads on to createTwoCancerScreeningForms.
        DialogMaker.showProgressDialog(getActivity(), "处理中");
        TwoCancerService.getTwoCancerScreeningForms(orderInfoBean.getHealthNo() + "").execute(new JsonCallBack<ResponseEntity<String>>() {

            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                ToastUtil.showLongToast("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<String> response, RequestCall request) {
                if (response.isOK()) {
                    DialogMaker.dismissProgressDialog();
                    TwoCancerRecordDetailActivity.start(getActivity(), orderInfoBean);
                } else {
                    // Error code 4 is the only error that leads to creating the form; the create
                    // call shows its own progress dialog.
                    if (response.getErrorCode() == 4) {
                        createTwoCancerScreeningForms(orderInfoBean);
                    }
                }
            }
        });
    }

    // 体检通知
    private void createTwoCancerScreeningForms(final OrderInfoBean orderInfoBean) {
        // Creates the screening form for the order's health number, then opens
        // TwoCancerNoticeActivity with the returned data, the "?act=goback" suffix, a new
        // TwoCancerAction and the order.
        DialogMaker.showProgressDialog(getActivity(), "处理中");
        TwoCancerService.createTwoCancerScreeningForms(orderInfoBean.getHealthNo() + "").execute(new JsonCallBack<ResponseEntity<String>>() {

            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                ToastUtil.showLongToast("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<String> response, RequestCall request) {
                // The notice screen opens on any response, OK or not, with whatever getRstData
                // returns.
                DialogMaker.dismissProgressDialog();
                TwoCancerAction twoCancerAction = new TwoCancerAction();
                TwoCancerNoticeActivity.start(getActivity(), "", response.getRstData(), "?act=goback",
                        twoCancerAction, orderInfoBean);
            }
        });
    }

    /**
     * 取消预约
     */
    private void cancelOrder(String userId, String vaccineId) {
        // The confirm listener fills userId from the order's id and vaccineId from its sysId.
        DialogMaker.showProgressDialog(getActivity(), "处理中");
        TwoCancerService.cancelOrder(userId, vaccineId).execute(new JsonCallBack<ResponseEntity<String>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                ToastUtil.showLongToast("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<String> response, RequestCall request) {
                DialogMaker.dismissProgressDialog();
                // A successful cancel reloads from page 1 with the rows cleared, so the list shows
                // what the server returns after the cancel.
                if (response.isOK()) {
                    page = 1;
                    orderInfoBeans.clear();
                    twoCancerRecordAdapter.notifyDataSetChanged();
                    getOrders();
                } else {
                    // On failure the server's error message is shown and the current rows stay as
                    // they are.
                    ToastUtil.showLongToast(response.getErrorMsg());
                    return;
                }
            }
        });
    }

    /**
     * 校验问卷
     */
    private void verifyQuestionnaire(String hospitalId, final GetQuestionnaireParams getQuestionnaireParams, final OrderInfoBean orderInfoBean, final int checkType) {
        // Sends the organ, order and user ids, and the reply says which questionnaires apply:
        // getClassify1() == 1 means the first questionnaire is filled, and getClassify2() is read
        // only in the checkType 2 branch.
        DialogMaker.showProgressDialog(getActivity(), "处理中");
        VerifyQuestionnaireParams verifyQuestionnaireParams = new VerifyQuestionnaireParams();
        verifyQuestionnaireParams.setOrganId(hospitalId);
        verifyQuestionnaireParams.setOrderId(orderInfoBean.getId() + "");
        verifyQuestionnaireParams.setUserId(orderInfoBean.getVacUserId() + "");
        TwoCancerService.VerifyQuestionnaire(verifyQuestionnaireParams).execute(new JsonCallBack<ResponseEntity<VerifyQuestionnaire>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                e.printStackTrace();
                ToastUtil.showLongToast("获取信息失败");
            }

            @Override
            public void onResponse(ResponseEntity<VerifyQuestionnaire> response, RequestCall request) {
                DialogMaker.dismissProgressDialog();
                if (response.isOK()) {
                    VerifyQuestionnaire verifyQuestionnaire = response.getRstData();
                    if (verifyQuestionnaire != null) {
                        // checkType 1 opens the record detail when the first questionnaire is
                        // filled, and otherwise opens the questionnaire in mode 1.
                        if (checkType == 1) {
                            if (verifyQuestionnaire.getClassify1() == 1) {
                                //如果已经填写问卷，则查看
                                TwoCancerRecordDetailActivity.start(getActivity(), orderInfoBean);
                            } else {
                                //填写问卷
                                TCQuestionnaireActivity.start(getActivity(), false, orderInfoBean, 1, getQuestionnaireParams);
                            }
                        }
                        // checkType 2 makes a three-way choice: first questionnaire not filled
                        // opens it in mode 2; classify1 and classify2 both 1 opens the result
                        // screen; classify1 1 with classify2 0 sets classify to 2 and opens the
                        // survey. Other checkType values open nothing.
                        if (checkType == 2) {
                            if (verifyQuestionnaire.getClassify1() == 1) {
                                if (verifyQuestionnaire.getClassify2() == 1) {
                                    TwoCancerResultActivity.start(getActivity(), orderInfoBean, null);
                                } else {
                                    // Changes the params object shared with the caller so the
                                    // survey requests the second classification.
                                    getQuestionnaireParams.setClassify(2);
                                    SatisfactionSurveyActivity.start(getActivity(),orderInfoBean, getQuestionnaireParams);

                                }
                            } else {
                                TCQuestionnaireActivity.start(getActivity(), false, orderInfoBean, 2, getQuestionnaireParams);
                            }
                        }
                    } else {
                        // An OK response that carries no data is treated as a failure.
                        ToastUtil.showLongToast("获取信息失败");
                    }
                } else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                    return;
                }

            }
        });
    }
}
