/*
 * Confirmation screen for a two-cancer screening booking: it reads the organisation, person and
 * screening item passed in by start, shows them, and builds a SubmitOrderParams with its nested
 * MchisOrderInfo as the user picks a date and then a time slot. In onCreate, getMchisData (run
 * only when both person and item exist) and getSchedules start as parallel requests. getSchedules
 * auto-selects the first date and chains into getSchedulePeriods, and each later date tap repeats
 * that chain. The two index fields drive which date and slot the adapters highlight, and a null
 * timeId marks "no slot chosen". Submit either shows the stored Mchis error or hands the filled
 * params to TwoCancerInformationSupplementActivity.
 */
package com.ralbedor.healthserviceresident.activity.twocancer.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.TwoCancerMainActivity;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.httpservice.TwoCancerService;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.IdcardUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.vo.twocancer.GetMchisDataSimpleBean;
import com.ralbedor.healthserviceresident.vo.twocancer.MchisOrderInfo;
import com.ralbedor.healthserviceresident.vo.twocancer.OrgBean;
import com.ralbedor.healthserviceresident.vo.twocancer.ScheduleBean;
import com.ralbedor.healthserviceresident.vo.twocancer.SchedulePeriodBean;
import com.ralbedor.healthserviceresident.vo.twocancer.SubmitOrderParams;
import com.ralbedor.healthserviceresident.vo.twocancer.TwoCancerPerson;
import com.ralbedor.healthserviceresident.vo.twocancer.VaccineBean;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;

import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;

public class TwoCancerAppointmentActivity extends BaseCompatActivity {
    /**
     * Views in this block are injected by ButterKnife.bind in onCreate and stay null until that
     * call, so no code may touch them before it runs.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_deal)
    TextView tvDeal;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_info_title)
    TextView tvInfoTitle;
    @BindView(R.id.tv_info_price)
    TextView tvInfoPrice;
    @BindView(R.id.tv_info_age)
    TextView tvInfoAge;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.tv_org_tel)
    TextView tvOrgTel;
    @BindView(R.id.recyclerview_date)
    RecyclerView recyclerviewDate;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.recyclerview_time)
    RecyclerView recyclerviewTime;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.rb_agree)
    RadioButton rbAgree;

    private CommonAdapter adapterDepart;//日期adapter
    private CommonAdapter adapterSubDepart;//时段adapter
    /**
     * Extra keys shared by start (writer) and onCreate (reader); both sides must use the same key
     * for each object or the read returns null.
     */
    private static String ORGBEAN = "orgBean";
    private static String TWOCANCERPERSON = "twoCancerPerson";
    private static String VACCINEBEAN = "vaccineBean";
    private OrgBean orgBean;
    private TwoCancerPerson twoCancerPerson;
    private VaccineBean vaccineBean;
    /**
     * Index of the highlighted date; it starts at 0 because getSchedules selects the first loaded
     * date without a tap, and the date adapter compares each bound position against it.
     */
    private int schedulePosotion = 0;
    /**
     * Index of the highlighted slot; -1 matches no adapter position, so no slot looks selected
     * until the user taps one; getSchedulePeriods resets it to -1 when new slots arrive.
     */
    private int schedulePeriodPosotion = -1;
    /**
     * Both lists are the exact instances given to the two adapters, so they are only cleared and
     * refilled in place; assigning a new list would leave the adapters showing the old one.
     */
    private ArrayList<ScheduleBean> scheduleBeanArrayList = new ArrayList<>();
    private ArrayList<SchedulePeriodBean> schedulePeriodBeanArrayList = new ArrayList<>();
    /**
     * Built up field by field across onCreate and the click handlers; its timeId stays null until
     * a slot is tapped, and the submit handler relies on that.
     */
    private SubmitOrderParams submitOrderParams = new SubmitOrderParams();
    /**
     * Display text "scheduleDate scheduleWeek", joined with orderTime for the next screen.
     */
    private String orderDate = "";
    /**
     * Display text "start-end" for the chosen slot, set in the slot click handler.
     */
    private String orderTime = "";
    /**
     * Bare schedule date used as the prefix when slot start and end times are turned into full
     * date-times.
     */
    private String submitDate = "";
    /**
     * Taken from submitOrderParams in onCreate and changed in place, then set back on
     * submitOrderParams just before hand-off.
     */
    private MchisOrderInfo mchisOrderInfo;
    /**
     * errorMsg and getMchisDataError are written only by getMchisData on a failure whose error
     * code is not 4, and the submit handler reads them.
     */
    private String errorMsg = "";
    private boolean getMchisDataError = false;//false：没报错，true：报错了，
    /**
     * Starts as an empty bean so a value exists even before or without a Mchis reply; a successful
     * reply replaces it and a non-4 failure sets it to null.
     */
    private GetMchisDataSimpleBean getMchisDataSimpleBean = new GetMchisDataSimpleBean();

    /**
     * The three objects travel as Serializable extras and are read back with getSerializableExtra;
     * any of them may be null, and onCreate checks each one before it fills the views and params.
     */
    public static void start(Context context, OrgBean orgBean, TwoCancerPerson twoCancerPerson, VaccineBean vaccineBean) {
        Intent starter = new Intent(context, TwoCancerAppointmentActivity.class);
        starter.putExtra(ORGBEAN, orgBean);
        starter.putExtra(TWOCANCERPERSON, twoCancerPerson);
        starter.putExtra(VACCINEBEAN, vaccineBean);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_cancer_appointment);
        // Must follow setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);

        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("确认预约信息");
        Intent intent = getIntent();
        orgBean = (OrgBean) intent.getSerializableExtra(ORGBEAN);
        twoCancerPerson = (TwoCancerPerson) intent.getSerializableExtra(TWOCANCERPERSON);
        vaccineBean = (VaccineBean) intent.getSerializableExtra(VACCINEBEAN);
        // userInfo is read only inside the person branch, where its numeric id is turned into a
        // string by concatenating it with "".
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        mchisOrderInfo = submitOrderParams.getMchisOrder();
        if (twoCancerPerson != null) {
            tvName.setText(twoCancerPerson.getName());
            tvAge.setText(twoCancerPerson.getAge() + "岁");
            // Only the displayed number is masked through IdcardUtils; the params and order below
            // get the raw mobile.
            tvPhone.setText(IdcardUtils.makeMobilePasswordFor4(twoCancerPerson.getMobile()));
            submitOrderParams.setUserId(userInfo.getUserId()+"");
            submitOrderParams.setVacUserId(twoCancerPerson.getId());
            submitOrderParams.setVacUserAddr(twoCancerPerson.getAddress());
            submitOrderParams.setVacUserGender(twoCancerPerson.getGender());
            submitOrderParams.setVacUserIdCard(twoCancerPerson.getIdentityId());
            submitOrderParams.setVacUserTel(twoCancerPerson.getMobile());
            submitOrderParams.setVacUserName(twoCancerPerson.getName());
            mchisOrderInfo.setName(twoCancerPerson.getName());
            mchisOrderInfo.setIdcard(twoCancerPerson.getIdentityId());
            mchisOrderInfo.setTel(twoCancerPerson.getMobile());
            mchisOrderInfo.setOrderBussiness("3");
            if (vaccineBean != null) {
                // The checks run in order and a later match wins: a name containing both "宫颈癌" and
                // "两癌" ends as "3", and a name matching none of the three keeps the starting "1".
                String checkType = "1";
                if (vaccineBean.getName().contains("乳腺癌")) {
                    checkType = "1";
                }
                if (vaccineBean.getName().contains("宫颈癌")) {
                    checkType = "2";
                }
                if (vaccineBean.getName().contains("两癌")) {
                    checkType = "3";
                }
                mchisOrderInfo.setCheckType(checkType);
                // The Mchis lookup uses the same checkType stored on the order, and its result
                // comes back asynchronously, after onCreate has returned.
                getMchisData(twoCancerPerson.getIdentityId(), "01", checkType);
            }
        }
        ivHead.setImageResource(R.drawable.tc_head);
        tvDeal.setVisibility(View.INVISIBLE);
        if (vaccineBean != null) {
            tvInfoTitle.setText(vaccineBean.getName());
            tvInfoPrice.setText("¥" + vaccineBean.getPrice());
            tvInfoAge.setText(vaccineBean.getAgeIntervalStart() + "岁~" + vaccineBean.getAgeIntervalEnd() + "岁");
            submitOrderParams.setVacId(vaccineBean.getId() + "");
        }
        if (orgBean != null) {
            tvOrgName.setText(orgBean.getName());
            tvOrgAddress.setText(orgBean.getAddr());
            tvOrgTel.setText(orgBean.getTel());
            submitOrderParams.setOrganId(orgBean.getId() + "");
            submitOrderParams.setOrganName(orgBean.getName());
            mchisOrderInfo.setOrgan(orgBean.getName());
            mchisOrderInfo.setOrganCode(orgBean.getOrgnCode() + "");
            mchisOrderInfo.setFreeCheck("1");
        }
        // Provisional month header from today's date; getSchedules and the date adapter overwrite
        // it with the month of the selected schedule date.
        tvOrderDate.setText(DateUtil.DateToStrFormat(new Date(), "yyyy年MM月"));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("同意并获知两癌筛查信息");
        //“两癌筛查”四个字标为绿色
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_68C2BD)), 5, 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvAgreement.setText(spannableStringBuilder);
        // Captured so the lambdas and anonymous listeners below can pass the activity; inside an
        // anonymous class "this" would be the listener.
        TwoCancerAppointmentActivity activity = this;
        // Tapping the agreement text shows the organisation's remark in a dialog whose submit
        // button only closes it.
        tvAgreement.setOnClickListener(v -> {
            final NoticeDialog dialog = new NoticeDialog(activity);
            dialog.setLinearLayoutInputVisible(false);
            dialog.setTitle("两癌筛查");
            dialog.setNoticeContent(orgBean.getRemark());
            dialog.setSubmitListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        });
        // Submit is enabled and turned green only while the agree button is checked; this listener
        // runs on changes, so the state before the first change comes from the layout.
        rbAgree.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                btnSubmit.setBackgroundResource(R.drawable.rect_solid_and_stroke_green_corner_30dp);
                btnSubmit.setEnabled(true);
            } else {
                btnSubmit.setBackgroundResource(R.drawable.rect_solid_and_stroke_gray_corner_30dp);
                btnSubmit.setEnabled(false);
            }
        });
        tvNotice.setOnClickListener(v->{
            OrgnAnnouncementActivity.start(activity,orgBean);
        });
        // The adapters must exist before getSchedules runs, because its callback calls
        // notifyDataSetChanged on both.
        initAdapter();
        initSubAdapter();
        btnSubmit.setOnClickListener(v -> {
            // A stored Mchis error blocks booking: both dialog buttons close the dialog and open
            // TwoCancerMainActivity.
            if (getMchisDataError) {
                NoticeDialog dialog = new NoticeDialog(activity);
                dialog.setLinearLayoutInputVisible(false);
                dialog.setNoticeContent(errorMsg);
                dialog.setCancelButtonText("取消");
                dialog.setSubmitButtonText("确定");
                dialog.setSubmitListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        TwoCancerMainActivity.start(activity);
                    }
                });
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        TwoCancerMainActivity.start(activity);
                    }
                });
                dialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            } else {
                // timeId is set only by a slot tap and cleared on every date tap, so this check
                // catches a new date picked with no slot.
                if (submitOrderParams.getTimeId() == null) {
                    ToastUtil.showLongToast("请选择时段");
                } else {
                    // The order object was changed in place, so it is attached again here before
                    // submitOrderParams is passed on.
                    submitOrderParams.setMchisOrder(mchisOrderInfo);
                    // The combined display text comes out as "scheduleDate scheduleWeek
                    // start-end". getMchisDataSimpleBean may be the starting empty bean, a server
                    // result, or null after a non-4 error.
                    TwoCancerInformationSupplementActivity.start(activity, submitOrderParams, twoCancerPerson, orderDate + " " + orderTime, orgBean.getName(), vaccineBean.getName(), getMchisDataSimpleBean);
                }
            }
        });
        // Called last so that adapters and listeners are ready when the schedule reply arrives.
        getSchedules();
    }


    /**
     * 日期列表adapter
     */
    private void initAdapter() {
        // Horizontal strip of dates, one item per ScheduleBean.
        recyclerviewDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapterDepart = new CommonAdapter<ScheduleBean>(this, R.layout.listitem_tc_date, scheduleBeanArrayList) {
            @Override
            protected void convert(ViewHolder holder, ScheduleBean bean, int position) {
                // Highlight depends only on schedulePosotion, so a full notifyDataSetChanged is
                // what moves it.
                if (position == schedulePosotion) {
                    holder.setBackgroundRes(R.id.ll_tc_date, R.drawable.rect_solid_green_corner_5dp_1);
                    holder.setTextColorRes(R.id.tv_week, R.color.white);
                    holder.setTextColorRes(R.id.tv_date, R.color.white);
                } else {
                    holder.setBackgroundRes(R.id.ll_tc_date, R.drawable.rect_solid_gray_corner_empty_5dp);
                    holder.setTextColorRes(R.id.tv_week, R.color.black_4a4a4a);
                    holder.setTextColorRes(R.id.tv_date, R.color.black_4a4a4a);
                }
                // A date with three "-" parts, such as "Y-M-D", shows its third part as the day
                // number; other shapes leave tv_date unset for that item.
                if (bean.getScheduleDate() != null && bean.getScheduleDate().contains("-")) {
                    String[] strings = bean.getScheduleDate().split("-");
                    if (strings.length == 3) {
                        holder.setText(R.id.tv_date, strings[2]);
                        if (position == schedulePosotion) {
                            // When the selected item is bound, the header switches to that date's
                            // year and month, so scrolling to another month's date updates it.
                            tvOrderDate.setText(strings[0] + "年" + strings[1] + "月");
                        }
                    }
                }
                holder.setText(R.id.tv_week, bean.getScheduleWeek());
            }

        };
        adapterDepart.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Order matters: the old slot choice (timeId, start and end) is cleared before the
                // new date's periods load, so a slot from the previous date can't be submitted.
                schedulePosotion = position;
                adapterDepart.notifyDataSetChanged();
                submitOrderParams.setTimeId(null);
                adapterSubDepart.notifyDataSetChanged();
                mchisOrderInfo.setOrderStart(null);
                mchisOrderInfo.setOrderEnd(null);
                ScheduleBean scheduleBean = scheduleBeanArrayList.get(position);
                orderDate = scheduleBean.getScheduleDate() + " " + scheduleBean.getScheduleWeek();
                submitDate = scheduleBean.getScheduleDate();
                // The order date is the schedule date with midnight appended, reformatted by
                // DateUtil.
                mchisOrderInfo.setOrderDate(DateUtil.stringToStringYYYYMMDDHHmmss(scheduleBean.getScheduleDate() + " 00:00:00"));
                // Loads the slots for the tapped date; getSchedulePeriods also stores this
                // scheduleId on the params.
                getSchedulePeriods(scheduleBean.getScheduleId() + "", scheduleBean.getScheduleDate());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                return false;
            }
        });
        recyclerviewDate.setAdapter(adapterDepart);
    }

    //时段列表adapter
    private void initSubAdapter() {

        recyclerviewTime.setHasFixedSize(true);
        recyclerviewTime.setNestedScrollingEnabled(false);
        // Four columns and no scrolling of its own (canScrollVertically false, nested scrolling
        // off), so all slots are laid out at once; for example 10 slots fill 3 rows of 4, 4 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerviewTime.setLayoutManager(layoutManager);

        adapterSubDepart = new CommonAdapter<SchedulePeriodBean>(this, R.layout.listitem_tc_time, schedulePeriodBeanArrayList) {

            @Override
            protected void convert(ViewHolder holder, SchedulePeriodBean bean, int position) {
                if (position == schedulePeriodPosotion) {
                    holder.setBackgroundRes(R.id.ll_tc_time, R.drawable.rect_solid_green_corner_5dp_1);
                    holder.setTextColorRes(R.id.tv_time, R.color.white);
                    holder.setTextColorRes(R.id.tv_num, R.color.white);
                } else {
                    holder.setBackgroundRes(R.id.ll_tc_time, R.drawable.rect_solid_gray_corner_empty_5dp);
                    holder.setTextColorRes(R.id.tv_time, R.color.black_4a4a4a);
                    holder.setTextColorRes(R.id.tv_num, R.color.black_4a4a4a);
                }
                // Shows "start~end" and the remaining count; orderTime uses "-" between the same
                // two times.
                holder.setText(R.id.tv_time, bean.getStartTime() + "~" + bean.getEndTime());
                holder.setText(R.id.tv_num, "剩余：" + bean.getLeftCnt());
            }
        };
        adapterSubDepart.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                schedulePeriodPosotion = position;
                SchedulePeriodBean schedulePeriodBean = schedulePeriodBeanArrayList.get(position);
                // Selecting a slot sets timeId, which unlocks submit, and the id is stored as a
                // string.
                submitOrderParams.setTimeId(schedulePeriodBean.getId() + "");
                orderTime = schedulePeriodBean.getStartTime() + "-" + schedulePeriodBean.getEndTime();
                adapterSubDepart.notifyDataSetChanged();
                // Start and end date-times are built as submitDate plus a space plus the slot
                // time, for example submitDate "D" and start "08:00" give "D 08:00", which
                // DateUtil then converts.
                mchisOrderInfo.setOrderStart(DateUtil.stringToStringYYYYMMDDHHmmss(submitDate + " " + schedulePeriodBean.getStartTime()));
                mchisOrderInfo.setOrderEnd(DateUtil.stringToStringYYYYMMDDHHmmss(submitDate + " " + schedulePeriodBean.getEndTime()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        recyclerviewTime.setAdapter(adapterSubDepart);
    }

    /**
     * 获取排班信息
     */
    private void getSchedules() {
        // Both the item id and the organisation id are request parameters, so nothing is loaded
        // without them.
        if (vaccineBean == null || orgBean == null) {
            return;
        }
        // Every callback path below dismisses this progress dialog.
        showProgressDialog("处理中", null, null);
        TwoCancerService.getSchedules(vaccineBean.getId() + "", orgBean.getId() + "")
                .execute(new JsonCallBack<ResponseEntity<ArrayList<ScheduleBean>>>() {

                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<ArrayList<ScheduleBean>> arrayListResponseEntity, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (arrayListResponseEntity.isOK()) {
                            // Only a non-empty list replaces the dates; an OK reply that is empty
                            // or null leaves the screen unchanged.
                            if (arrayListResponseEntity.getRstData() != null && arrayListResponseEntity.getRstData().size() > 0) {
                                scheduleBeanArrayList.clear();
                                scheduleBeanArrayList.addAll(arrayListResponseEntity.getRstData());
                                // Does what a tap on item 0 would do, relying on schedulePosotion
                                // still being 0 so the first date is the one highlighted.
                                ScheduleBean scheduleBean = scheduleBeanArrayList.get(0);
                                String[] strings = scheduleBean.getScheduleDate().split("-");
                                if (strings.length == 3) {
                                    tvOrderDate.setText(strings[0] + "年" + strings[1] + "月");
                                }
                                adapterDepart.notifyDataSetChanged();
                                orderDate = scheduleBean.getScheduleDate() + " " + scheduleBean.getScheduleWeek();
                                submitDate = scheduleBean.getScheduleDate();
                                mchisOrderInfo.setOrderDate(DateUtil.stringToStringYYYYMMDDHHmmss(scheduleBean.getScheduleDate() + " 00:00:00"));
                                getSchedulePeriods(scheduleBean.getScheduleId() + "", scheduleBean.getScheduleDate());
                            }
                        } else {
                            // A failed reply shows the server's own message and keeps the current
                            // list.
                            ToastUtil.showLongToast(arrayListResponseEntity.getErrorMsg());
                        }
                    }
                });
    }


    /**
     * 获取排班时段信息
     */
    private void getSchedulePeriods(String scheduleId, String scheduleDate) {
        showProgressDialog("处理中", null, null);
        // Stored before the request, so the params carry this scheduleId even when the slot
        // request fails.
        submitOrderParams.setScheduleId(scheduleId);
        TwoCancerService.getSchedulePeriods(scheduleId, scheduleDate, orgBean.getId() + "")
                .execute(new JsonCallBack<ResponseEntity<ArrayList<SchedulePeriodBean>>>() {

                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                        showEmpty();
                    }

                    @Override
                    public void onResponse(ResponseEntity<ArrayList<SchedulePeriodBean>> arrayListResponseEntity, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (arrayListResponseEntity.isOK()) {
                            if (arrayListResponseEntity.getRstData() != null && arrayListResponseEntity.getRstData().size() > 0) {
                                // The new list has different slots, so no old index may stay
                                // highlighted.
                                schedulePeriodPosotion = -1;
                                schedulePeriodBeanArrayList.clear();
                                schedulePeriodBeanArrayList.addAll(arrayListResponseEntity.getRstData());
                                adapterSubDepart.notifyDataSetChanged();
                                // The grid is shown again here because showEmpty may have hidden
                                // it after an earlier date.
                                tvEmpty.setVisibility(View.GONE);
                                recyclerviewTime.setVisibility(View.VISIBLE);

                            } else {
                                // Empty, failed or erroring replies all hide the grid; the
                                // previous slots stay in the list but are not visible.
                                showEmpty();
                            }
                        } else {
                            showEmpty();
                        }
                    }
                });
    }


    /**
     * 获取Mchis数据，错误码为4以外的失败会在提交时提示错误信息
     */
    private void getMchisData(String orderIdcard, String type, String businessType) {
        // Runs in parallel with getSchedules, and each request shows and dismisses its own
        // progress dialog.
        showProgressDialog("处理中", null, null);
        TwoCancerService.getMchisData(orderIdcard, type, businessType)
                .execute(new JsonCallBack<ResponseEntity<GetMchisDataSimpleBean>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<GetMchisDataSimpleBean> getMchisDataSimpleBeanResponseEntity, RequestCall requestCall) {
                        dismissProgressDialog();
                        // An OK reply with no data keeps the previous bean rather than nulling it.
                        if(getMchisDataSimpleBeanResponseEntity.isOK()){
                            if(getMchisDataSimpleBeanResponseEntity.getRstData()!= null){
                                getMchisDataSimpleBean = getMchisDataSimpleBeanResponseEntity.getRstData();
                            }
                        }else {
                            // Error code 4 leaves the flag false and the bean unchanged, so
                            // booking goes on; a network error in onError also leaves the flag
                            // false.
                            if (getMchisDataSimpleBeanResponseEntity.getErrorCode() != 4){
                                getMchisDataError = true;
                                errorMsg = getMchisDataSimpleBeanResponseEntity.getErrorMsg();
                                getMchisDataSimpleBean = null;
                            }
                        }
                    }
                });
    }

    /**
     * Swaps the slot grid for the placeholder text asking the user to choose another date.
     */
    private void showEmpty(){
        tvEmpty.setText("暂无数据，请选择其他日期");
        tvEmpty.setVisibility(View.VISIBLE);
        recyclerviewTime.setVisibility(View.GONE);
    }

}
