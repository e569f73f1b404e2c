/*
 * Shows the locally stored system notifications as a scrollable list. It loads further pages on
 * pull-to-refresh, appends live notifications pushed while the screen is visible, and opens a
 * destination screen for each notification type when a row is tapped. msgList is the single source
 * of rows: paging, live pushes, deletions and the multi-select mode all change it and then ask the
 * adapter to redraw. The field index is the paging offset into the store and is kept in step with
 * every add or delete so the next page neither repeats nor skips entries. Rows loaded or pushed
 * here are also marked read in the store.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.doctorsign.FamilyDoctorSigningActivity;
import com.ralbedor.healthserviceresident.activity.familygroup.FamilyGroupInviteConfirmActivity;
import com.ralbedor.healthserviceresident.activity.internet_of_things_data.HealthDataManageActivity;
import com.ralbedor.healthserviceresident.activity.questionnaire.QuestionnaireActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.record.TwoCancerResultActivity;
import com.ralbedor.healthserviceresident.activity.visit.VisitEvaluateActivity;
import com.ralbedor.healthserviceresident.adapter.notification.NotificationAdapter;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.notification.MyNotificationChangeListener;
import com.ralbedor.healthserviceresident.notification.MyNotificationManager;
import com.ralbedor.healthserviceresident.po.MyNotification;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.utils.CommonRequestUtil;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.ElectronicsBean;
import com.ralbedor.healthserviceresident.vo.NotificationMessage;
import com.ralbedor.healthserviceresident.vo.twocancer.GetOrderParam;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nimlib.sdk.Observer;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class NotificationActivity extends BaseCompatActivity implements SwipeRefreshLayout.OnRefreshListener, MyNotificationChangeListener {
    private RecyclerView mRecyclerView;
    private NotificationAdapter notificationAdapter;
    private SwipeRefreshLayout refreshLayout = null;
    /**
     * Shared with the adapter, which is given this same list, so every change here must be
     * followed by a notify call. The copy-on-write list lets loops below remove entries while
     * iterating, since its iterators walk a snapshot.
     */
    private List<NotificationMessage<Map<String, Object>>> msgList = new CopyOnWriteArrayList<>();
    private Gson gson = new Gson();

    /**
     * Offset of the next page to request from the store. It grows by the size of each queried
     * page, counting entries later dropped, and by one per live push. It shrinks by one per
     * delete.
     */
    private int index = 0;
    private final int LIMIT = 20;

    private NotificationManager notificationManager = null;

    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * True while multi-select delete mode is on; row taps then toggle check marks instead of
     * navigating.
     */
    private boolean isShowCheckBox = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);

        // Runs before initRecyclerView, so the adapter is still null here, which is why
        // setToolbarLeftAndRight guards its notify call.
        setToolbarLeftAndRight(false);

        toolbarTitle.setText(R.string.notification);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Registers for deletions delivered to onDelete; the listener is removed again in
        // onDestroy.
        MyNotificationManager.getInstance().addChangeListener(this);
        initRecyclerView();
        // First page: offset 0, up to LIMIT rows.
        getNotification(index, LIMIT);
    }

    private LinearLayoutManager linearLayoutManager;
    /**
     * First visible adapter position, refreshed on every scroll event.
     */
    private int firstVisibleItem;

    private void initRecyclerView() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        refreshLayout.setOnRefreshListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Rows are separated by a 5dp divider converted to pixels for this screen's density.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 5), getResources().getColor(R.color.color_gray_f2f2f2)));
        notificationAdapter = new NotificationAdapter(NotificationActivity.this, msgList);
        notificationAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                final NotificationMessage msgBean = msgList.get(position);
                // In multi-select mode the tap only flips this row's check, then re-enables the
                // delete button when at least one row is checked. For example, unchecking the only
                // checked row disables it again.
                if (isShowCheckBox) {
                    msgBean.setChecked(!msgBean.isChecked());
                    notificationAdapter.notifyDataSetChanged();
                    boolean isSave = false;
                    for (NotificationMessage<Map<String, Object>> msg : msgList) {
                        if (msg.isChecked()) {
                            isSave = true;
                            break;
                        }
                    }

                    if (isSave) {
                        tvSave.setEnabled(true);
                    } else {
                        tvSave.setEnabled(false);
                    }
                } else {
                    processClick(msgBean);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long press always consumes the event by returning true, so no click follows it.
                NotificationMessage<Map<String, Object>> msgBean = msgList.get(position);
                showLongClickMenu(msgBean);
                return true;
            }
        });
        mRecyclerView.setAdapter(notificationAdapter);
        // The scroll listener only records the last dy and the first visible position.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            private int detaY = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && firstVisibleItem == 0) {
                    if (detaY >= 0) {
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                this.detaY = dy;
                System.out.println("detaY=" + detaY);
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            }
        });
    }

    /**
     * Dispatches on the message type string; unknown types do nothing. Values come from a Map
     * parsed by Gson, so each branch checks the runtime type first and quietly does nothing when a
     * key is missing or has the wrong type.
     */
    private void processClick(NotificationMessage<Map<String, Object>> msgBean) {
        if ("notify_sys_fv_info".equals(msgBean.getType())) {
            Object fvId = getParamsFromKey("FvId", msgBean);
            if (fvId != null && fvId instanceof String) {
                String fid = String.valueOf(fvId);
                if (!TextUtils.isEmpty(fid)) {
                    // 弹出进入随访评价页面
                    Intent intent = new Intent(this, VisitEvaluateActivity.class);
                    intent.putExtra("extra_key_id", fid);
                    // 标记改通知为已读
                    intent.putExtra("extra_key_my_notification_id", msgBean.getNotification().getId());
                    startActivity(intent);
                }
            }
        } else if ("notify_sys_in_family".equals(msgBean.getType())) {
            Object FI_ID = getParamsFromKey("FI_ID", msgBean);
            Object Name = getParamsFromKey("Name", msgBean);
            Object F_Name = getParamsFromKey("F_Name", msgBean);
            // Gson reads JSON numbers in an untyped map as Double, so FI_ID must be a Double here
            // while the two names must be Strings.
            if (FI_ID != null && FI_ID instanceof Double && Name != null && Name instanceof String && F_Name != null && F_Name instanceof String) {
                // Casting to long drops the fraction so the id becomes text without a decimal
                // point, e.g. 42.0 becomes "42" rather than "42.0".
                String fiId = String.valueOf((long) ((double) FI_ID));
                String userName = String.valueOf(Name);
                String groupName = String.valueOf(F_Name);
                if (!TextUtils.isEmpty(fiId)) {
                    // 进入家庭组邀请确认页面
                    Intent intent = new Intent(this, FamilyGroupInviteConfirmActivity.class);
                    intent.putExtra(FamilyGroupInviteConfirmActivity.F_ID, fiId);
                    intent.putExtra(FamilyGroupInviteConfirmActivity.U_NAME, userName);
                    intent.putExtra(FamilyGroupInviteConfirmActivity.F_Name, groupName);
                    // 标记改通知为已读
                    intent.putExtra("extra_key_my_notification_id", msgBean.getNotification().getId());
                    startActivity(intent);
                }
            }
        } else if ("notify_sys_proxy_appointment".equals(msgBean.getType())) {
            Object message = getParamsFromKey("RecordId", msgBean);
            if (message != null) {
                boolean recordId = message instanceof String;
            }
        } else if ("notify_sys_bp_abnormal".equals(msgBean.getType())) {
            //血压异常item点击进入 * 血压异常
            HealthDataManageActivity.startActivity(this, 0);
        } else if ("notify_sys_bs_abnormal".equals(msgBean.getType())) {
            //血糖异常item点击进入 * 血糖异常
            HealthDataManageActivity.startActivity(this, 1);
        } else if ("notify_sys_bp_no_update".equals(msgBean.getType())) {
            //血压未上传，只记录日志，不跳转
            Log.i("NOTIFY_SYS_BP_NO_UPDATE", "血压未上传");
        } else if ("notify_sys_bs_no_update".equals(msgBean.getType())) {
            //血糖未上传，只记录日志，不跳转
            Log.i("NOTIFY_SYS_BP_NO_UPDATE", "血糖未上传");
        } else if ("notify_sys_temp_abnormal".equals(msgBean.getType())) {
            //体温异常item点击进入 * 体温异常
            HealthDataManageActivity.startActivity(this, 5);
        } else if ("notify_sys_heart_abnormal".equals(msgBean.getType())) {
            //心率异常item点击进入 * 心率异常
            HealthDataManageActivity.startActivity(this, 6);
        } else if ("notify_sys_hr_abnormal".equals(msgBean.getType())) {
            //脉搏异常item点击进入 * 脉搏异常
            HealthDataManageActivity.startActivity(this, 2);
        } else if ("notify_sys_transfer_treatment".equals(msgBean.getType())) {
            //转诊异常item点击进入  转诊就诊
            if (msgBean.getParams() != null) {
                Gson gson = new Gson();
                String object = gson.toJson(msgBean.getParams());
                try {
                    // The params map is written back to JSON and parsed again to turn it into an
                    // ElectronicsBean; any failure is printed and no screen opens.
                    ElectronicsBean electronicsBean = gson.fromJson(object, new TypeToken<ElectronicsBean>() {
                    }.getType());
                    ElectronicReferralFormActivity.startActivity(this, 1000, electronicsBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ("notify_sys_transfer_check".equals(msgBean.getType())) {
            //转诊异常item点击进入  转诊检查
            if (msgBean.getParams() != null) {
                Gson gson = new Gson();
                String object = gson.toJson(msgBean.getParams());
                try {
                    ElectronicsBean electronicsBean = gson.fromJson(object, new TypeToken<ElectronicsBean>() {
                    }.getType());
                    // Same as the treatment branch except for the value 1001 instead of 1000.
                    ElectronicReferralFormActivity.startActivity(this, 1001, electronicsBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ("notify_sys_health_evaluation".equals(msgBean.getType())) {
            //健康测评item点击进入  进入测评界面
            Object standname = getParamsFromKey("standname", msgBean);
            Object code = getParamsFromKey("code", msgBean);
            Object uid = getParamsFromKey("uid", msgBean);
            if (standname != null && standname instanceof String
                    && code != null && code instanceof String && uid != null && uid instanceof String) {
                // All three keys must be Strings before the request is made; only standname and
                // code are passed on.
                CommonRequestUtil.makeHealthAssessmentRquest(this, standname.toString(), code.toString());
            }
        } else if ("notify_sys_sign_result".equals(msgBean.getType())) {
            //家庭签约结果
            Object signId = getParamsFromKey("s_id", msgBean);
            if (signId != null) {
                // Any non-null value is accepted here and turned into text with String.valueOf.
                String sId = String.valueOf(signId);
                if (!TextUtils.isEmpty(sId)) {
                    FamilyDoctorSigningActivity.start(this, sId);
                }
            }
        } else if ("notify_sys_leyun_notification".equals(msgBean.getType())) {
            //乐孕推送跳转url
            Object title = getParamsFromKey("title", msgBean);
            Object message = getParamsFromKey("url", msgBean);
            if (title instanceof String
                    && message instanceof String) {
                String url = String.valueOf(message);
                String name = String.valueOf(title);
                if (!TextUtils.isEmpty(url)) {
                    //进入相关连接
                    WebViewActivity.start(this, name, "", "", url.replace("{token}", URLEncoder.encode(UserSession.getInstance().getToken())), "", false);
                }
            }
        } else if ("notify_twocancer_async".equals(msgBean.getType())) {

            Object orderId = getParamsFromKey("orderId", msgBean);
            Object sysId = getParamsFromKey("sysId", msgBean);
            Object healthNo = getParamsFromKey("healthNo", msgBean);

            if (orderId instanceof String
                    && sysId instanceof String
                    && healthNo instanceof String) {
                GetOrderParam param = new GetOrderParam();
                param.setOrderId((String) orderId);
                param.setSysId((String) sysId);
                param.setHealthNo((String) healthNo);

                // Requires all three ids as Strings; null is passed as the second argument.
                TwoCancerResultActivity.start(this, null, param);
            }
        } else if ("notify_assessment".equals(msgBean.getType())) {
            //肺癌CT风险评估，进入h5 页面显示结果
            Object Title = getParamsFromKey("Title", msgBean);
            Object AssessmentType = getParamsFromKey("AssessmentType", msgBean);
            Object Url = getParamsFromKey("Url", msgBean);
            if (Title instanceof String
                    && AssessmentType instanceof String
                    && Url instanceof String) {
                String title = String.valueOf(Title);
                String assessmentType = String.valueOf(AssessmentType);
                String url = String.valueOf(Url);
                // Type "1" opens the questionnaire and ignores the url. Any other type shows the
                // url in a web page titled with Title. Unlike the next branch, the url is not
                // checked for emptiness here.
                if ("1".equals(assessmentType)) {
                    //进入自己的肺部预测
                    QuestionnaireActivity.start(this);
                } else {
                    WebViewActivity.start(this, title, "", "", url, "", false);
                }
            }
        } else if ("notify_sys_iot_inspection_result".equals(msgBean.getType())) {
            //智能硬件肺癌CT筛查进入h5 页面显示结果
            Object Url = getParamsFromKey("URL", msgBean);
            if (Url instanceof String) {
                String url = String.valueOf(Url);
                if (!TextUtils.isEmpty(url)) {
                    WebViewActivity.start(this, "肺癌筛查CT检验报告", "", "", url, "", false);
                }
            }
        }
    }

    /**
     * Returns null when the message or its params are null as well as when the key is absent, so
     * callers only need null and instanceof checks.
     */
    private Object getParamsFromKey(String paramsKey, NotificationMessage<Map<String, Object>> msgBean) {
        if (msgBean != null && msgBean.getParams() != null) {
            return msgBean.getParams().get(paramsKey);
        } else {
            return null;
        }
    }

    /**
     * Deleting from this menu acts at once, without confirmation. The second item only switches on
     * multi-select mode and does not check this row.
     */
    private void showLongClickMenu(final NotificationMessage<Map<String, Object>> msgBean) {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this);
        customAlertDialog.setTitleVisible(false);
        customAlertDialog.addItem(getString(R.string.delete_system_notification), new CustomAlertDialog.OnSeparateItemClickListener() {
            @Override
            public void onClick() {
                deleteMessage(msgBean);
                setEmptyLayoutOrNot();
            }
        });
        customAlertDialog.addItem(getString(R.string.more_operating), new CustomAlertDialog.OnSeparateItemClickListener() {
            @Override
            public void onClick() {
                setToolbarLeftAndRight(true);
            }
        });
        customAlertDialog.show();
    }

    /**
     * Removes one row from the store and from the list. The last check must run before the
     * deletion because it compares the row with the store's latest notification, which would be a
     * different entry once this one is gone. When the deleted row was both the bottom row and the
     * latest stored notification, a last-notification event with null is published afterwards.
     */
    private void deleteMessage(NotificationMessage<Map<String, Object>> msgBean) {
        boolean last = false;
        if (msgList.get(msgList.size() - 1) == msgBean) {
            MyNotification myNotification = MyNotificationManager.getInstance().queryLastestNotification();
            if (myNotification != null && myNotification.getId() != null
                    && myNotification.getId().equals(msgBean.getNotification().getId())) {
                last = true;
            }
        }
        if (msgBean.getNotification() != null) {
            MyNotificationManager.getInstance().delete(msgBean.getNotification());
            msgList.remove(msgBean);
            notificationAdapter.notifyDataSetChanged();
            // One fewer stored entry lies before the offset, so decrementing keeps the offset
            // equal to the number of stored entries already shown. Example: after a page of 20 the
            // offset is 20; one delete makes it 19.
            index--;
        }
        if (last) {
            MyNotificationManager.getInstance().publishLastSysNotificationEvent(null);
        }
    }

    /**
     * The parameter index shadows the field; this.index below refers to the field. Each new page
     * is inserted at position 0, above the rows already shown.
     */
    private void getNotification(int index, int limit) {
        List<Long> readList = new ArrayList<>();
        List<MyNotification> SysNotificationList = MyNotificationManager.getInstance().queryNotifications(index, limit);
        List<NotificationMessage<Map<String, Object>>> gotList = makeBaseMessages(SysNotificationList, readList);
        if (gotList != null) {
            msgList.addAll(0, gotList);
            notificationAdapter.notifyDataSetChanged();
            // The field is still 0 only on the first load, since it is advanced further down, so
            // only then does the list jump to its bottom row.
            if (this.index == 0) {
                //选择最后一个Item
                mRecyclerView.scrollToPosition(notificationAdapter.getItemCount() - 1);
            }
        } else {
            // A null or empty page means there is nothing more to load. The toast is skipped when
            // the list is empty because the empty view already covers that case.
            if (msgList.size() != 0) {
                ToastUtil.showToast("没有更多通知了", Toast.LENGTH_SHORT);
            }
        }
        setEmptyLayoutOrNot();
        if (SysNotificationList != null) {
            // Advances by the number of stored entries queried, not by the rows kept, so entries
            // dropped during parsing are not requested again. Example: a page of 20 with 2
            // unparsable entries shows 18 rows but moves the offset from 0 to 20.
            this.index += SysNotificationList.size();
        }
        if (!readList.isEmpty()) {
            // Read flags were set in memory by makeBaseMessages; this persists them all in one
            // batch call.
            MyNotificationManager.getInstance().updataSysReadProperty(readList);
        }
        // Stops the spinner for both the first load and pull-to-refresh.
        refreshLayout.setRefreshing(false);
    }

    /**
     * Converts stored notifications into rows, walking the page from its end to its start, so the
     * result is in reverse of query order. Every unread entry is flagged read and its id added to
     * readList before parsing, so even entries that fail to parse are marked read. Parse
     * exceptions are swallowed and that entry is skipped. Returns null rather than an empty list
     * when the page is null or empty.
     */
    private List<NotificationMessage<Map<String, Object>>> makeBaseMessages(List<MyNotification> SysNotificationList, List<Long> readList) {
        List<NotificationMessage<Map<String, Object>>> gotList = null;

        if (SysNotificationList != null && !SysNotificationList.isEmpty()) {
            gotList = new ArrayList<>();
            for (int i = SysNotificationList.size() - 1; i >= 0; i--) {
                MyNotification myNotification = SysNotificationList.get(i);
                if (!myNotification.getRead()) {
                    myNotification.setRead(true);
                    readList.add(myNotification.getId());
                }
                try {
                    NotificationMessage<Map<String, Object>> notificationMessage = gson.fromJson(myNotification.getContent(), new TypeToken<NotificationMessage<Map<String, Object>>>() {
                    }.getType());
                    // Both type and text are required. Parsed entries lacking either are deleted
                    // from the store instead of being shown.
                    if (notificationMessage.getType() != null && notificationMessage.getText() != null) {
                        notificationMessage.setNotification(myNotification);
                        gotList.add(notificationMessage);
                    } else {
                        MyNotificationManager.getInstance().delete(myNotification);
                    }
                } catch (Exception e) {
                }
            }
        }

        return gotList;
    }

    /**
     * Single-entry conversion used for live pushes. It returns null for a null entry or when
     * parsing throws, and, unlike makeBaseMessages, keeps messages without type or text.
     */
    private NotificationMessage<Map<String, Object>> makeBaseMessage(MyNotification myNotification) {
        NotificationMessage<Map<String, Object>> notificationMessage = null;
        if (myNotification != null) {
            try {
                notificationMessage = gson.fromJson(myNotification.getContent(), new TypeToken<NotificationMessage<Map<String, Object>>>() {
                }.getType());
                notificationMessage.setNotification(myNotification);
            } catch (Exception e) {
            }
        }
        return notificationMessage;
    }

    /**
     * Each time the screen becomes visible, the tray notification with id 101 is cancelled and the
     * live observer is registered. onPause unregisters it, so pushes are only appended while this
     * screen is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // 取消通知栏中的消息通知
        notificationManager.cancel(101);
        // 注册接收者
        registerCustomNotificationObserver(true);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // 取消注册接收者
        registerCustomNotificationObserver(false);
    }

    private void registerCustomNotificationObserver(boolean toRegister) {
        // 注册接收者
        MyNotificationManager.getInstance().registerMyNotificationObserver(customNotificationObserver, toRegister);
    }

    /**
     * Receives notifications pushed while the screen is visible. Only tag 0 is handled; other tags
     * are ignored. A parsed push is marked read on its own, persisted with update, and followed by
     * the unread event.
     */
    private Observer<MyNotification> customNotificationObserver = new Observer<MyNotification>() {
        @Override
        public void onEvent(MyNotification mNotification) {
            if (mNotification.getTag() == 0) {
                NotificationMessage<Map<String, Object>> notificationMessage = makeBaseMessage(mNotification);
                if (notificationMessage != null) {
                    // Pushed rows go to the bottom, while pages loaded by refresh are inserted at
                    // the top.
                    msgList.add(notificationMessage);
                    notificationAdapter.notifyDataSetChanged();
                    index++; // 增加偏移，防止收到新的消息重复添加
                    // 标记系统通知已读
                    if (!mNotification.getRead()) {
                        mNotification.setRead(true);
                        MyNotificationManager.getInstance().update(mNotification);
                        // 通知有更新
                        MyNotificationManager.getInstance().publishSysUnreadEvent();
                    }
                }
                setEmptyLayoutOrNot();
                // Clears the same tray id as onResume does, including when parsing returned null.
                notificationManager.cancel(101);
            }
        }
    };

    /**
     * Pull-to-refresh requests the next page from the current offset.
     */
    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        getNotification(index, LIMIT);
    }

    /**
     * Called through the change listener when a notification is deleted through the manager. It
     * removes the first row with the same id and stops there. The empty view is only updated when
     * the list becomes empty.
     */
    @Override
    public void onDelete(Long notificationId) {
        if (!msgList.isEmpty()) {
            for (NotificationMessage<Map<String, Object>> notificationMessage : msgList) {
                if (notificationMessage.getNotification().getId().equals(notificationId)) {
                    msgList.remove(notificationMessage);
                    notificationAdapter.notifyDataSetChanged();
                    if (msgList.size() == 0) {
                        setEmptyLayoutOrNot();
                    }
                    break;
                }
            }
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_save, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_cancel:
                setToolbarLeftAndRight(false);
                break;
            case R.id.tv_save:
                // Deleting while iterating is allowed because the copy-on-write iterator walks a
                // snapshot. Each deleteMessage also decrements the offset, so deleting three
                // checked rows lowers it by three.
                for (NotificationMessage<Map<String, Object>> msgBean : msgList) {
                    if (msgBean.isChecked()) {
                        deleteMessage(msgBean);
                    }
                }
                // Leaving the mode also clears the checks of any rows that were not deleted.
                setToolbarLeftAndRight(false);
                setEmptyLayoutOrNot();
                break;
        }

    }

    /**
     * In multi-select mode Back only leaves the mode; otherwise the screen closes as usual.
     */
    @Override
    public void onBackPressed() {
        if (isShowCheckBox) {
            setToolbarLeftAndRight(false);

        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyNotificationManager.getInstance().removeChangeListener(this);
    }

    /**
     * Switches multi-select mode on or off. Every row gets the new checkbox visibility and is
     * unchecked, so entering or leaving the mode always starts with nothing selected. When the
     * mode is turned on, the delete button starts disabled until a row is checked.
     */
    private void setToolbarLeftAndRight(boolean isCheck) {
        this.isShowCheckBox = isCheck;
        if (isShowCheckBox) {
            ivBack.setVisibility(View.GONE);
            tvCancel.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.VISIBLE);

            tvCancel.setText("取消");
            tvSave.setText("删除");

            tvSave.setEnabled(false);
        } else {
            ivBack.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            tvSave.setVisibility(View.GONE);
        }

        for (NotificationMessage<Map<String, Object>> msgBean : msgList) {
            msgBean.setShowCheckBox(isCheck);
            msgBean.setChecked(false);
        }
        if (notificationAdapter != null) {
            notificationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Swaps the list for the empty view when there are no rows. The refresh layout is hidden too,
     * so pull-to-refresh cannot be used while the list is empty.
     */
    private void setEmptyLayoutOrNot() {
        if (msgList.size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            emptyViewLinear.setVisibility(View.VISIBLE);
            emptyView.setText(R.string.empty__notification);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyViewLinear.setVisibility(View.GONE);
        }
    }
}
