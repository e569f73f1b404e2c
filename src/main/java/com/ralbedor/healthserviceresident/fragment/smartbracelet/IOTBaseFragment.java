/*
 * Abstract base for device data pages with day, week and month tabs, a latest-measurement summary
 * and pull-to-refresh. onCreateView inflates and binds the layout, then calls initChildFragment
 * and initView, which subclasses override to supply the three tab fragments and labels before
 * calling super. onActivityCreated fills the shared IOTDataParam with device and user IDs and
 * starts two loads. GetNewestData requests the latest reading, and setInitLineChart works out the
 * current tab's from/to range before calling GetPeriodData. Subclasses send the requests and pass
 * results to newestCallback and periodCallback. Period data is reversed and sent to
 * HealthDataManager together with the tab's time format.
 */
package com.ralbedor.healthserviceresident.fragment.smartbracelet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.smartbracelet.BraceletDeviceDetailActivity;
import com.ralbedor.healthserviceresident.adapter.MyFragmentPageAdapter;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.fragment.BasePagerFragment;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.HealthDataManager;
import com.ralbedor.healthserviceresident.utils.TabLayoutUtil;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.vo.smartbracelet.IOTDataParam;
import com.ralbedor.healthserviceresident.widget.popwindow.DatePicker;
import com.ralbedor.healthserviceresident.widget.popwindow.WeekPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;

/** 日/周/月 Tabs 的设备数据页面父类 **/
public abstract class IOTBaseFragment extends BasePagerFragment implements ViewPager.OnPageChangeListener
{
    /**
     * Bound views are filled by ButterKnife.bind in onCreateView and are usable only after that
     * call.
     */
    @BindView(R.id.item_time) TextView tv_recentMeasureTime;
    @BindView(R.id.sliding_tabs) TabLayout tabLayout;
    @BindView(R.id.viewpager) ViewPager viewPager;
    @BindView(R.id.item_date) TextView tv_chooseDate;
    @BindView(R.id.tv_value) TextView tv_value;
    @BindView(R.id.item_type) TextView tv_recentMeasureType;
    @BindView(R.id.no_data_layout) View no_data_layout;
    @BindView(R.id.empty_view) TextView tv_emptyMsg;
    @BindView(R.id.llty_hr_item) View llty_hr_item;
    @BindView(R.id.llty_bp_item) View llty_bp_item;
    @BindView(R.id.tv_highvalue) TextView tv_highvalue;
    @BindView(R.id.tv_lowvalue) TextView tv_lowvalue;
    @BindView(R.id.tv_unit) TextView tv_unit;
    @BindView(R.id.llty_data) View llty_data;
    /**
     * The root view of the inflated layout itself, kept for the refresh spinner and not bound by
     * ButterKnife.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Tab codes; onPageSelected maps pager positions 0, 1 and 2 to them.
     */
    private final static int TAB_DAY = 100;
    private final static int TAB_WEEK = 101;
    private final static int TAB_MONTH = 102;

    /**
     * Picked dates per tab as yyyy-MM-dd strings; null means today is used.
     */
    private String curDay = null;
    private String curWeek = null;
    private String curMonth = null;

    /**
     * Starts on week so that it matches viewPager.setCurrentItem(1) in initView.
     */
    private int curTab = TAB_WEEK;
    /**
     * Position of the last week picked, so that the week picker reopens on it.
     */
    private int curWeekItemIndex = 0;
    /**
     * Time label format sent with the period data; setInitLineChart sets it for each tab.
     */
    private String formatter = "MM-dd";
    /**
     * Range bounds written by setInitLineChart and read by GetPeriodData.
     */
    private String curFrom = "";
    private String curTo = "";
    private MyFragmentPageAdapter pagerAdapter;
    /**
     * LinkedHashMap keeps insertion order, so the tab titles appear as day, week, month.
     */
    private LinkedHashMap<String, Fragment> titleFragmentMap = new LinkedHashMap<String, Fragment>();
    /**
     * Both hooks rewrite count and from/to on this one object just before the subclass serialises
     * it; device, user, page and row are set once in onActivityCreated.
     */
    protected IOTDataParam iotDataParam = new IOTDataParam();
    /**
     * Subclasses must assign these before calling super.initChildFragment().
     */
    protected Fragment fragment1, fragment2, fragment3;
    private String deviceID = "";

    protected void initChildFragment()
    {
        // 标题顺序必须跟 fragments 的顺序一致

        titleFragmentMap.put("日", fragment1);
        titleFragmentMap.put("周",fragment2);
        titleFragmentMap.put("月", fragment3);

        // The adapter is built from the filled map, and initView attaches it to the pager;
        // initChildFragment must therefore run first.
        pagerAdapter = new MyFragmentPageAdapter(getChildFragmentManager(), titleFragmentMap);
    }
    protected void initView()
    {
        // Set up the ViewPager with the sections adapter.
        viewPager.setAdapter(pagerAdapter);

        // The pager opens on the week tab. The listener is added after this call, so
        // onPageSelected does not fire for this first selection.
        viewPager.setCurrentItem(1);
        viewPager.addOnPageChangeListener(this);
        tabLayout.setupWithViewPager(viewPager);

        // Posting delays the indicator adjustment until after setupWithViewPager has built the
        // tabs on the UI thread.
        tabLayout.post(new Runnable()
        {
            @Override
            public void run()
            {
                int paddingSize = 20;
                TabLayoutUtil.setUpIndicatorWidth(getContext(), tabLayout, paddingSize, paddingSize);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // A pull reloads both the latest reading and the current period; newestCallback
                // turns the spinner off again.
                swipeRefreshLayout.setRefreshing(true);
                GetNewestData();
                setInitLineChart();
            }
        });
    }

    /** 获取 最新一条数据 */
    protected void GetNewestData()
    {
        // Count 1 with an empty range; subclasses call super first and then post iotDataParam.
        iotDataParam.setCount(1);
        iotDataParam.setFrom("");
        iotDataParam.setTo("");
    }

    /** 获取 周期内数据 */
    protected void GetPeriodData()
    {
        // Count 0 with the range of the current tab, as computed by setInitLineChart.
        iotDataParam.setCount(0);
        iotDataParam.setFrom(curFrom);
        iotDataParam.setTo(curTo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        swipeRefreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.fragment_iotbase, container, false);
        // Views must be bound before initChildFragment and initView run, because subclass
        // overrides use them.
        ButterKnife.bind(this, swipeRefreshLayout);
        initChildFragment();
        initView();
        return swipeRefreshLayout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        // The device ID is read only when the host is BraceletDeviceDetailActivity; under any
        // other host it keeps its default.
        if (activity instanceof BraceletDeviceDetailActivity)
        {
            deviceID = ((BraceletDeviceDetailActivity) activity).getDeviceId_2();
        }

        UserInfo login_userInfo = UserSession.getInstance().getUserInfo();
        // With no logged-in user no parameters are set and no data is loaded.
        if (login_userInfo == null) return;

        iotDataParam.setDeviceId(deviceID);
        iotDataParam.setUid(login_userInfo.getUserId() + "");
        iotDataParam.setPage(0);
        iotDataParam.setRow(0);

        // GetNewestData runs first, then setInitLineChart sets up and requests the period for the
        // current tab.
        GetNewestData();
        setInitLineChart();
    }

    /**
     * One formatter shared by all instances; all calls shown here run on the UI thread.
     */
    private static SimpleDateFormat sf_yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd");

    @OnClick(R.id.item_date)
    public void onClick(View v)
    {
        int viewID = v.getId();
        if (viewID == R.id.item_date)
        {
            // The week tab uses the week picker; the day and month tabs share the date picker.
            if (curTab == TAB_WEEK)
            {
                showWeekPickerPopWindow();
            }
            else
            {
                showDatePickerPopWindow();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // Any other position leaves curTab unchanged. Every selection reloads the period data for
        // the tab.
        switch (position)
        {
            case 0:
                curTab = TAB_DAY;
                break;
            case 1:
                curTab = TAB_WEEK;
                break;
            case 2:
                curTab = TAB_MONTH;
                break;
        }

        setInitLineChart();
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    /** 日期月份选择 */
    private void showDatePickerPopWindow()
    {
        String curStrDate = null;
        if (curTab == TAB_MONTH)
        {
            // The month picker starts on the stored month or on today.
            curStrDate = curMonth == null ? DateUtil.getNowDateYYYYMMDDString() : curMonth;
        }
        else
        {
            curStrDate = curDay == null ? DateUtil.getNowDateYYYYMMDDString() : curDay;
        }

        final DatePicker picker = new DatePicker(getActivity(), curStrDate);

        if (curTab == TAB_MONTH)
        {
            // The day column is hidden for months. curMonth still stores a full yyyy-MM-dd date,
            // and setInitLineChart uses only its year and month.
            picker.setDayVisibility(false);
        }
        else
        {
            picker.setDayVisibility(true);
        }

        picker.setRightListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                picker.dismiss();
                // Restores the window background that the popup dimmed.
                picker.backgroundAlpha(1f);
                if (curTab == TAB_MONTH)
                {
                    curMonth = sf_yyyyMMdd.format(picker.getPickedCalendar().getTime());
                }
                else
                {
                    curDay = sf_yyyyMMdd.format(picker.getPickedCalendar().getTime());
                }

                setInitLineChart();
            }
        });
        picker.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 周选择器
     */
    private void showWeekPickerPopWindow()
    {
        final WeekPicker picker = new WeekPicker(getActivity(),curWeekItemIndex);
        picker.setSubmitListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                picker.dismiss();
                picker.backgroundAlpha(1f);
                // Keeps the part before "——" and turns dots into dashes, so an interval shown as
                // yyyy.MM.dd——yyyy.MM.dd becomes its start date in yyyy-MM-dd form.
                String weekInterval = picker.getWeekInterval().trim().split("——")[0].replace(".", "-");
                curWeek = weekInterval;
                // Stores the picked position so that the next week picker opens on the same week.
                curWeekItemIndex = picker.getCurrentItem();
                setInitLineChart();
            }
        });

        picker.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /** 初始化 数据 请求参数 */
    private void setInitLineChart()
    {
        String curRequestDate = "";

        // 参数封装
        switch (curTab)
        {
            case TAB_DAY:
                // Day tab: curFrom is the date itself and curTo comes from
                // DateUtil.getBackOrAddDate on that date with 1.
                curRequestDate = curDay == null ? sf_yyyyMMdd.format(new Date()) : curDay;
                Date cd = DateUtil.stringToDateYYYYMMDD(curRequestDate);
                formatter = "HH:mm";

                curFrom = curRequestDate;
                curTo = DateUtil.getBackOrAddDate(cd, 1);
                break;
            case TAB_WEEK:
                curRequestDate = curWeek == null ? sf_yyyyMMdd.format(new Date()) : curWeek;
                Date weekTime = DateUtil.stringToDateYYYYMMDD(curRequestDate);
                formatter = "MM-dd HH:mm";

                // Week tab: the range starts at the DateUtil week start, and the label is built
                // here as start-end with dots, because the label code after the switch handles
                // only day and month.
                String startWeekDate = DateUtil.getStartDayOfWeekString(weekTime);
                this.curFrom = startWeekDate;
                tv_chooseDate.setText(startWeekDate.replace("-", ".") + "-" + DateUtil.getLastDayOfWeek(weekTime).replace("-", "."));
                // curTo is DateUtil.getBackOrAddDate with 1 applied to the week's last day,
                // following the same pattern as the day tab.
                curTo = DateUtil.getBackOrAddDate(DateUtil.stringToDateYYYYMMDD(DateUtil.getLastDayOfWeek(weekTime)), 1);
                break;
            case TAB_MONTH:
                curRequestDate = curMonth == null ? sf_yyyyMMdd.format(new Date()) : curMonth;
                Date monthTime = DateUtil.stringToDateYYYYMMDD(curRequestDate);
                formatter = "MM-dd HH:mm";

                // Month tab: the range runs from the first day of the month to the first day of
                // the next month.
                this.curFrom = sf_yyyyMMdd.format(DateUtil.getStartDayOfMonth(monthTime));
                curTo = sf_yyyyMMdd.format(DateUtil.getStartDayOfNextMonth(monthTime));
                break;
        }

        // curRequestDate is yyyy-MM-dd, so the parts are year, month and day; the day tab label
        // uses all three and the month tab label uses the first two.
        String[] staticsTimeUnits = curRequestDate.split("-");
        if (curTab == TAB_MONTH)
        {
            String chooseDate = staticsTimeUnits[0] + "年" + staticsTimeUnits[1] + "月";
            tv_chooseDate.setText(chooseDate);
        }
        else if (curTab == TAB_DAY)
        {
            String chooseDate = staticsTimeUnits[0] + "年" + staticsTimeUnits[1] + "月" + staticsTimeUnits[2] + "日";
            tv_chooseDate.setText(chooseDate);
        }

        // The dialog stays up until periodCallback dismisses it, including on a failed request.
        showProgressDialog("加载中...", null, null);

        // 请求周期数据
        GetPeriodData();
    }

    /** 获取最新数据 回调 */
    protected void newestCallback(ArrayList mData)
    {
        // The spinner is stopped on every outcome, including null.
        swipeRefreshLayout.setRefreshing(false);
        // Null only resets the summary values and leaves both layouts as they were. An empty list
        // shows the no-data layout, and a non-empty list shows its first element.
        if (mData == null)
        {
            updateRecentMeasureResult(null);
        }
        else
        {
            if (mData.size() == 0)
            {
                llty_data.setVisibility(View.GONE);
                no_data_layout.setVisibility(View.VISIBLE);
            }
            else
            {
                llty_data.setVisibility(View.VISIBLE);
                no_data_layout.setVisibility(View.GONE);
                updateRecentMeasureResult(mData.get(0));
            }
        }
    }

    protected abstract void updateRecentMeasureResult(Object mData);

    // 获取周期数据回调
    protected void periodCallback(ArrayList mData)
    {
        // Dismisses the dialog opened in setInitLineChart.
        dismissProgressDialog();

        // Null and empty lists are both sent as null, so the charts receive one no-data signal.
        if (mData == null || mData.size() == 0)
        {
            HealthDataManager.getInstance().notifyIOTInfo(null,formatter);
        }
        else
        {
            // formatter is read when the response arrives, so it belongs to the tab that is
            // current at that moment.
            HealthDataManager.getInstance().notifyIOTInfo(FormatData(mData),formatter);
        }
    }

    /** 格式化 数据，默认将列表倒序 */
    protected ArrayList FormatData(ArrayList datas)
    {
        // 倒序
        Collections.reverse(datas);
        // The reversal above changes the argument in place, so the list returned is the same
        // object; subclasses may override this to reshape the data.
        return datas;
    }
}
