/*
 * Shows appointment records as a paged pull-to-refresh list. Every onResume clears the list and
 * requests page 0. Pulling down restarts at page 0 and pulling up asks for the next page, each
 * through processGetRegisterRecord, whose success callback hands the rows to processDataAfterLoad
 * to append and redraw. The list, the page counter and the isFirstLoad flag are shared between
 * these paths, and isFirstLoad decides whether a blocking progress dialog is shown. Tapping a row
 * opens the detail screen for a result, and a reported cancellation marks that row in place.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.adapter.AppointmentHistoryAdapter;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.ApqAppointmentOrder;
import com.netease.nim.demo.main.activity.MainActivity;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshBase;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 预约记录列表
 */
public class AppointmentHistoryListActivity extends BaseCompatActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.refresh_listView)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;

    private AppointmentHistoryAdapter appointmentHistoryAdapter;
    private ArrayList<ApqAppointmentOrder> list_appointment = new ArrayList<>();

    /**
     * Page size sent as size in each request, and compared with the returned row count to detect
     * the last page.
     */
    private int num = 10;
    /**
     * Zero-based page index: reset to 0 on resume and on pull-down, incremented on pull-up.
     */
    private int page = 0;
    /**
     * True only for loads started from onResume, so the progress dialog is shown and dismissed for
     * those loads. Pull gestures have the list's own refresh indicator and skip the dialog.
     */
    private boolean isFirstLoad = true;
    /**
     * Holds the detail screen's cancellation flag while onActivityResult updates the matching row.
     */
    private boolean isCancelOrder = false;
    /**
     * Index into list_appointment of the row last opened, read again in onActivityResult to find
     * which record to update.
     */
    private int selectPosition = 0;

    /**
     * Request code passed to the detail screen and matched in onActivityResult.
     */
    public static final int HISTORY_DETAIL = 0x101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_history_list);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText(R.string.appointment_history);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both this arrow and onBackPressed start MainActivity and then finish, so leaving
                // by either path lands on the main screen.
                MainActivity.start(AppointmentHistoryListActivity.this, null);
                finish();
            }
        });
        // No load starts here; the first request comes from onResume, which runs after onCreate.
        initAdapter();
    }

    private void initAdapter() {
        appointmentHistoryAdapter = new AppointmentHistoryAdapter(this, list_appointment);
        // The adapter callback has an empty body, so that row action does nothing on this screen.
        appointmentHistoryAdapter.setAdapterInterface(new AppointmentHistoryAdapter.AdapterInterface() {
            @Override
            public void tv_FZYYOnClick(int position) {
            }
        });
        // This activity serves as both the pull listener and the row click listener.
        mPullRefreshListView.setOnRefreshListener(this);
        mPullRefreshListView.setOnItemClickListener(this);
        mPullRefreshListView.setAdapter(appointmentHistoryAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored so onActivityResult can find the same record. For example, a tap on the third row
        // arrives as position 3 and becomes index 2.
        selectPosition = position - 1;
        //// -1是因为开始处有个headerView
        AppointmentHistoryDetailActivity.startForResult(this, list_appointment.get(selectPosition), HISTORY_DETAIL);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        Log.e("TAG", "onPullDownToRefresh");
        // Clears and redraws before the request so old rows are not shown while page 0 reloads;
        // the new page is then appended to an empty list.
        list_appointment.clear();
        appointmentHistoryAdapter.notifyDataSetChanged();
        page = 0;
        isFirstLoad = false;
        processGetRegisterRecord();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        Log.e("TAG", "onPullUpToRefresh");
        // Advanced before requesting so the body carries the next index, e.g. 0 becomes 1 for the
        // second batch of ten.
        page++;
        isFirstLoad = false;
        processGetRegisterRecord();
    }

    /**
     * 获取预约记录
     */
    private void processGetRegisterRecord() {
        if (isFirstLoad) {
            showProgressDialog("加载中", null, null);
        }
        final String url = Contants.APIURL.POST_LISTAPPOINTMENTS.getUrl();
        // The reqData of the body is this page and size pair, e.g. page 1 with size 10.
        PageAndNum pageAndNum = new PageAndNum();
        pageAndNum.setPage(page);
        pageAndNum.setSize(num);

        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setReqData(pageAndNum);
        OkHttpUtils.postString()
                .url(url)
                .headers(requestEntity.getHeader())
                .content(requestEntity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<List<ApqAppointmentOrder>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        if (isFirstLoad) {
                            dismissProgressDialog();
                        }
                        // Stops the pull indicator on failure too, so the list does not stay in
                        // its refreshing state; rows already shown are kept.
                        mPullRefreshListView.onRefreshComplete();
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<List<ApqAppointmentOrder>> response, RequestCall requestCall) {
                        if (isFirstLoad) {
                            dismissProgressDialog();
                        }
                        // A response that is not OK replaces the whole list area with the
                        // empty-state view, even when earlier pages are already loaded.
                        if (response.isOK()) {
                            processDataAfterLoad(response.getRstData());
                        } else {
                            mPullRefreshListView.onRefreshComplete();
                            mPullRefreshListView.setVisibility(View.INVISIBLE);
                            emptyViewLinear.setVisibility(View.VISIBLE);
                            ivEmpty.setImageResource(R.drawable.no_appoint);
                            emptyView.setText(R.string.empty_appointment_history);
                        }
                    }
                });
    }

    /**
     * 获取预约记录后的刷新
     */
    private void processDataAfterLoad(List<ApqAppointmentOrder> appointment_list) {
        // Ends the pull animation first, so it also ends when the data is null and the method
        // returns early with the list unchanged.
        mPullRefreshListView.onRefreshComplete();
        if (appointment_list == null) {
            return;
        }
        list_appointment.addAll(appointment_list);
        // Emptiness is judged on the accumulated list, so an empty later page still leaves the
        // earlier rows visible.
        if (list_appointment.size() == 0) {
            mPullRefreshListView.setVisibility(View.INVISIBLE);
            emptyViewLinear.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(R.drawable.no_appoint);
            emptyView.setText(R.string.empty_appointment_history);
            return;
        }
        mPullRefreshListView.setVisibility(View.VISIBLE);
        emptyViewLinear.setVisibility(View.INVISIBLE);
        // Mode is reset to BOTH on each load, so a full page re-enables pull-up. When a page comes
        // back short it is narrowed to pull-down only: page 2 returning 4 of 10 rows gives 4 < 10
        // with page 2, so pull-up is turned off and a toast is shown.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        if (appointment_list.size() < num && page != 1) {
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            ToastUtil.showShortToast("没有更多数据了");
        }
        appointmentHistoryAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a detail screen closed without setting a
        // result changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case HISTORY_DETAIL://返回预约记录详情
                isCancelOrder = data.getBooleanExtra("isCancelOrder", false);
                if (isCancelOrder) {
                    //如果从预约记录中取消了一条订单，这里取消成功后更新记录列表
                    try {
                        // Sets the stored row's operation status to 1 and redraws. An exception
                        // here, such as an index out of range after the list changed, is caught
                        // and printed.
                        list_appointment.get(selectPosition).setOperationStatus(1);
                        appointmentHistoryAdapter.notifyDataSetChanged();
                        isCancelOrder = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        MainActivity.start(AppointmentHistoryListActivity.this, null);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //每次回到页面时重新请求第一页数据
        isFirstLoad = true;
        page = 0;
        // Clearing keeps page 0 from being appended after rows from an earlier visit; with
        // isFirstLoad set, this load also shows the progress dialog.
        list_appointment.clear();
        appointmentHistoryAdapter.notifyDataSetChanged();
        processGetRegisterRecord();
    }

    /**
     * Request payload holding the page index and page size that processGetRegisterRecord places
     * into the RequestEntity reqData.
     */
    private class PageAndNum {
        private int page;
        private int size;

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
    }
}
