/*
 * Lists appointment orders fetched page by page from the list-appointments endpoint, and lets the
 * user open details, pay or cancel each one. onResume resets the page counter, both flags and the
 * list, then calls processGetRegisterRecord. Later pages come from the scroll listener or a footer
 * tap through requestData, which shows the loading footer and fetches after 500 ms. Each OK
 * response appends its rows to appointmentOrders, which the CommonAdapter binds and the
 * header/footer wrapper displays, and advances page. The adapter's convert chooses each row's
 * state texts and buttons from pay status, operation status and times, and a successful cancel
 * repeats the onResume reset and reload.
 */
package com.ralbedor.healthserviceresident.activity.appointment.newui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.PostStringBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.PayStateEnum;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.httpservice.AppointService;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.recyclerviewloadmore.EndlessRecyclerOnScrollListener;
import com.ralbedor.healthserviceresident.recyclerviewloadmore.HeaderAndFooterRecyclerViewAdapter;
import com.ralbedor.healthserviceresident.recyclerviewloadmore.LoadingFooter;
import com.ralbedor.healthserviceresident.recyclerviewloadmore.RecyclerViewStateUtils;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.ApqAppointmentOrder;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.CancleAppiontmentLHJKParams;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;
import com.netease.nim.demo.main.activity.MainActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 预约挂号记录
 */

public class AppointmentRecordListActivity extends BaseCompatActivity {
    private static final String TAG = AppointmentRecordListActivity.class.getSimpleName();
    /**
     * Page size sent to the server; it is also passed to every footer-state call.
     */
    protected static final int REQUEST_COUNT = 10;//单页请求数
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * This is set once the server returns an empty page after rows exist. The scroll listener then
     * stops asking for more. A reload from page 0 resets it.
     */
    protected boolean isLoadFinish = false;
    /**
     * True until the first response of a reload arrives; while it is true, a fetch shows a
     * progress dialog and its callback dismisses it. An error leaves it true, so the next fetch
     * shows the dialog again; onResume and a successful cancel set it back.
     */
    protected boolean isFirstLoad = true;
    /**
     * Pattern the pay-window checks use to parse an order's pay start, end and expiry times.
     */
    private String dateFormat = "yyyy-MM-dd HH:mm:ss";
    protected CommonAdapter mAdapter;
    protected HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterWrapper;
    /**
     * Zero-based index of the next page to request. It advances only on an OK response, including
     * an empty one, and never on a network error.
     */
    protected int page = 0;
    /**
     * Backing list shared by the adapter, the detail click and the response handler; pages are
     * appended in order and the list is cleared before each reload.
     */
    private ArrayList<ApqAppointmentOrder> appointmentOrders = new ArrayList<>();
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;

    /**
     * Binds views and sets up the toolbar and list but fetches nothing, because onResume, which
     * follows onCreate, does the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_record_list);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText(R.string.appointment_history);
        // Toolbar navigation behaves like the back key: it starts MainActivity and finishes this
        // screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.start(AppointmentRecordListActivity.this, null);
                finish();
            }
        });
        initOrdersAdapter();
        emptyView.setText("您暂无预约记录");
    }

    /**
     * Builds the row adapter over appointmentOrders, wraps it so a load-more footer can be shown,
     * and attaches the endless-scroll listener.
     */
    private void initOrdersAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<ApqAppointmentOrder>(this, R.layout.listitem_appoint_record, appointmentOrders) {
            // Binds one order to a possibly recycled row: first the plain text fields, then the
            // pay block, then the operation-status block, which runs last and can override the
            // buttons the pay block chose.
            @Override
            protected void convert(ViewHolder holder, final ApqAppointmentOrder bean, final int position) {
                holder.setImageResource(R.id.iv_head, R.drawable.doctor_head_new);
                // Only SPECIAL-level sources show the doctor's name; every other level shows a
                // fixed general-clinic label.
                if ("SPECIAL".equals(bean.getSourceLevel())) {
                    holder.setText(R.id.tv_doctorName, bean.getDocName());
                } else {
                    holder.setText(R.id.tv_doctorName, "普通门诊");
                }
                holder.setText(R.id.tv_deptName, bean.getDeptName());
                holder.setText(R.id.tv_hospital_name, bean.getOrgName());
                holder.setText(R.id.tv_orderDate, bean.getRegistrationDate());
                holder.setText(R.id.tv_people_name, bean.getPatientName());
                // Every visibility is reset here because rows are recycled; without it a row could
                // keep the pay or cancel button of another order.
                holder.setVisibleOrGone(R.id.tv_info_detail, true);
                holder.setVisibleOrGone(R.id.tv_cancel_appoint, false);
                holder.setVisibleOrGone(R.id.tv_goPay, false);
                /**
                 * 去支付按钮
                 */
                holder.setOnClickListener(R.id.tv_goPay, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //获取医院列表
                        AppointService.getHospital(AppointmentRecordListActivity.this, bean);
                    }
                });
                /**
                 * 详细信息点击事件
                 */
                holder.setOnClickListener(R.id.tv_info_detail, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the order by the bound position from appointmentOrders rather than
                        // from bean; both give the same order while the list has not changed since
                        // binding.
                        ApqAppointmentOrder appointmentOrder = appointmentOrders.get(position);
                        AppointmentRecordDetailActivity.start(AppointmentRecordListActivity.this, appointmentOrder);
                    }
                });
                /**
                 * 取消预约挂号
                 */
                holder.setOnClickListener(R.id.tv_cancel_appoint, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialog(bean);
                    }
                });
                /**
                 * 支付
                 */
                if (bean.getPayStatus() == PayStateEnum.PAYSTATE0.getIndex()) {
                    if (DateUtil.isBeforeLastTime(bean.getPayStartTime(), bean.getPayEndTime(), dateFormat)) {
                        //未过超时时间
                        //去支付按钮可用
                        goPayButtonIsEnable(holder, true);
                        holder.setText(R.id.tv_payState, "去支付");
                        holder.setVisibleOrGone(R.id.tv_cancel_appoint, true);
                    } else if (DateUtil.isBeforeStartTime(bean.getPayStartTime(), dateFormat)) {
                        //未超时但还没到支付时间
                        //去支付按钮不可用
                        holder.setText(R.id.tv_payState, "未到支付时间");
                        goPayButtonIsEnable(holder, false);
                        holder.setVisibleOrGone(R.id.tv_cancel_appoint, true);
                    } else {
                        //去支付按钮不可见
                        holder.setText(R.id.tv_payState, "已超时");
                        holder.setVisibleOrGone(R.id.tv_goPay, false);
                        holder.setVisibleOrGone(R.id.tv_cancel_appoint, true);
                    }
                } else if (bean.getPayStatus() == PayStateEnum.PAYSTATE1.getIndex()) {
                    if (DateUtil.isBeforeLastTime(bean.getPayStartTime(), bean.getPayTimeExpire(), dateFormat)) {
                        goPayButtonIsEnable(holder, true);
                        holder.setText(R.id.tv_payState, "去支付");
                        holder.setVisibleOrGone(R.id.tv_cancel_appoint, true);
                    } else {
                        holder.setVisibleOrGone(R.id.tv_goPay, false);
                        holder.setText(R.id.tv_payState, "已超时");
                        holder.setVisibleOrGone(R.id.tv_cancel_appoint, true);
                    }
                } else {
                    // Any other pay status shows the enum's name for that value and hides both
                    // buttons.
                    payState(holder, bean.getPayStatus());
                    holder.setVisibleOrGone(R.id.tv_cancel_appoint, false);
                    holder.setVisibleOrGone(R.id.tv_goPay, false);
                }
                // For a booked order, cancel is allowed only until 17:00:00 on the day before
                // registrationDate: getBackOrAddDate with -1 moves the date back one day and the
                // time is appended before parsing. For a registration on day D the cutoff is
                // 17:00:00 on D minus one; at 16:59 that day cancel is shown, at 17:00 or later it
                // is hidden.
                if (bean.getOperationStatus() == 0) {
                    Date nowDate = new Date();
                    Date date = new Date();
                    try {
                        date = DateUtil.stringToDate(DateUtil.getBackOrAddDate(DateUtil.stringToDateYYYYMMDD2(bean.getRegistrationDate()), -1) + " 17:00:00", "yyyy-MM-dd HH:mm:ss");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (date.after(nowDate)) {
                        // The inner test repeats operationStatus == 0, so here only a pay status
                        // of 2 hides the cancel button before the cutoff.
                        if (bean.getOperationStatus() == 0 && bean.getPayStatus() != 2) {
                            holder.setVisibleOrGone(R.id.tv_cancel_appoint, true);
                        } else {
                            holder.setVisibleOrGone(R.id.tv_cancel_appoint, false);
                        }
                    } else {
                        holder.setVisibleOrGone(R.id.tv_cancel_appoint, false);
                    }
                    holder.setText(R.id.tv_orderState, "已预约");
                }
                // Statuses 1 to 4 each set their own label and call cannotPay, hiding pay and
                // cancel whatever the pay block chose; status 1 also replaces the pay text.
                if (bean.getOperationStatus() == 1) {
                    //已取消
                    holder.setText(R.id.tv_orderState, "已取消");
                    cannotPay(holder);
                    holder.setText(R.id.tv_payState, "不可支付");
                }
                if (bean.getOperationStatus() == 2) {
                    //已挂号
                    holder.setText(R.id.tv_orderState, "已挂号");
                    cannotPay(holder);
                }
                if (bean.getOperationStatus() == 3) {
                    //已就诊
                    holder.setText(R.id.tv_orderState, "已就诊");
                    cannotPay(holder);
                }
                if (bean.getOperationStatus() == 4) {
                    //挂号失败
                    holder.setText(R.id.tv_orderState, "挂号失败");
                    cannotPay(holder);
                }
            }
        };
        // The RecyclerView shows the wrapper, not mAdapter; the wrapper holds the footer that
        // RecyclerViewStateUtils switches between loading, end and error states.
        mHeaderAndFooterWrapper = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
    }

    //对于不能取消状态的预约单隐藏掉按钮
    private void cannotPay(ViewHolder holder) {
        holder.setVisibleOrGone(R.id.tv_goPay, false);
        holder.setVisibleOrGone(R.id.tv_cancel_appoint, false);
    }

    /**
     * Used for pay statuses other than PAYSTATE0 and PAYSTATE1; it hides both buttons whatever the
     * value.
     */
    private void payState(ViewHolder holder, int payState) {
        holder.setText(R.id.tv_payState, PayStateEnum.getName(payState));
        holder.setVisibleOrGone(R.id.tv_cancel_appoint, false);
        holder.setVisibleOrGone(R.id.tv_goPay, false);
    }

    /**
     * Always makes the pay button visible; true styles it green and enabled, false styles it gray
     * and disabled, so a tap on it then does not reach getHospital.
     */
    private void goPayButtonIsEnable(ViewHolder holder, boolean b) {
        TextView textView = holder.getView(R.id.tv_goPay);
        textView.setVisibility(View.VISIBLE);
        if (b) {
            textView.setBackground(getResources().getDrawable(R.drawable.rect_solid_green_corner_empty_50dp));
            textView.setTextColor(getResources().getColor(R.color.green_68C2BD));
            textView.setEnabled(true);
        } else {
            textView.setBackground(getResources().getDrawable(R.drawable.rect_solid_gray_corner_empty_50dp));
            textView.setTextColor(getResources().getColor(R.color.gray_9B9B9B));
            textView.setEnabled(false);
        }
    }


    /**
     * Request body for one page, carried as RequestEntity's reqData: the page index and the page
     * size.
     */
    private class PageAndNum {
        private int page;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        private int size;

    }

    /**
     * Sets the footer to Loading, which the scroll listener treats as a request in flight, so no
     * second fetch starts meanwhile.
     */
    private void showLoadMore() {
        if (mRecyclerView != null) {
            RecyclerViewStateUtils.setFooterViewState(this, mRecyclerView, REQUEST_COUNT, LoadingFooter.State.Loading, null);
        }
    }

    /**
     * Reached when a list that already has rows gets an empty page: it stops further scroll loads,
     * tells the user and shows the end footer.
     */
    protected void showLoadComplete() {
        isLoadFinish = true;
        ToastUtil.showLongToast("没有更多数据了");
        if (mRecyclerView != null) {
            RecyclerViewStateUtils.setFooterViewState(this, mRecyclerView, REQUEST_COUNT, LoadingFooter.State.TheEnd, null);
        }
    }

    /**
     * 加载错误
     */
    protected void showLoadError() {
        if (mRecyclerView != null) {
            // The error footer gets mFooterClick, so tapping it retries the same page, since page
            // was not advanced on error.
            RecyclerViewStateUtils.setFooterViewState(this, mRecyclerView, REQUEST_COUNT, LoadingFooter.State.NetWorkError, mFooterClick);
        }
    }

    /**
     * Fires as scrolling nears the end; it skips the request while the footer is Loading or
     * TheEnd, or once isLoadFinish is set.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if (mRecyclerView != null) {
                LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRecyclerView);
                if (state == LoadingFooter.State.Loading) {
                    Log.d(TAG, "the state is Loading, just wait..");
                    return;
                }
                if (state == LoadingFooter.State.TheEnd) {
                    Log.d(TAG, "the state is Complete.");
                    return;
                }
                if (!isLoadFinish)
                    requestData();
            }
        }
    };
    /**
     * 点击footer要做的事
     */
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            requestData();
        }
    };

    /**
     * The footer switches to Loading first so that scroll events arriving during the 500 ms delay
     * are ignored; the Handler posts to the calling thread's looper.
     */
    private void requestData() {
        showLoadMore();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                processGetRegisterRecord();
            }
        }, 500);
    }

    /**
     * Builds a page request from page and REQUEST_COUNT, posts it through OkHttpUtils, and handles
     * the reply in the callback.
     */
    private void processGetRegisterRecord() {
        if (isFirstLoad)
            showProgressDialog("加载中", null, null);
        PageAndNum pageAndNum = new PageAndNum();
        pageAndNum.setPage(page);
        pageAndNum.setSize(REQUEST_COUNT);
        RequestEntity<PageAndNum> requestEntity = new RequestEntity<>();
        requestEntity.setReqData(pageAndNum);

        ((PostStringBuilder) OkHttpUtils.postString().url(Contants.APIURL.POST_LISTAPPOINTMENTS.getUrl())).headers(requestEntity.getHeader()).content(requestEntity.getBody()).build().
                execute(new JsonCallBack<ResponseEntity<List<ApqAppointmentOrder>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        // On failure, page and the list stay as they were, so a retry asks for the
                        // same page.
                        if (isFirstLoad)
                            dismissProgressDialog();
                        showLoadError();
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<List<ApqAppointmentOrder>> result, RequestCall requestCall) {
                        if (isFirstLoad)
                            dismissProgressDialog();
                        isFirstLoad = false;
                        if (result.isOK()) {
                            page++;
                            // A non-empty page is appended and both adapters are notified; setting
                            // the footer back to Normal lets the next scroll request the following
                            // page.
                            if (result.getRstData() != null && result.getRstData().size() > 0) {
                                appointmentOrders.addAll(result.getRstData());
                                mRecyclerView.setVisibility(View.VISIBLE);
                                emptyViewLinear.setVisibility(View.GONE);
                                mAdapter.notifyDataSetChanged();
                                mHeaderAndFooterWrapper.notifyDataSetChanged();
                                RecyclerViewStateUtils.setFooterViewState(mRecyclerView, LoadingFooter.State.Normal);
                            } else {
                                // An empty page means there are no records when the list is still
                                // empty, otherwise the end of the list.
                                if (appointmentOrders.size() == 0) {
                                    showEmpty(null);
                                } else {
                                    showLoadComplete();
                                }
                            }
                        } else {
                            // A not-OK reply hides the list and shows the server's message in the
                            // empty view, without advancing page.
                            ToastUtil.showLongToast(result.getErrorMsg());
                            showEmpty(result.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * Swaps the list for the empty view; a null message falls back to a default text. The null
     * checks skip the update once the views have been unbound.
     */
    protected void showEmpty(String errorMsg) {
        if (errorMsg == null) {
            errorMsg = "没有查询到数据";
        }
        if (emptyView != null && emptyViewLinear != null && mRecyclerView != null) {
            emptyView.setText(errorMsg);
            emptyViewLinear.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        MainActivity.start(this, null);
        finish();
    }

    /**
     * Reloads from page 0 on each resume; the list is cleared and the wrapper notified before the
     * fetch so that no stale rows stay bound while it runs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isFirstLoad = true;
        isLoadFinish = false;
        page = 0;
        appointmentOrders.clear();
        mHeaderAndFooterWrapper.notifyDataSetChanged();
        processGetRegisterRecord();
    }

    /**
     * 取消预约确认对话框
     */
    private void showDialog(final ApqAppointmentOrder apqAppointmentOrder) {
        final NoticeDialog noticeDialog = new NoticeDialog(this);
        noticeDialog.setLinearLayoutInputVisible(false);
        noticeDialog.setNoticeContent("您确定取消本次预约挂号吗？");
        noticeDialog.setCancelButtonText("取消");
        noticeDialog.setSubmitButtonText("确定");
        // 确定按钮 触发事件
        noticeDialog.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeDialog.dismiss();
                // The cancel request carries the order's org code, appointment code and its id
                // converted to a string.
                final CancleAppiontmentLHJKParams appiontmentLHJKParams = new CancleAppiontmentLHJKParams();
                appiontmentLHJKParams.setUnifiedOrgCode(apqAppointmentOrder.getUnifiedOrgCode());
                appiontmentLHJKParams.setAppointmentCode(apqAppointmentOrder.getAppointmentCode());
                appiontmentLHJKParams.setCenterRecordId(apqAppointmentOrder.getId()+"");
                showProgressDialog("处理中", null, null);
                AppointService.CancelAppointment(appiontmentLHJKParams).
                        execute(new JsonCallBack<ResponseEntity<Object>>() {

                            @Override
                            public void onError(Call call, Exception e, RequestCall requestCall) {
                                dismissProgressDialog();
                                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                            }

                            @Override
                            public void onResponse(ResponseEntity<Object> result, RequestCall requestCall) {
                                dismissProgressDialog();
                                if (result.isOK()) {
                                    // On success, the list is reset and reloaded from page 0
                                    // exactly as in onResume, so rows show the server's current
                                    // states.
                                    isFirstLoad = true;
                                    isLoadFinish = false;
                                    page = 0;
                                    appointmentOrders.clear();
                                    mHeaderAndFooterWrapper.notifyDataSetChanged();
                                    processGetRegisterRecord();
                                } else {
                                    ToastUtil.showLongToast(result.getErrorMsg());
                                }
                            }
                        });
            }
        });

        // 取消按钮 触发事件
        noticeDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeDialog.dismiss();
            }
        });
        // Shows the popup centered over the activity's decor view.
        noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
