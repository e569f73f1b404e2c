/*
 * Lets the user edit one alarm and hands it back to the calling fragment as a single
 * dash-separated string. The caller passes a toolbar title and the current alarm string; onCreate
 * builds the hour and minute wheels and the switch, type and weekday rows, then initViewData
 * parses the string into them. Wheel moves keep pickedCalendar current through updateTime, weekday
 * taps toggle entries in list_period, and the type picker rewrites the type label. Save encodes
 * all of this back into clockStr, delete empties it, and ReturnCallBack finishes with the result;
 * back press cancels.
 */
package com.ralbedor.healthserviceresident.activity.smartbracelet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.adapter.DateNumericAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.vo.appointment.WeekDate;
import com.ralbedor.healthserviceresident.widget.popwindow.SingleTextViewPicker;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class SetAlarmClockActivity extends BaseCompatActivity implements MultiItemTypeAdapter.OnItemClickListener{

    private WheelView hour;
    private DateNumericAdapter hourAdapter;
    private WheelView min;
    private DateNumericAdapter minAdapter;
    /**
     * Weekday chips in display order Monday to Sunday; the adapter renders this same list, so it
     * is cleared and refilled in place rather than replaced.
     */
    private ArrayList<WeekDate> list_period = new ArrayList<>();
    private CommonAdapter adapter;
    private RecyclerView mRecyclerviewPeriod;
    private TextView tvClockType;
    private CheckBox cbClockSwitch;
    /**
     * Alarm in the form time-switch-type[-days], e.g. "07:30-1-3-0111110": switch is 1 on or 0
     * off, type is 1, 2 or 3, and days appear only for type 3.
     */
    private String clockStr;

    private String title = "";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private String cur_time;
    private int mCurHour = 0;
    private int mCurMin = 0;
    /**
     * Set by updateTime on every wheel change and once in initView, so processSave always has a
     * value to format.
     */
    private Calendar pickedCalendar = null;

    /**
     * The order matters: index 0, 1 and 2 map to type codes 1, 2 and 3 in both initViewData and
     * processSave, and the label text is compared against these entries when saving.
     */
    private ArrayList<String> clockTypeList = new ArrayList<>(Arrays.asList("一次", "每天","自定义"));


    /**
     * "data" carries the toolbar title and "data2" the stored alarm string; the result returns to
     * the fragment under the given request code.
     */
    public static void startForResult(Fragment fragment, int requestCode, String type,String data) {
        Intent intent = new Intent( fragment.getActivity(),SetAlarmClockActivity.class);
        intent.putExtra("data", type);
        intent.putExtra("data2", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_alarm_clock);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar,true);
        initView();
        initDateAdapter();
        initViewData();
    }

    private void initView() {
        hour = (WheelView) findViewById(R.id.hour);
        hour.setVisibleItems(3);
        min = (WheelView) findViewById(R.id.min);
        min.setVisibleItems(3);

        // set current time
        hourAdapter = new DateNumericAdapter(SetAlarmClockActivity.this, 0, 23, 0);
        hourAdapter.setDataType("");
        hour.setViewAdapter(hourAdapter);
        hour.setCurrentItem(mCurHour);

        minAdapter = new DateNumericAdapter(SetAlarmClockActivity.this, 0, 59, 0);
        minAdapter.setDataType("");
        min.setViewAdapter(minAdapter);
        min.setCurrentItem(mCurMin);

        // Listeners are attached only after the initial positions are set, and updateTime is then
        // called directly so pickedCalendar is filled even if the wheels never move.
        hour.addChangingListener(listener);
        min.addChangingListener(listener);

        updateTime(hour, min);

        // The three rows share one item layout, so each title and control is found inside its own
        // row container by the same inner ids.
        TextView tvClockSwitch=(TextView)findViewById(R.id.clock_switch_layout).findViewById(R.id.item_title);
        tvClockSwitch.setText("开关");
        cbClockSwitch=(CheckBox)findViewById(R.id.clock_switch_layout).findViewById(R.id.setting_item_toggle);

        TextView tvClockType=(TextView)findViewById(R.id.clock_type_layout).findViewById(R.id.item_title);
        tvClockType.setText("闹铃类型");
        this.tvClockType=(TextView)findViewById(R.id.clock_type_layout).findViewById(R.id.item_detail);
        // Defaults to the first type; initViewData overrides it when a stored alarm has a known
        // type code.
        this.tvClockType.setText(clockTypeList.get(0));

        TextView tvPeriodSet=(TextView)findViewById(R.id.period_set_layout).findViewById(R.id.item_title);
        tvPeriodSet.setText("时段周期");
        mRecyclerviewPeriod=(RecyclerView)findViewById(R.id.period_set_layout).findViewById(R.id.recyclerview_period);
    }

    private OnWheelChangedListener listener = new OnWheelChangedListener() {
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateTime(hour, min);
        }
    };

    private void initDateAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerviewPeriod.setLayoutManager(layoutManager);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(this, 5), getResources().getColor(R.color.transparent));
        recycleViewDivider.setDrawLastLine(false);
        mRecyclerviewPeriod.addItemDecoration(recycleViewDivider);
        // Each chip is redrawn from its WeekDate: checked shows a filled green box with white
        // text, unchecked an outlined box with green text.
        adapter=new CommonAdapter<WeekDate>(this,R.layout.listitem_week,list_period) {
            @Override
            protected void convert(ViewHolder holder, WeekDate weekDate, int position) {
                holder.setText(R.id.tv_week, weekDate.getWeek());
                if (weekDate.isChecked()) {
                    holder.setBackgroundRes(R.id.tv_week, R.drawable.rect_solid_and_stroke_green_corner_5dp);
                    holder.setTextColorRes(R.id.tv_week, R.color.white);
                } else {
                    holder.setBackgroundRes(R.id.tv_week, R.drawable.rect_stroke_green_corner_5dp);
                    holder.setTextColorRes(R.id.tv_week, R.color.color_green_2fc65e);
                }
            }
        };
        adapter.setOnItemClickListener(this);
        mRecyclerviewPeriod.setAdapter(adapter);
    }

    private void initViewData() {
        Intent intent = getIntent();
        if (null != intent){
            // The title and alarm string are read here, not in initView, so the wheels already
            // exist when the string is applied.
            title = intent.getStringExtra("data");
            clockStr = intent.getStringExtra("data2");
            toolbarTitle.setText(title);
        }

        // At least three dash parts are needed for time, switch and type; otherwise the screen
        // falls back to the current time with the switch left untouched.
        if (!TextUtils.isEmpty(clockStr)&&(clockStr.split("-").length>=3)){
            String[] arr=clockStr.split("-");
            if (arr.length >= 3){
                cur_time =arr[0];
                if(null != cur_time && cur_time.contains(":")){
                    String[] array = cur_time.split(":");
                    // Assumes an "HH:mm" prefix; "07:30" gives hour 7 and minute 30, which also
                    // serve directly as wheel indexes.
                    mCurHour = Integer.parseInt(array[0]);
                    mCurMin = Integer.parseInt(array[1]);
                    hour.setCurrentItem(mCurHour);
                    min.setCurrentItem(mCurMin);
                }
                // Only "1" turns the switch on; any other value leaves it off.
                cbClockSwitch.setChecked(arr[1].equals("1"));
                // Any type code other than 1, 2 or 3 leaves the label at its initView default and
                // the day list empty.
                if (arr[2].equals("1")){
                    tvClockType.setText(clockTypeList.get(0)); //一次
                    initDateData(false,null);
                }else if (arr[2].equals("2")){
                    tvClockType.setText(clockTypeList.get(1)); //每天
                    initDateData(false,null);
                }else if (arr[2].equals("3")){
                    tvClockType.setText(clockTypeList.get(2)); //自定义
                    // Type 3 expects a fourth part holding the seven-character day mask.
                    initDateData(true,arr[3]);
                }
            }
        } else {
            // Without a usable stored alarm, the wheels start at the current hour and minute taken
            // from the first two colon-separated fields.
            cur_time  = DateUtil.getNowDateHHmmssString();
            if(null != cur_time && cur_time.contains(":")){
                String[] array = cur_time.split(":");
                mCurHour = Integer.parseInt(array[0]);
                mCurMin = Integer.parseInt(array[1]);
                hour.setCurrentItem(mCurHour);
                min.setCurrentItem(mCurMin);
            }
            initDateData(false,null);
        }
    }

    /**
     *
     * @param hasData -是否有已保存的数据
     * @param data -已保存的数据周天
     */
    private void initDateData(boolean hasData,String data) {
        // Clearing first keeps the list at exactly seven entries however often this runs.
        list_period.clear();
        // Without stored days every chip starts unchecked.
        if (!hasData){
            WeekDate monday = new WeekDate();
            monday.setWeek("周一");
            monday.setChecked(false);
            list_period.add(monday);

            WeekDate tuesday = new WeekDate();
            tuesday.setWeek("周二");
            tuesday.setChecked(false);
            list_period.add(tuesday);

            WeekDate wednesday = new WeekDate();
            wednesday.setWeek("周三");
            wednesday.setChecked(false);
            list_period.add(wednesday);

            WeekDate thursday = new WeekDate();
            thursday.setWeek("周四");
            thursday.setChecked(false);
            list_period.add(thursday);

            WeekDate friday = new WeekDate();
            friday.setWeek("周五");
            friday.setChecked(false);
            list_period.add(friday);

            WeekDate Saturday = new WeekDate();
            Saturday.setWeek("周六");
            Saturday.setChecked(false);
            list_period.add(Saturday);

            WeekDate sunday = new WeekDate();
            sunday.setWeek("周日");
            sunday.setChecked(false);
            list_period.add(sunday);
        }else {
            //周日+周一至周六
            WeekDate monday = new WeekDate();
            // The mask starts with Sunday at index 0 and Monday to Saturday at 1 to 6, while the
            // list shows Monday first, so Sunday reads index 0 but is added last. data must hold
            // at least seven characters; any character other than '0' counts as checked.
            monday.setWeek("周一");
            monday.setChecked(data.charAt(1)=='0'? false:true);
            list_period.add(monday);

            WeekDate tuesday = new WeekDate();
            tuesday.setWeek("周二");
            tuesday.setChecked(data.charAt(2)=='0'? false:true);
            list_period.add(tuesday);

            WeekDate wednesday = new WeekDate();
            wednesday.setWeek("周三");
            wednesday.setChecked(data.charAt(3)=='0'? false:true);
            list_period.add(wednesday);

            WeekDate thursday = new WeekDate();
            thursday.setWeek("周四");
            thursday.setChecked(data.charAt(4)=='0'? false:true);
            list_period.add(thursday);

            WeekDate friday = new WeekDate();
            friday.setWeek("周五");
            friday.setChecked(data.charAt(5)=='0'? false:true);
            list_period.add(friday);

            WeekDate Saturday = new WeekDate();
            Saturday.setWeek("周六");
            Saturday.setChecked(data.charAt(6)=='0'? false:true);
            list_period.add(Saturday);

            WeekDate sunday = new WeekDate();
            sunday.setWeek("周日");
            sunday.setChecked(data.charAt(0)=='0'? false:true);
            list_period.add(sunday);
        }
        // Refreshes the chips after the list is rebuilt in place.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Flips one chip's checked state; the whole list is redrawn so the chip's colours follow.
        // The state is saved only when the type is custom.
        WeekDate weekDate = list_period.get(position);
        weekDate.setChecked(!weekDate.isChecked());
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        return false;
    }

    /**
     * Builds today's date with the wheel hour and minute; seconds stay at the current value, but
     * processSave formats only HH:mm.
     */
    private void updateTime(WheelView hour, WheelView min) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hour.getCurrentItem());
        cal.set(Calendar.MINUTE, min.getCurrentItem());
        String cur_time = hour.getCurrentItem()+":"+min.getCurrentItem();
        Date date=cal.getTime();
        pickedCalendar=cal;
    }

    @OnClick({R.id.clock_type_layout, R.id.btn_save, R.id.btn_delete})
    public void onClick(View view) {
        // Click routing for the type row and the two buttons wired in the binding class.
        switch (view.getId()) {
            case R.id.clock_type_layout:
                showClockTypePopWindow();
                break;
            case R.id.btn_save:
                processSave();
                break;
            case R.id.btn_delete:
                // An empty string makes ReturnCallBack send RESULT_OK with no ALARM_CLOCK extra.
                clockStr="";
                ReturnCallBack(Activity.RESULT_OK);
                break;
        }
    }

    /**
     * Builds clockStr part by part: "HH:mm" from pickedCalendar, then "-1" or "-0" for the switch,
     * then the type code, then for custom types the day mask. For example 7:30, switch on, once
     * gives "07:30-1-1".
     */
    private void processSave() {
        //保存到clockStr，先时间->开关->闹钟类型->自定义周几
        clockStr =  DateUtil.DateToStrFormat(pickedCalendar.getTime(),"HH:mm"); //16:44

        if (cbClockSwitch.isChecked()){
            //取出闹钟的开关：1开启 0关闭
            clockStr =clockStr + "-1";
        }else {
            //取出闹钟的开关：1开启 0关闭
            clockStr =clockStr + "-0";
        }

        // The type is known only from its label text, so the label must equal one of the
        // clockTypeList entries or no type code is appended.
        if (tvClockType.getText().toString().equals(clockTypeList.get(0))){ //一次
            clockStr =clockStr + "-1";
        }else if (tvClockType.getText().toString().equals(clockTypeList.get(1))){ //每天
            clockStr =clockStr + "-2";
        }else if (tvClockType.getText().toString().equals(clockTypeList.get(2))){ //自定义
            clockStr =clockStr + "-3";
            //自定义周期 周日至周六，默认：0000000
            char[] periodArr={'0','0','0','0','0','0','0'};
            // Each chip is placed by its label, not its list position; Monday to Friday checked
            // yields "0111110".
            for(WeekDate date :list_period){
                if (date.getWeek().equals("周一")){
                    periodArr[1]=date.isChecked()?'1':'0';
                }else if (date.getWeek().equals("周二")){
                    periodArr[2]=date.isChecked()?'1':'0';
                }else if (date.getWeek().equals("周三")){
                    periodArr[3]=date.isChecked()?'1':'0';
                }else if (date.getWeek().equals("周四")){
                    periodArr[4]=date.isChecked()?'1':'0';
                }else if (date.getWeek().equals("周五")){
                    periodArr[5]=date.isChecked()?'1':'0';
                }else if (date.getWeek().equals("周六")){
                    periodArr[6]=date.isChecked()?'1':'0';
                }else if (date.getWeek().equals("周日")){
                    periodArr[0]=date.isChecked()?'1':'0';
                }
            }
            String datestr=String.copyValueOf(periodArr);
            // All seven days checked is stored as type 2 with no mask, e.g. "07:30-1-3" becomes
            // "07:30-1-2"; the time part holds no dash, so only the type part is replaced.
            if (datestr.equals("1111111")){
                //全选时按每天保存
                clockStr =clockStr.replace("-3","-2");
            }else {
                //有一个不选也是自定义，附加自定义周期数据
                clockStr =clockStr + "-" +datestr;
            }
        }
        ReturnCallBack(Activity.RESULT_OK);
    }

    private void showClockTypePopWindow() {
            // The picker opens with the current label as its selection; the chosen position is
            // then mapped back to clockTypeList.
            SingleTextViewPicker picker=new SingleTextViewPicker(this, clockTypeList, tvClockType.getText().toString());
            picker.setMbuttonClickInterface(new SingleTextViewPicker.buttonClickInterface() {
                @Override
                public void submitClick(String selectDate,int position) {
                    picker.dismiss();
                    tvClockType.setText(clockTypeList.get(position));
                }
            });
            picker.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void ReturnCallBack(int resultCode) {
        Intent intent = new Intent();
        // The ALARM_CLOCK extra is added only for a non-cancelled result with a non-empty string,
        // so a delete returns OK without it.
        if( (resultCode!= Activity.RESULT_CANCELED) && !TextUtils.isEmpty(clockStr)){
            intent.putExtra("ALARM_CLOCK", clockStr);
        }
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back press returns RESULT_CANCELED with no extra, dropping unsaved edits.
        ReturnCallBack(Activity.RESULT_CANCELED);
    }
}
