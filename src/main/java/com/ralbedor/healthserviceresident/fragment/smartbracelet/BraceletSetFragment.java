/*
 * Shows and edits one smart watch's settings: GPS and heart-rate upload periods, two SOS numbers
 * and three alarm clocks. When the view is created it reads the device id from the host activity
 * and builds the rows. It then fetches the saved settings with a GET, stores them in
 * curBraceletCommandSet, and initData renders them and passes the SOS and alarm beans to
 * braceletCommandSet. Picker choices and results from the alarm and SOS editor activities update
 * both the row text and braceletCommandSet. The save button posts braceletCommandSet, with the
 * device id added, to the server.
 */
package com.ralbedor.healthserviceresident.fragment.smartbracelet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.smartbracelet.BraceletDeviceDetailActivity;
import com.ralbedor.healthserviceresident.activity.smartbracelet.SetAlarmClockActivity;
import com.ralbedor.healthserviceresident.activity.smartbracelet.SetSOSNumberActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.fragment.BasePagerFragment;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.smartbracelet.NewBraceletCommandSet;
import com.ralbedor.healthserviceresident.widget.popwindow.SingleTextViewPicker;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.Call;

/**
 * 设置命令
 *
 */
public class BraceletSetFragment extends BasePagerFragment implements View.OnClickListener {

  /**
   * Inflated layout; every row lookup in initView searches beneath it, so initView must run after
   * inflation.
   */
  private View rootView;

  private TextView tvGPSUploadPeriod;
  private TextView tvHRUploadPeriod;
  private TextView tvSOS1;
  private TextView tvSOS2;
  private TextView tvAlarmClock1;
  private TextView tvAlarmClock2;
  private TextView tvAlarmClock3;

  private TextView tvClockTime1;
  private TextView tvClockTime2;
  private TextView tvClockTime3;
  private TextView tvClockEveryDay1;
  private TextView tvClockEveryDay2;
  private TextView tvClockEveryDay3;
  private LinearLayout layoutClockPeriod1;
  private LinearLayout layoutClockPeriod2;
  private LinearLayout layoutClockPeriod3;

  private Button btnSave;

  /**
   * Rows are kept as fields because clicks on them reach onClick, which dispatches on their ids.
   */
  private View gps_uploadperiod_config_layout;
  private View heartrate_upload_period_config_layout;

  /**
   * Sent as the query parameter when loading and set into braceletCommandSet just before saving.
   */
  private String deviceId;  //手表id

  /**
   * The picker's chosen position indexes this list, and the number before 分钟 is parsed into
   * seconds, e.g. "15分钟" gives 900.
   */
  private ArrayList<String> gpsUploadPeriodList = new ArrayList<String>(Arrays.asList("3分钟","5分钟","10分钟","15分钟","20分钟","25分钟","30分钟","60分钟"));
  /**
   * Entry 0 (关闭) is stored as "0" instead of being parsed; every other entry is converted to
   * seconds as in the GPS list.
   */
  private ArrayList<String> hrUploadPeriodList = new ArrayList<String>(Arrays.asList("关闭","5分钟","10分钟","15分钟","20分钟","25分钟","30分钟","60分钟"));

  /**
   * Stays null until a load succeeds; initData replaces a null response with an empty instance.
   */
  private NewBraceletCommandSet curBraceletCommandSet;    //当前设备上已设置的
  /**
   * Created empty in onCreateView; before posting it holds only what initData handed over and what
   * the user changed.
   */
  private NewBraceletCommandSet braceletCommandSet;       //要发送的新的

  /**
   * Request codes for SetAlarmClockActivity; onActivityResult switches on them to pick the row to
   * update.
   */
  private static final int ALARM_CLOCK1 = 4;        //闹钟1
  private static final int ALARM_CLOCK2 = 5;        //闹钟2
  private static final int ALARM_CLOCK3 = 6;        //闹钟3
  /**
   * Raw alarm strings of the form time-switch-mode[-days]; each is passed back to the alarm editor
   * as its current value.
   */
  private String alarmClockStr1;
  private String alarmClockStr2;
  private String alarmClockStr3;

  /**
   * Request codes for the SOS editor; they differ from the alarm codes so that one switch in
   * onActivityResult can serve both.
   */
  private static final int SOS_NUMBER1= 18;       // SOS号码1
  private static final int SOS_NUMBER2= 19;     //SOS号码2

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment returns the view for the framework to attach.
    rootView = inflater.inflate(R.layout.fragment_bracelet_set, container, false);
    braceletCommandSet=new NewBraceletCommandSet();
    // The cast requires the host to be BraceletDeviceDetailActivity; any other host throws
    // ClassCastException here.
    deviceId = ((BraceletDeviceDetailActivity) getActivity()).getDeviceId_2();
    initView();
    // The load runs after initView because its callback writes into the text views that initView
    // looked up.
    loadBraceletSet();
    return rootView;
  }

  /**
   * Each row is an included layout that reuses the ids item_title and item_detail, so every lookup
   * first finds the row and then searches inside it. Detail texts start as 未设置 until initData or
   * an editor result replaces them.
   */
  private void initView() {
    gps_uploadperiod_config_layout = rootView.findViewById(R.id.gps_uploadperiod_config_layout);
    ((TextView)gps_uploadperiod_config_layout.findViewById(R.id.item_title)).setText("GPS上传周期");
    tvGPSUploadPeriod = (TextView) gps_uploadperiod_config_layout.findViewById(R.id.item_detail);
    tvGPSUploadPeriod.setText("未设置");
    gps_uploadperiod_config_layout.setOnClickListener(this);

    heartrate_upload_period_config_layout = rootView.findViewById(R.id.heartrate_upload_period_config_layout);
    ((TextView)heartrate_upload_period_config_layout.findViewById(R.id.item_title)).setText("心率上传周期");
    tvHRUploadPeriod = (TextView) heartrate_upload_period_config_layout.findViewById(R.id.item_detail);
    tvHRUploadPeriod.setText("未设置");
    heartrate_upload_period_config_layout.setOnClickListener(this);

    ((TextView)rootView.findViewById(R.id.sos1_config_layout).findViewById(R.id.item_title)).setText("SOS号码1");
    tvSOS1 = (TextView) rootView.findViewById(R.id.sos1_config_layout).findViewById(R.id.item_detail);
    tvSOS1.setText("未设置");
    rootView.findViewById(R.id.sos1_config_layout).setOnClickListener(this);

    ((TextView)rootView.findViewById(R.id.sos2_config_layout).findViewById(R.id.item_title)).setText("SOS号码2");
    tvSOS2 = (TextView) rootView.findViewById(R.id.sos2_config_layout).findViewById(R.id.item_detail);
    tvSOS2.setText("未设置");
    rootView.findViewById(R.id.sos2_config_layout).setOnClickListener(this);

    ((TextView)rootView.findViewById(R.id.alarmclock1_config_layout).findViewById(R.id.item_title)).setText("闹钟1");
    // Alarm rows also have a time text, a period text and a weekday strip (llty_period), all
    // filled in by setAlarmClockText.
    tvClockTime1 = (TextView) rootView.findViewById(R.id.alarmclock1_config_layout).findViewById(R.id.tv_time);
    tvClockEveryDay1 = (TextView) rootView.findViewById(R.id.alarmclock1_config_layout).findViewById(R.id.tv_everyday);
    layoutClockPeriod1 = (LinearLayout) rootView.findViewById(R.id.alarmclock1_config_layout).findViewById(R.id.llty_period);
    tvAlarmClock1 = (TextView) rootView.findViewById(R.id.alarmclock1_config_layout).findViewById(R.id.item_detail);
    tvAlarmClock1.setText("未设置");
    rootView.findViewById(R.id.alarmclock1_config_layout).setOnClickListener(this);

    ((TextView)rootView.findViewById(R.id.alarmclock2_config_layout).findViewById(R.id.item_title)).setText("闹钟2");
    tvClockTime2 = (TextView) rootView.findViewById(R.id.alarmclock2_config_layout).findViewById(R.id.tv_time);
    tvClockEveryDay2 = (TextView) rootView.findViewById(R.id.alarmclock2_config_layout).findViewById(R.id.tv_everyday);
    layoutClockPeriod2 = (LinearLayout) rootView.findViewById(R.id.alarmclock2_config_layout).findViewById(R.id.llty_period);
    tvAlarmClock2 = (TextView) rootView.findViewById(R.id.alarmclock2_config_layout).findViewById(R.id.item_detail);
    tvAlarmClock2.setText("未设置");
    rootView.findViewById(R.id.alarmclock2_config_layout).setOnClickListener(this);

    ((TextView)rootView.findViewById(R.id.alarmclock3_config_layout).findViewById(R.id.item_title)).setText("闹钟3");
    tvClockTime3 = (TextView) rootView.findViewById(R.id.alarmclock3_config_layout).findViewById(R.id.tv_time);
    tvClockEveryDay3 = (TextView) rootView.findViewById(R.id.alarmclock3_config_layout).findViewById(R.id.tv_everyday);
    layoutClockPeriod3 = (LinearLayout) rootView.findViewById(R.id.alarmclock3_config_layout).findViewById(R.id.llty_period);
    tvAlarmClock3 = (TextView) rootView.findViewById(R.id.alarmclock3_config_layout).findViewById(R.id.item_detail);
    tvAlarmClock3.setText("未设置");
    rootView.findViewById(R.id.alarmclock3_config_layout).setOnClickListener(this);

    // The save button shares the fragment as its click listener with every row; onClick tells them
    // apart by id.
    btnSave= (Button) rootView.findViewById(R.id.btn_save);
    btnSave.setOnClickListener(this);
  }

  @SuppressLint("SetTextI18n")
  private void initData() {
    // Null when the server reported success without data; the rows then keep their placeholders.
    if (curBraceletCommandSet == null){   //设备当前没有配置命令
      curBraceletCommandSet = new NewBraceletCommandSet();
    }else {    //当前设备已设置的命令
      if(curBraceletCommandSet.getUploadTime()!=null){
        // The server gives seconds as a string, which is divided by 60 with integer division:
        // "300" shows 5分钟, "90" shows 1分钟. A non-numeric string throws NumberFormatException.
        int minute=Integer.parseInt(curBraceletCommandSet.getUploadTime())/60;
        tvGPSUploadPeriod.setText(minute+"分钟");
      }
      if(curBraceletCommandSet.getHeartRateTime()!=null){
        // "0" means reporting is off and is shown as the first heart-rate label.
        if(curBraceletCommandSet.getHeartRateTime().equals("0")) {
          tvHRUploadPeriod.setText(hrUploadPeriodList.get(0));
        }else{
          int minute=Integer.parseInt(curBraceletCommandSet.getHeartRateTime())/60;
          tvHRUploadPeriod.setText(minute+"分钟");
        }
      }
      if(curBraceletCommandSet.getSOSMobiles()!=null){
        NewBraceletCommandSet.SOSMobilesBean sosMobilesBean = curBraceletCommandSet.getSOSMobiles();
        tvSOS1.setText(TextUtils.isEmpty(sosMobilesBean.getMobile1())?"未设置":sosMobilesBean.getMobile1());
        tvSOS2.setText(TextUtils.isEmpty(sosMobilesBean.getMobile2())?"未设置":sosMobilesBean.getMobile2());
        // Gives braceletCommandSet the device's SOS numbers, so a save that edits one number still
        // carries the other, and onActivityResult has a bean to write into.
        braceletCommandSet.setSOSMobiles(curBraceletCommandSet.getSOSMobiles());
      }
      if(curBraceletCommandSet.getRemindClocks()!=null){
        NewBraceletCommandSet.RemindClocksBean remindClocksBean = curBraceletCommandSet.getRemindClocks();
        // Kept in fields so that reopening an alarm editor starts from the saved value.
        alarmClockStr1 = remindClocksBean.getClock1();
        alarmClockStr2 = remindClocksBean.getClock2();
        alarmClockStr3 = remindClocksBean.getClock3();

        // Only strings containing a dash are rendered; any other value leaves the 未设置 placeholder
        // but is still kept in the field.
        if (!TextUtils.isEmpty(alarmClockStr1)&&alarmClockStr1.contains("-")){
          setAlarmClockText(alarmClockStr1, tvClockTime1, tvAlarmClock1, tvClockEveryDay1, layoutClockPeriod1);
        }
        if (!TextUtils.isEmpty(alarmClockStr2)&&alarmClockStr2.contains("-")){
          setAlarmClockText(alarmClockStr2, tvClockTime2, tvAlarmClock2, tvClockEveryDay2, layoutClockPeriod2);
        }
        if (!TextUtils.isEmpty(alarmClockStr3)&&alarmClockStr3.contains("-")){
          setAlarmClockText(alarmClockStr3, tvClockTime3, tvAlarmClock3, tvClockEveryDay3, layoutClockPeriod3);
        }
        // Like the SOS bean, this lets a save that changes one clock still send the other two.
        braceletCommandSet.setRemindClocks(curBraceletCommandSet.getRemindClocks());
      }
    }
  }

  /**
   * 设置闹钟显示参数
   * @param string 闹钟字符串
   */
  private void setAlarmClockText(String string, TextView tvAlarmClockTime, TextView tvAlarmClockSwitch, TextView tvAlarmClockPeriod,
                                 View tyAlarmClockPeriod) {
    // Splits on "-": part 0 is the time shown as is, part 1 is the on/off switch and part 2 is the
    // repeat mode. For example "07:30-1-2" shows 07:30, a green 开 and 每天. With fewer than three
    // parts no view changes.
    String[] strings = string.split("-");
    if (strings.length >= 3) {
      tvAlarmClockTime.setVisibility(View.VISIBLE);
      tvAlarmClockTime.setText(strings[0]);
      // Only "1" counts as on; any other value shows 关 in red.
      tvAlarmClockSwitch.setText(strings[1].equals("1") ? "开" : "关");
      tvAlarmClockSwitch.setTextColor(strings[1].equals("1") ? tvAlarmClockSwitch.getResources().getColor(R.color.lightgreen) : tvAlarmClockSwitch.getResources().getColor(R.color.red));
      // Modes 1 (once) and 2 (daily) show the period text and hide the weekday strip with
      // INVISIBLE, which keeps its space in the layout, unlike GONE.
      if (strings[2].equals("1")) {
        tvAlarmClockPeriod.setVisibility(View.VISIBLE);
        tvAlarmClockPeriod.setText("一次");
        tyAlarmClockPeriod.setVisibility(View.INVISIBLE);
      } else if (strings[2].equals("2")) {
        tvAlarmClockPeriod.setVisibility(View.VISIBLE);
        tvAlarmClockPeriod.setText("每天");
        tyAlarmClockPeriod.setVisibility(View.INVISIBLE);
      } else if (strings[2].equals("3")) {
        tvAlarmClockPeriod.setVisibility(View.GONE);
        tyAlarmClockPeriod.setVisibility(View.VISIBLE);
        // Sunday is mask index 0 but uses the view tv_period7, while Monday to Saturday use
        // tv_period1 to tv_period6.
        if (strings[3].charAt(0) == '0') { //周日
          (tyAlarmClockPeriod.findViewById(R.id.tv_period7)).setVisibility(View.GONE);
        } else {
          (tyAlarmClockPeriod.findViewById(R.id.tv_period7)).setVisibility(View.VISIBLE);
        }
        if (strings[3].charAt(1) == '0') { //周一
          (tyAlarmClockPeriod.findViewById(R.id.tv_period1)).setVisibility(View.GONE);
        } else {
          (tyAlarmClockPeriod.findViewById(R.id.tv_period1)).setVisibility(View.VISIBLE);
        }
        if (strings[3].charAt(2) == '0') { //周二
          (tyAlarmClockPeriod.findViewById(R.id.tv_period2)).setVisibility(View.GONE);
        } else {
          (tyAlarmClockPeriod.findViewById(R.id.tv_period2)).setVisibility(View.VISIBLE);
        }
        if (strings[3].charAt(3) == '0') { //周三
          (tyAlarmClockPeriod.findViewById(R.id.tv_period3)).setVisibility(View.GONE);
        } else {
          (tyAlarmClockPeriod.findViewById(R.id.tv_period3)).setVisibility(View.VISIBLE);
        }
        if (strings[3].charAt(4) == '0') { //周四
          (tyAlarmClockPeriod.findViewById(R.id.tv_period4)).setVisibility(View.GONE);
        } else {
          (tyAlarmClockPeriod.findViewById(R.id.tv_period4)).setVisibility(View.VISIBLE);
        }
        if (strings[3].charAt(5) == '0') { //周五
          (tyAlarmClockPeriod.findViewById(R.id.tv_period5)).setVisibility(View.GONE);
        } else {
          (tyAlarmClockPeriod.findViewById(R.id.tv_period5)).setVisibility(View.VISIBLE);
        }
        if (strings[3].charAt(6) == '0') { //周六
          (tyAlarmClockPeriod.findViewById(R.id.tv_period6)).setVisibility(View.GONE);
        } else {
          (tyAlarmClockPeriod.findViewById(R.id.tv_period6)).setVisibility(View.VISIBLE);
        }
      }
    }
  }

  @Override
  public void onClick(View view) {
    // The clicked view's id tells which row was tapped; initView registered each of them.
    switch (view.getId()) {
      case R.id.btn_save:
        setCommand();
        break;
      case R.id.gps_uploadperiod_config_layout:
        showGPSUploadPeriodPopWindow();
        break;
      case R.id.heartrate_upload_period_config_layout:
        showHRUploadPeriodPopWindow();
        break;
      case R.id.alarmclock1_config_layout:
        // The editor's result comes back to onActivityResult under ALARM_CLOCK1, which chooses
        // which row and clock field change.
        SetAlarmClockActivity.startForResult(this, ALARM_CLOCK1, "闹钟1", alarmClockStr1);
        break;
      case R.id.alarmclock2_config_layout:
        SetAlarmClockActivity.startForResult(this, ALARM_CLOCK2, "闹钟2", alarmClockStr2);
        break;
      case R.id.alarmclock3_config_layout:
        SetAlarmClockActivity.startForResult(this, ALARM_CLOCK3, "闹钟3",alarmClockStr3);
        break;
      case R.id.sos1_config_layout:
        // The row's current text is passed as the starting number; null is passed only when that
        // text is empty.
        SetSOSNumberActivity.startForResult(this, SOS_NUMBER1, "SOS号码1", !TextUtils.isEmpty(tvSOS1.getText()) ? tvSOS1.getText().toString() : null);
        break;
      case R.id.sos2_config_layout:
        SetSOSNumberActivity.startForResult(this, SOS_NUMBER2, "SOS号码2", !TextUtils.isEmpty(tvSOS2.getText()) ? tvSOS2.getText().toString() : null);
        break;

      default:
        break;
    }
  }

  /**
   *  GPS上传周期选择弹开框
   */
  private void showGPSUploadPeriodPopWindow() {
    // The picker is given the row's current text as its initial selection.
    final SingleTextViewPicker picker = new SingleTextViewPicker(getActivity(), gpsUploadPeriodList, tvGPSUploadPeriod.getText().toString());
    picker.setMbuttonClickInterface(new SingleTextViewPicker.buttonClickInterface() {
      @Override
      public void submitClick(String pickText, int pos) {
        picker.dismiss();
        tvGPSUploadPeriod.setText(gpsUploadPeriodList.get(pos));
        // Strips 分钟 and multiplies by 60: position 2, "10分钟", becomes "600".
        int second=Integer.parseInt(gpsUploadPeriodList.get(pos).replace("分钟",""))*60;
        braceletCommandSet.setUploadTime(""+second);
      }
    });
    // Shown at the bottom of the activity's decor view.
    picker.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
  }

  /**
   *  心率上传周期选择弹开框
   */
  private void showHRUploadPeriodPopWindow() {
    final SingleTextViewPicker picker = new SingleTextViewPicker(getActivity(), hrUploadPeriodList, tvHRUploadPeriod.getText().toString());
    picker.setMbuttonClickInterface(new SingleTextViewPicker.buttonClickInterface() {
      @Override
      public void submitClick(String pickText, int pos) {
        picker.dismiss();
        tvHRUploadPeriod.setText(hrUploadPeriodList.get(pos));
        // Position 0 sends "0" for off; any other position is converted, e.g. "60分钟" becomes
        // "3600".
        if(pos==0){
          braceletCommandSet.setHeartRateTime("0");
        }else {
          int second=Integer.parseInt(hrUploadPeriodList.get(pos).replace("分钟",""))*60;
          braceletCommandSet.setHeartRateTime(""+second);
        }
      }
    });
    picker.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
  }

  /**
   * 查询设置情况
   */
  private void loadBraceletSet() {
    // Each callback dismisses this dialog, so it closes on both success and failure.
    showProgressDialog("处理中", null, null);
    RequestEntity entity = new RequestEntity();
    // The device id is appended as a query parameter; the headers come from a fresh RequestEntity
    // with default settings.
    String URL = Contants.APIURL.GET_LOADBRACELETSET.getUrl() + "?deviceId=" + deviceId;
    OkHttpUtils.get().url(URL).headers(entity.getHeader()).build().execute(new JsonCallBack<ResponseEntity<NewBraceletCommandSet>>() {
      @Override
      public void onError(Call call, Exception e, RequestCall requestCall) {
        dismissProgressDialog();
        // A transport failure only shows a toast; the rows keep their placeholders and
        // braceletCommandSet stays empty.
        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
      }
      @Override
      public void onResponse(ResponseEntity<NewBraceletCommandSet> response, RequestCall requestCall) {
        dismissProgressDialog();
        // Data is stored and rendered only when the response is OK; otherwise the server's message
        // is shown.
        if (response.isOK()) {
          curBraceletCommandSet = response.getRstData();
          initData();

        } else {
          ToastUtil.showLongToast(response.getErrorMsg());
        }
      }
    });
  }

  /**
   * 设置命令
   */
  private void setCommand() {
    // Posts braceletCommandSet as the request body; fields that were never set are left as the new
    // instance had them.
    showProgressDialog("处理中", null, null);
    RequestEntity entity = new RequestEntity();
    // Authentication and request data must be set before getHeader and getBody are called below,
    // since those build the request.
    entity.setAuthen(true);

    // Set at save time so every post targets this fragment's device.
    braceletCommandSet.setDeviceId(deviceId);

    entity.setReqData(braceletCommandSet);
    OkHttpUtils.postString().url(Contants.APIURL.POST_CREATEBRACELETSET.getUrl())
      .headers(entity.getHeader())
      .content(entity.getBody())
      .build()
      .execute(new JsonCallBack<ResponseEntity<String>>()  {
        @Override
        public void onError(Call call, Exception e, RequestCall requestCall) {
          dismissProgressDialog();
          ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
        }

        @Override
        public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
          dismissProgressDialog();
          // Success only shows a toast; curBraceletCommandSet is not reloaded, and the rows keep
          // showing the edited values.
          if (response.isOK()) {
            ToastUtil.showShortToast("设置成功");
          } else {
            ToastUtil.showLongToast(response.getErrorMsg());
          }
        }
      });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled editor returns no data, so it is skipped; any other result code is handled as a
    // success.
    if (resultCode == Activity.RESULT_CANCELED) {
      return;
    }

    switch (requestCode) {
      case ALARM_CLOCK1:
        // An empty or missing ALARM_CLOCK clears the row: grey 未设置, time and weekday strip hidden,
        // period text removed, and "" stored so the clock is sent empty.
        alarmClockStr1 = data.getStringExtra("ALARM_CLOCK");
        if (TextUtils.isEmpty(alarmClockStr1)) {
          tvAlarmClock1.setText("未设置");
          tvAlarmClock1.setTextColor(getResources().getColor(R.color.color_grey_999999));
          tvClockTime1.setVisibility(View.INVISIBLE);
          tvClockEveryDay1.setVisibility(View.GONE);
          layoutClockPeriod1.setVisibility(View.INVISIBLE);
          braceletCommandSet.getRemindClocks().setClock1("");
        } else {
          // A non-empty value without a dash updates the field but changes neither the row nor
          // braceletCommandSet.
          if (alarmClockStr1.contains("-")){
            setAlarmClockText(alarmClockStr1, tvClockTime1, tvAlarmClock1, tvClockEveryDay1, layoutClockPeriod1);
            braceletCommandSet.getRemindClocks().setClock1(alarmClockStr1);
          }
        }
        break;
      case ALARM_CLOCK2:
        alarmClockStr2 = data.getStringExtra("ALARM_CLOCK");
        if (TextUtils.isEmpty(alarmClockStr2)) {
          tvAlarmClock2.setText("未设置");
          tvAlarmClock2.setTextColor(getResources().getColor(R.color.color_grey_999999));
          tvClockTime2.setVisibility(View.INVISIBLE);
          tvClockEveryDay2.setVisibility(View.GONE);
          layoutClockPeriod2.setVisibility(View.INVISIBLE);
          braceletCommandSet.getRemindClocks().setClock2("");
        } else {
          if (alarmClockStr2.contains("-")){
            setAlarmClockText(alarmClockStr2, tvClockTime2, tvAlarmClock2, tvClockEveryDay2, layoutClockPeriod2);
            braceletCommandSet.getRemindClocks().setClock2(alarmClockStr2);
          }
        }
        break;
      case ALARM_CLOCK3:
        alarmClockStr3 = data.getStringExtra("ALARM_CLOCK");
        if (TextUtils.isEmpty(alarmClockStr3)) {
          tvAlarmClock3.setText("未设置");
          tvAlarmClock3.setTextColor(getResources().getColor(R.color.color_grey_999999));
          tvClockTime3.setVisibility(View.INVISIBLE);
          tvClockEveryDay3.setVisibility(View.GONE);
          layoutClockPeriod3.setVisibility(View.INVISIBLE);
          braceletCommandSet.getRemindClocks().setClock3("");
        } else {
          if (alarmClockStr3.contains("-")){
            setAlarmClockText(alarmClockStr3, tvClockTime3, tvAlarmClock3, tvClockEveryDay3, layoutClockPeriod3);
            braceletCommandSet.getRemindClocks().setClock3(alarmClockStr3);
          }
        }
        break;
      case SOS_NUMBER1:
        // A non-empty number is shown and stored; an empty one restores 未设置 on screen and stores
        // "" so the number is sent empty.
        String sosNumber1 = data.getStringExtra("SOS_DATA");
        if (!TextUtils.isEmpty(sosNumber1)) {
          tvSOS1.setText(sosNumber1);
          braceletCommandSet.getSOSMobiles().setMobile1(sosNumber1);
        } else {
          tvSOS1.setText("未设置");
          braceletCommandSet.getSOSMobiles().setMobile1("");
        }

        break;
      case SOS_NUMBER2:
        // Same handling as SOS number 1, applied to the second row and mobile2.
        String sosNumber2 = data.getStringExtra("SOS_DATA");
        if (!TextUtils.isEmpty(sosNumber2)) {
          tvSOS2.setText(sosNumber2);
          braceletCommandSet.getSOSMobiles().setMobile2(sosNumber2);
        } else {
          tvSOS2.setText("未设置");
          braceletCommandSet.getSOSMobiles().setMobile2("");
        }
        break;

      default:
        break;
    }
  }
}
