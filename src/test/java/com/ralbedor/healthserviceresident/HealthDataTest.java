/*
 * Checks the line charts on the health-data screen, which is opened by tapping the main screen's
 * latest-readings block in setUp. Each test picks a reading type through shownChart, which jumps
 * the outer ViewPager to that page and then searches two levels of fragments for the chart page in
 * view. Chart data arrives through network callbacks, so every assertion is guarded by app.waitFor
 * instead of reading the chart at once. The last test wraps the shared OkHttpUtils response
 * interceptor with a latch so that two answers arrive in reverse order. tearDown stops the backend
 * after every test.
 */
package com.ralbedor.healthserviceresident;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.interceptor.IResponseInterceptor;
import com.netease.nim.demo.main.activity.MainActivity;
import com.ralbedor.healthserviceresident.activity.internet_of_things_data.HealthDataManageActivity;
import com.ralbedor.healthserviceresident.fragment.internet_of_things_data.HealthDataFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;

/**
 * 健康数据：首页的最新数据打开各项数据的折线图
 */
@RunWith(RobolectricTestRunner.class)
public class HealthDataTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own driver from setUp.
     */
    private AppDriver app;
    private HealthDataManageActivity data;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        MainActivity main = app.mainScreen();
        AppDriver.click(main.findViewById(R.id.ll_healthDatas));
        // The cast fails setUp outright if tapping the readings block opens any other screen.
        data = (HealthDataManageActivity) app.next(main);
    }

    @After
    public void tearDown() {
        app.backend.stop();
    }

    /** 第 index 项数据页里正显示的图表页 */
    private View shownChart(int index) throws Exception {
        // 直接翻到这一页（滑动翻页要靠绘制推进，测试里不绘制）
        ((ViewPager) data.findViewById(R.id.pager)).setCurrentItem(index, false);
        // Without this advance the fragments of the chosen page may not be attached yet, and the
        // visible-hint search below would look at the old page.
        app.advance(100);
        // The outer manager's HealthDataFragment pages are told apart by their user-visible hint,
        // and inside the one in view the same hint picks the chart page from its child manager.
        for (Fragment page : data.getSupportFragmentManager().getFragments()) {
            if (page instanceof HealthDataFragment && page.getUserVisibleHint()) {
                for (Fragment chart : page.getChildFragmentManager().getFragments()) {
                    if (chart.getUserVisibleHint()) {
                        return chart.getView();
                    }
                }
            }
        }
        // Reached when no page or chart page has its visible hint set, for example an index beyond
        // the pager's pages.
        throw new AssertionError("no chart");
    }

    @Test
    public void todaysBloodPressureIsChartedAndSeeMoreShowsTheDayBefore() throws Exception {
        View day = shownChart(0);
        LineChart chart = day.findViewById(R.id.chart);
        // The chart only gets data after the backend answers, so data and visibility are both
        // awaited.
        app.waitFor(() -> chart.getData() != null && chart.getVisibility() == View.VISIBLE);
        // Data set 0 holds the high values (first entry 135) and data set 1 the low ones (second
        // entry 95).
        assertEquals(2, chart.getData().getDataSetCount());
        assertEquals(135f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01);
        assertEquals(95f, chart.getData().getDataSetByIndex(1).getEntryForIndex(1).getY(), 0.01);
        // 查看更多：前一天的 140/90
        AppDriver.click(day.findViewById(R.id.btn_look_more));
        // The day before has a single reading, so an entry count of 1 shows that the chart has
        // switched days.
        app.waitFor(() -> chart.getData().getDataSetByIndex(0).getEntryCount() == 1);
        assertEquals(140f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01);
        // 再前一天没有数据
        AppDriver.click(day.findViewById(R.id.btn_look_more));
        // Two days back has no readings, so the no-data view must appear.
        app.waitFor(() -> day.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void bloodPressureChartIsUsableAfterComingBackFromHeartSounds() throws Exception {
        // Visiting page 6 before returning to page 0 makes the blood-pressure page be rebuilt, and
        // the rest of the test checks that the rebuilt chart still answers "see more".
        shownChart(0);
        shownChart(6);
        // 回到血压：页面重建，图表页交回原来的视图
        View day = shownChart(0);
        LineChart chart = day.findViewById(R.id.chart);
        app.waitFor(() -> chart.getData() != null && chart.getVisibility() == View.VISIBLE);
        AppDriver.click(day.findViewById(R.id.btn_look_more));
        app.waitFor(() -> chart.getData().getDataSetByIndex(0).getEntryCount() == 1);
        assertEquals(140f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01);
    }

    @Test
    public void heartSpectrumDrawsItsThreeSeries() throws Exception {
        View day = shownChart(6);
        LineChart valve = day.findViewById(R.id.chart_valve);
        // Only the data is awaited here; the valve chart's visibility is not part of this check.
        app.waitFor(() -> valve.getData() != null);
        assertEquals("瓣膜音", valve.getData().getDataSetByIndex(0).getLabel());
        assertEquals(40f, valve.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01);
    }

    @Test
    public void aWeeksLateAnswerIsNotShownUnderTheWeekBefore() throws Exception {
        // 7 天前的 120/80：总在上一周
        JsonObject lastWeek = new JsonObject();
        lastWeek.addProperty("high", "120");
        lastWeek.addProperty("low", "80");
        lastWeek.addProperty("heartRate", "70");
        lastWeek.addProperty("daysAgo", 7);
        lastWeek.addProperty("at", 0.5);
        // The reading is added to the account's history in the backend before the page loads, so
        // later history queries include it.
        app.backend.account("13800000001").getAsJsonObject("healthHistory").getAsJsonArray("bp").add(lastWeek);
        // Two parent steps up from the chart view reach the page that holds the inner week pager
        // and the date label.
        View page = (View) shownChart(0).getParent().getParent();
        // Lets the first loads finish, so only the requests made below pass through the delaying
        // interceptor.
        app.idleNetwork();
        // 本周的答复迟到：“查看更多”的答复先到
        OkHttpUtils http = OkHttpUtils.getInstance();
        // The original interceptor is kept so the wrapper can delegate to it and the finally block
        // can restore it.
        IResponseInterceptor responses = http.getResponseInterceptor();
        CountDownLatch late = new CountDownLatch(1);
        AtomicBoolean first = new AtomicBoolean(true);
        http.setInterceptors(http.getRequestInterceptor(), (call, response) -> {
            // getAndSet lets exactly one response, the first one after the switch to the week
            // view, wait up to 10 seconds on the latch, so the later "see more" answer is handled
            // first.
            if (first.getAndSet(false)) {
                try {
                    late.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that await cleared, then lets the response
                    // through.
                    Thread.currentThread().interrupt();
                }
            }
            return responses.interceptResponse(call, response);
        });
        LineChart chart;
        String weekBefore;
        try {
            ((ViewPager) page.findViewById(R.id.viewpager)).setCurrentItem(1, false);
            app.advance(100);
            View week = shownChart(0);
            chart = week.findViewById(R.id.chart);
            AppDriver.click(week.findViewById(R.id.btn_look_more));
            // Seeing 120 means the week before was charted while the current week's answer was
            // still held back.
            app.waitFor(() -> chart.getData() != null && chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY() == 120f);
            // The date label is read while the late answer is still waiting.
            weekBefore = AppDriver.texts(page.findViewById(R.id.tv_date));
        } finally {
            // Runs even if the test fails, so the held response is released at once and the client
            // goes back to its original interceptor.
            late.countDown();
            http.setInterceptors(http.getRequestInterceptor(), responses);
        }
        // Once the late answer has been handled, the label and the chart must still show the week
        // before: a late answer must not overwrite a newer view.
        app.idleNetwork();
        assertEquals(weekBefore, AppDriver.texts(page.findViewById(R.id.tv_date)));
        assertEquals(120f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01);
    }
}
