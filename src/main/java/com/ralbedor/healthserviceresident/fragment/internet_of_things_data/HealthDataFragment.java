/*
 * Shared page for one kind of device health data, where subclasses only supply the request type,
 * the item class and the chart fragment per tab. load() works out the date range for the current
 * tab and periodsBack, puts it on the label and posts the request, then hands the parsed list to
 * HealthDataManager.notifyHealthData. Selecting a tab resets periodsBack to zero, and onLoadMore
 * steps it one period back. A page registers itself as the manager's load-more listener only when
 * it becomes visible, so "more" acts on the page on screen.
 */
package com.ralbedor.healthserviceresident.fragment.internet_of_things_data;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.HealthDataManager;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.healthdata.ListPage;
import com.ralbedor.healthserviceresident.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

/**
 * 一项健康数据的页面：日、周、月三个图表页。取所选周期的数据交给图表页；
 * 图表页的“查看更多”往前翻一个周期
 */
public abstract class HealthDataFragment extends Fragment implements HealthDataManager.LoadMoreListener {
    /**
     * The order fixes the tab index that load() treats as day, week and month, and the length is
     * the page count.
     */
    private static final String[] TABS = {"日", "周", "月"};

    /**
     * Null until onCreateView runs; setUserVisibleHint checks this before calling load().
     */
    private CustomViewPager dateViewPager;
    private TextView tvDate;
    /** 往前翻的周期数，0 为本日、本周、本月 */
    private int periodsBack = 0;

    /** 接口中的数据类别 */
    protected abstract String type();

    protected abstract Class<?> dataClass();

    /** 第 tab 个图表页 */
    protected abstract Fragment chart(int tab);

    public CustomViewPager getDateViewPager() {
        return dateViewPager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_data, container, false);
        tvDate = view.findViewById(R.id.tv_date);
        dateViewPager = view.findViewById(R.id.viewpager);
        // FragmentPagerAdapter calls getItem only for tabs whose fragment is not yet in the child
        // manager, so chart() must build a new fragment for the given index.
        dateViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return chart(position);
            }

            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TABS[position];
            }
        });
        ((TabLayout) view.findViewById(R.id.sliding_tabs)).setupWithViewPager(dateViewPager);
        dateViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A new tab starts again from the current period instead of keeping how far the
                // previous tab had gone back.
                periodsBack = 0;
                load();
            }
        });
        // If the page is already visible when its view is built, it loads now; otherwise a later
        // visible hint does this.
        if (getUserVisibleHint()) {
            HealthDataManager.getInstance().setLoadMoreListener(this);
            load();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, and the null check keeps load() away from views
        // that do not exist yet.
        if (isVisibleToUser && dateViewPager != null) {
            HealthDataManager.getInstance().setLoadMoreListener(this);
            load();
        }
    }

    @Override
    public void onLoadMore() {
        // Moves one whole period back on the current tab, e.g. from this week to last week.
        periodsBack++;
        load();
    }

    /** 取所选周期（日、周、月往前 periodsBack 个）的数据 */
    private void load() {
        final int tab = dateViewPager.getCurrentItem();
        Calendar from = Calendar.getInstance();
        if (tab == 0) {
            // For a day, from keeps the current time of day, but only its yyyy-MM-dd part is sent.
            from.add(Calendar.DAY_OF_MONTH, -periodsBack);
        } else if (tab == 1) {
            // The week start comes from DateUtil as a string and is parsed back, then moved back 7
            // days for each period.
            from.setTime(DateUtil.stringToDateYYYYMMDD(DateUtil.getStartDayOfWeekString(new Date())));
            from.add(Calendar.DAY_OF_MONTH, -7 * periodsBack);
        } else {
            from.setTime(DateUtil.getStartDayOfMonth(new Date()));
            from.add(Calendar.MONTH, -periodsBack);
        }
        // to is one period after from. For example, tab 2 with periodsBack 1 in March gives from
        // as the first of February and to as the first of March.
        Calendar to = (Calendar) from.clone();
        to.add(tab == 0 ? Calendar.DAY_OF_MONTH : tab == 1 ? Calendar.WEEK_OF_YEAR : Calendar.MONTH, 1);
        final String start = DateUtil.DateToStrFormat(from.getTime(), "yyyy-MM-dd");
        final String end = DateUtil.DateToStrFormat(to.getTime(), "yyyy-MM-dd");
        // This label also identifies the request: onResponse drops a reply whose label no longer
        // matches the one on screen.
        final String period = tab == 0 ? start : start + " 至 " + DateUtil.getBackOrAddDate(to.getTime(), -1);
        tvDate.setText(period);

        ListPage listPage = new ListPage();
        listPage.setTestTimeFrom(start);
        listPage.setTestTimeTo(end);
        listPage.setUserId(UserSession.getInstance().getUserInfo().getUserId().intValue());
        RequestEntity<ListPage> entity = new RequestEntity<>();
        entity.setReqData(listPage);
        // The {type} placeholder in the endpoint takes the subclass's type(), and the header and
        // body come from the RequestEntity.
        OkHttpUtils.postString().url(Contants.APIURL.POST_DATAS_LISTHEALTHDATA.getUrl().replace("{type}", type()))
                .headers(entity.getHeader()).content(entity.getBody()).build()
                .execute(new JsonCallBack<ResponseEntity<ArrayList<JsonObject>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<ArrayList<JsonObject>> response, RequestCall requestCall) {
                        // 答复到达前已换了周期：只显示屏幕上那个周期的数据
                        if (!period.contentEquals(tvDate.getText())) {
                            return;
                        }
                        // On failure the server's error text is shown and nothing is passed to the
                        // manager.
                        if (!response.isOK()) {
                            ToastUtil.showLongToast(response.getErrorMsg());
                            return;
                        }
                        ArrayList<Object> data = new ArrayList<>();
                        Gson gson = new Gson();
                        // A null list counts as empty, and each JSON item is parsed into
                        // dataClass().
                        for (JsonObject item : response.getRstData() == null ? new ArrayList<JsonObject>() : response.getRstData()) {
                            data.add(gson.fromJson(item, dataClass()));
                        }
                        // An empty result is sent as null. Day charts format times as HH:mm, while
                        // week and month charts also show the date.
                        HealthDataManager.getInstance().notifyHealthData(dataClass(), data.isEmpty() ? null : data,
                                tab == 0 ? "HH:mm" : "MM-dd HH:mm");
                    }
                });
    }
}
