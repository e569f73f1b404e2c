/*
 * Shows a list of doctors for COVID-19 pneumonia consultation, loaded from the server, and keeps
 * it current by reloading every 30 seconds while the screen is in front. onCreate does the first
 * load with a progress dialog. onResume starts a self-reposting Runnable on the shared Handler,
 * and onPause cancels it. Each load replaces the contents of list_doctors, which the adapter reads
 * by reference, and stores the server's url in machineAskurl. Each row's ask button checks
 * machineAskurl when pressed: if it is empty it opens an IM chat with the doctor, otherwise it
 * first offers a self-screening web page in a dialog.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.GetBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.DoctorsBean;
import com.ralbedor.healthserviceresident.vo.SarsBean;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;
import com.netease.nim.demo.rts.common.imageview.HeadImageView;
import com.netease.nim.demo.session.SessionHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SARSDoctorsListActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerview_contacts)
    RecyclerView mRecyclerView;

    /**
     * Set to false once onCreate's first load is done. onCreate always runs before onResume, so
     * every onResume, the first one included, sees false and starts polling.
     */
    private boolean firstEnter = true;
    @BindView(R.id.iv_askMachine)
    ImageView ivAskMachine;
    /**
     * Empty until a successful response stores the server url. Only whether it is empty is
     * checked, when an ask button is pressed, so the choice reflects the latest poll.
     */
    private String machineAskurl = "";
    /**
     * The adapter is built on this same instance. Refreshes clear and refill it in place and then
     * notify the adapter, so it must never be reassigned.
     */
    private List<DoctorsBean> list_doctors = new ArrayList<DoctorsBean>();
    MyCommonAdapter adapter;

    /**
     * Created in onCreate on the main thread, so polled loads and their UI updates are posted
     * there. runnable is rebuilt on each onResume.
     */
    private Handler handler;
    private Runnable runnable;

    /**
     * Opens this screen with an explicit intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SARSDoctorsListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sarsdoctors_list);

        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);

        toolbarTitle.setText("新冠肺炎咨询");


        initRecylerView();

        if (firstEnter) {
            // The Handler must exist before onResume posts to it. onPause checks it for null
            // before use.
            handler = new Handler();
            processListSarsDoctors(true);
            firstEnter = false;
        }

    }

    private void initRecylerView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a 0.5dp divider, converted to pixels for this screen's density, between the
        // vertical rows.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 0.5f), getResources().getColor(R.color.color_gray_eeeeee)));
        // Binds listitem_sars rows to list_doctors by reference, so later clear/addAll calls show
        // up after notifyDataSetChanged.
        adapter = new MyCommonAdapter(this, R.layout.listitem_sars, list_doctors);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        mRecyclerView.setAdapter(adapter);

    }


    /**
     * Fills one row from a DoctorsBean: the avatar by IM id, text fields, an online/offline badge
     * and the ask button's behaviour.
     */
    class MyCommonAdapter extends CommonAdapter<DoctorsBean> {

        public MyCommonAdapter(Context context, int layoutId, List<DoctorsBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, DoctorsBean doctorsBean, int position) {
            holder.setText(R.id.tv_hospital, doctorsBean.getHospital());
            HeadImageView ivHead = holder.getView(R.id.iv_head);
            // The avatar is looked up by the doctor's IM account id, the same id used to open a
            // chat.
            ivHead.loadDoctorBuddyAvatar(doctorsBean.getImId());

            View viewHead = holder.getView(R.id.view_head);

            TextView tvAsk = holder.getView(R.id.tv_ask);
            TextView tvOnlineState = holder.getView(R.id.tv_online_state);
            Drawable drawableLeft;
            // Online: the overlay over the avatar gets alpha 0 (invisible), with a green dot, text
            // and button. Offline: the overlay gets alpha 0.5, which dims the avatar, with gray
            // styling. Both branches set every changed property, so a recycled row never keeps the
            // other state's look.
            if (doctorsBean.isOnline()) {
                drawableLeft = getResources().getDrawable(R.drawable.shape_dian_green);
                tvOnlineState.setText("在线");
                tvOnlineState.setTextColor(getResources().getColor(R.color.color_green_15cc82));
                viewHead.setAlpha(0);
                tvAsk.setBackgroundResource(R.drawable.rect_solid_green_corner_5dp);
            } else {
                viewHead.setAlpha(0.5f);
                drawableLeft = getResources().getDrawable(R.drawable.shape_dian_gray);
                tvOnlineState.setText("离线");
                tvOnlineState.setTextColor(getResources().getColor(R.color.gray_item));
                tvAsk.setBackgroundResource(R.drawable.rect_solid_gray_corner_5dp);
            }

            // setCompoundDrawables draws nothing unless the drawable has bounds, so a 20x20 pixel
            // box is set first. These are raw pixels, not dp.
            drawableLeft.setBounds(0, 0, 20, 20);
            tvOnlineState.setCompoundDrawables(drawableLeft, null, null, null);
            tvOnlineState.setCompoundDrawablePadding(6);

            holder.setText(R.id.tv_name, doctorsBean.getName());
            // Wraps the duty in spaced parentheses, e.g. duty "X" shows as "( X )".
            holder.setText(R.id.tv_duty, "( " + doctorsBean.getDuty() + " )");
            holder.setText(R.id.tv_shanchang, "擅长：" + doctorsBean.getExpertFields());

            // A new listener is set on every bind, replacing the one from the row's earlier
            // binding. Each click therefore acts on the doctorsBean now shown at this position.
            tvAsk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, not bind time, so a poll that changes the url takes
                    // effect without rebinding.
                    if (machineAskurl.equals("")) { // 无问诊链接
                        String askid = doctorsBean.getImId();
                        // A null or empty IM id shows an error toast instead of opening a session.
                        if (!TextUtils.isEmpty(askid)) {
                            SessionHelper.startP2PSession(SARSDoctorsListActivity.this, askid);
                        } else {
                            ToastUtil.showLongToast("联系的IM号非法。");
                        }
                    } else {
                        // The cancel button is labelled as the smart consultation and opens the
                        // web page. The submit button goes straight to the doctor chat. Each
                        // dismisses the dialog after its action.
                        NoticeDialog noticeDialog = new NoticeDialog(SARSDoctorsListActivity.this);
                        noticeDialog.setLinearLayoutInputVisible(false);
                        noticeDialog.setNoticeContent("您是否先进行“智能辅助问诊”？智能辅助问诊能帮助您进行新冠肺炎的自我筛查");
                        noticeDialog.setCancelButtonText("智能问诊");
                        noticeDialog.setSubmitButtonText("直接问医生");
                        noticeDialog.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens a fixed self-screening web page in the app's WebView
                                // screen.
                                WebviewPrivacyActivity.start(SARSDoctorsListActivity.this, "https://www.guidance.example/ncp/?app=resident");

                                noticeDialog.dismiss();
                            }
                        });
                        noticeDialog.setSubmitListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String askid = doctorsBean.getImId();
                                if (!TextUtils.isEmpty(askid)) {
                                    SessionHelper.startP2PSession(SARSDoctorsListActivity.this, askid);
                                } else {
                                    ToastUtil.showLongToast("联系的IM号非法。");
                                }

                                noticeDialog.dismiss();
                            }
                        });
                        // Anchored to the window's decor view and centered, with no offset.
                        noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    }

                }
            });


        }
    }

    /**
     * isShowDialog is true only for the first load from onCreate. Only then are the progress
     * dialog and the network-error toast shown, so background polls fail quietly on network
     * errors. Server-side errors still toast in both modes.
     */
    private void processListSarsDoctors(final boolean isShowDialog) {
        if (isShowDialog) {
            showProgressDialog("加载中", null, null);
        }
        RequestEntity requestEntity = new RequestEntity();
        // Sends a plain GET with the standard request headers from RequestEntity and no query
        // parameters.
        String Url = Contants.APIURL.GET_ACCOUNTS_LISTSARSV2CODOCTORS.getUrl();
        ((GetBuilder) OkHttpUtils.get()
                .url(Url))
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<SarsBean>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        if (isShowDialog) {
                            dismissProgressDialog();
                            ToastUtil.showLongToast("网络异常，请稍后尝试");
                        }
                    }

                    @Override
                    public void onResponse(ResponseEntity<SarsBean> response, RequestCall requestCall) {
                        if (isShowDialog) {
                            dismissProgressDialog();
                        }
                        // On success, stores the url, shows the machine-ask icon only when the url
                        // is non-empty, and replaces the whole doctor list.
                        if (response.isOK()) {
                            machineAskurl = response.getRstData().getUrl();
                            if (response.getRstData().getUrl().equals("")) {
                                ivAskMachine.setVisibility(View.GONE);
                            } else {
                                ivAskMachine.setVisibility(View.VISIBLE);
                            }
                            // Re-set on every successful poll; only the last listener set is kept.
                            ivAskMachine.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    WebviewPrivacyActivity.start(SARSDoctorsListActivity.this, "https://www.guidance.example/ncp/?app=resident");
                                }
                            });
                            // Clear then addAll replaces the rows rather than appending, so
                            // repeated polls never duplicate doctors.
                            list_doctors.clear();
                            list_doctors.addAll(response.getRstData().getList());
                            adapter.notifyDataSetChanged();
                        } else {
                            // Error code 105 gets a fixed "feature not yet open" toast, and any
                            // other code shows the server's message. In both cases the list is
                            // emptied, so a failed poll leaves no stale rows.
                            if (response.getErrorCode() == 105) {
                                ToastUtil.showShortToast("此功能暂未开放");
                            } else {
                                ToastUtil.showShortToast(response.getErrorMsg());
                            }
                            list_doctors.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * The first refresh after resuming comes 30 seconds later, not at once. Each run then queues
     * the next one 30 seconds after it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!firstEnter) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Drops any queued copy of this runnable before queuing the next, so this
                    // runnable has at most one pending run.
                    handler.removeCallbacks(runnable);
                    processListSarsDoctors(false);
                    handler.postDelayed(runnable, 30 * 1000); // 每隔30s执行 processListSarsDoctors
                }
            };
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 30 * 1000);
        }
    }

    @Override
    protected void onPause() {
        // Stops polling while the screen is not in front. onResume restarts it with a fresh
        // runnable.
        super.onPause();
        if (handler != null) {
            try {
                handler.removeCallbacks(runnable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
