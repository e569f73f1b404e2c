/*
 * Tests the smart-bracelet detail screen under Robolectric by driving the app as a user would,
 * through AppDriver, against a backend whose device JSON the tests read and edit. setUp opens the
 * bracelet module from the main screen, waits for the bracelet list to load, taps the bracelet
 * named 爸爸的手环, and keeps its detail activity and ViewPager; tearDown stops the backend. Each test
 * turns to one page or opens one screen, acts on it, then waits until the UI or the stored device
 * state shows the result. The page indexes used are 0 for pressure, 3 for the track, 4 for
 * settings and 5 for commands.
 */
package com.ralbedor.healthserviceresident;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;

import com.amap.api.maps.TextureMapView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.netease.nim.demo.main.activity.MainActivity;
import com.ralbedor.healthserviceresident.activity.smartbracelet.BraceletDeviceDetailActivity;
import com.ralbedor.healthserviceresident.activity.smartbracelet.FindLocationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 智能手环详情：测量数据和折线图、轨迹、定位、设置（SOS 号码）、指令
 */
@RunWith(RobolectricTestRunner.class)
public class BraceletTest {
    /**
     * Gives access to the screens and the backend; created anew for each test in setUp.
     */
    private AppDriver app;
    private BraceletDeviceDetailActivity detail;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        MainActivity main = app.mainScreen();
        AppDriver.click(AppDriver.module(main.getWindow().getDecorView(), "智能手环"));
        // app.next(main) returns the activity launched from main, here the bracelet list.
        Activity bracelets = app.next(main);
        // The list fills only after the reply arrives, so tapping before this wait would find no
        // row.
        app.waitFor(() -> AppDriver.texts(bracelets.getWindow().getDecorView()).contains("[爸爸的手环]"));
        AppDriver.tap(bracelets.findViewById(R.id.btDevice_listView), "爸爸的手环");
        // The tapped row opens the detail activity; the cast fails if any other screen was
        // started.
        detail = (BraceletDeviceDetailActivity) app.next(bracelets);
        pager = detail.findViewById(R.id.pager);
    }

    @After
    public void tearDown() {
        app.backend.stop();
    }

    /** 翻到第 index 页，返回它的视图 */
    private View page(int index) throws Exception {
        // 直接翻到这一页（滑动翻页要靠绘制推进，测试里不绘制）
        pager.setCurrentItem(index, false);
        // Lets the page switch and its fragment transactions run before the fragments are
        // searched.
        app.advance(100);
        // getItem may build a new instance, so only its class is used, to find the attached
        // fragment that has a view.
        Fragment shown = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == shown.getClass()) {
                return f.getView();
            }
        }
        // No attached fragment of that class exists, so the page was never created.
        throw new AssertionError("no page " + index);
    }

    private JsonObject device() {
        // First bracelet of account 13800000001; changes made to this object alter what the app
        // receives, as the location test relies on.
        return app.backend.bracelets("13800000001").get(0).getAsJsonObject();
    }

    /** 设置页读到设置后，点开 rowId 那一行的编辑页 */
    private Activity editSetting(View settings, int rowId) throws Exception {
        // 13800000002 is the stored SOS mobile1, so its appearance shows the settings have loaded
        // before the editor opens.
        app.waitFor(() -> AppDriver.texts(settings).contains("[13800000002]"));
        AppDriver.click(settings.findViewById(rowId));
        return app.next(detail);
    }

    /** 编辑页的结果交回设置页，再在设置页保存到手环 */
    private void saveSetting(View settings, Activity editor) {
        // Hands the editor's RESULT_OK intent to the detail activity as the answer to the request
        // that launched the editor.
        Shadows.shadowOf(detail).receiveResult(editor.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(editor).getResultIntent());
        // This save on the settings page is what sends the values to the backend device.
        AppDriver.click(settings.findViewById(R.id.btn_save));
    }

    @Test
    public void pressurePageShowsTheNewestReadingAndTheWeekChart() throws Exception {
        View pressure = page(0);
        // 152 is the newest reading; waiting for it shows the page's data has arrived.
        app.waitFor(() -> AppDriver.texts(pressure).contains("152"));
        LineChart chart = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            // Only the pressure page's child fragments are searched, and the visible one holds the
            // week chart.
            for (Fragment child : f.getView() == pressure ? f.getChildFragmentManager().getFragments() : new java.util.ArrayList<Fragment>()) {
                if (child.getUserVisibleHint()) {
                    chart = child.getView().findViewById(R.id.chart);
                }
            }
        }
        // Copied to an effectively final local so the lambdas below can use it.
        LineChart weekChart = chart;
        app.waitFor(() -> weekChart.getData() != null);
        // The chart has two data sets, and the first holds the two readings, oldest first.
        assertEquals(2, weekChart.getData().getDataSetCount());
        // 新的在右：先 128，后 152
        assertEquals(128f, weekChart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01);
        assertEquals(152f, weekChart.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.01);
    }

    @Test
    public void trackOfTodayIsDrawnOnTheMap() throws Exception {
        // Page 3 is the track page; its map should get one polyline built from today's points.
        View track = page(3);
        com.amap.api.maps.AMap map = ((TextureMapView) track.findViewById(R.id.bmapView)).getMap();
        app.waitFor(() -> map.getPolylines().size() == 1);
        // Three points on the line, and two markers on the map.
        assertEquals(3, map.getPolylines().get(0).getPoints().size());
        assertEquals(2, map.getMapScreenMarkers().size());
        // 起点是今天最早的点
        assertEquals(31.568, map.getMapScreenMarkers().get(0).getPosition().latitude, 0.0001);
    }

    @Test
    public void locationIsShownAfterTheCommandIsSent() throws Exception {
        // tv_save on the detail screen opens the find-location screen.
        AppDriver.click(detail.findViewById(R.id.tv_save));
        FindLocationActivity find = (FindLocationActivity) app.next(detail);
        // 命令没发出去时按钮恢复，可以再发
        String code = device().get("deviceCode").getAsString();
        // An unknown code makes the backend answer 设备不存在, so the failure path is checked first.
        device().addProperty("deviceCode", "unbound");
        AppDriver.click(find.findViewById(R.id.btn_operation));
        // Submitting the confirm popup sends the command.
        AppDriver.click(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_submit));
        app.waitFor(() -> "设备不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(find.findViewById(R.id.btn_operation).isClickable());
        // Restores the real code so the second attempt succeeds.
        device().addProperty("deviceCode", code);
        AppDriver.click(find.findViewById(R.id.btn_operation));
        PopupWindow confirm = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.click(confirm.getContentView().findViewById(R.id.tv_submit));
        // The backend records each received command; CR is the one sent from this screen.
        app.waitFor(() -> device().getAsJsonArray("commands").size() == 1);
        assertEquals("CR", device().getAsJsonArray("commands").get(0).getAsString());
        // Once the command is accepted, a new popup replaces the confirm dialog; tv_sure closes
        // it, and the location then appears.
        app.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != confirm);
        PopupWindow sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.click(sent.getContentView().findViewById(R.id.tv_sure));
        com.amap.api.maps.AMap map = ((TextureMapView) find.findViewById(R.id.bmapView)).getMap();
        app.waitFor(() -> map.getMapScreenMarkers().size() == 1);
        // 31.575 is the device's latest position, distinct from the track's start at 31.568.
        assertEquals(31.575, map.getMapScreenMarkers().get(0).getPosition().latitude, 0.0001);
    }

    @Test
    public void sosNumberIsSavedToTheBracelet() throws Exception {
        View settings = page(4);
        Activity sos = editSetting(settings, R.id.sos2_config_layout);
        // Four digits fail the phone check, so the editor stays open and shows a toast.
        AppDriver.type(sos.getWindow().getDecorView(), R.id.et_phone, "1234");
        AppDriver.click(sos.findViewById(R.id.btn_save));
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        AppDriver.type(sos.getWindow().getDecorView(), R.id.et_phone, "13900000009");
        AppDriver.click(sos.findViewById(R.id.btn_save));
        // Passes the valid number back and saves it from the settings page.
        saveSetting(settings, sos);
        app.waitFor(() -> "13900000009".equals(device().getAsJsonObject("set").getAsJsonObject("SOSMobiles").get("mobile2").getAsString()));
        // mobile1 keeps its stored value, so only the edited slot changes.
        assertEquals("13800000002", device().getAsJsonObject("set").getAsJsonObject("SOSMobiles").get("mobile1").getAsString());
        // 设置页不送上传间隔：保存后仍是原来的
        assertEquals("600", device().getAsJsonObject("set").get("uploadTime").getAsString());
    }

    @Test
    public void alarmClockIsSetOnTheWheelsForChosenDays() throws Exception {
        View settings = page(4);
        Activity clock = editSetting(settings, R.id.alarmclock1_config_layout);
        // 时、分滚轮各显示当前项附近的三行，点哪一行就选哪一行
        android.view.ViewGroup hours = clock.findViewById(R.id.hour);
        android.view.ViewGroup minutes = clock.findViewById(R.id.min);
        // Each wheel shows three rows around its current item.
        assertEquals(3, hours.getChildCount());
        // Texts are read before the clicks so that the expected value matches the chosen rows.
        String hour = ((android.widget.TextView) hours.getChildAt(0)).getText().toString();
        String minute = ((android.widget.TextView) minutes.getChildAt(2)).getText().toString();
        AppDriver.click(hours.getChildAt(0));
        AppDriver.click(minutes.getChildAt(2));
        // Flips the alarm's on/off switch.
        AppDriver.click(clock.findViewById(R.id.setting_item_toggle));
        // 闹铃类型选“自定义”，再点周一和周日
        AppDriver.click(clock.findViewById(R.id.clock_type_layout));
        View picker = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppDriver.tap(picker, "自定义");
        AppDriver.click(picker.findViewById(R.id.submit));
        AppDriver.tap(clock.getWindow().getDecorView(), "周一");
        AppDriver.tap(clock.getWindow().getDecorView(), "周日");
        AppDriver.click(clock.findViewById(R.id.btn_save));
        saveSetting(settings, clock);
        // E.g. hour 7 and minute 5 give 07:05-1-3-1100000; the rest of the string is compared as
        // it stands.
        String expected = String.format("%02d:%02d-1-3-1100000", Integer.parseInt(hour), Integer.parseInt(minute));
        app.waitFor(() -> expected.equals(device().getAsJsonObject("set").getAsJsonObject("remindClocks").get("clock1").getAsString()));
        // 再打开设置页、没等读到设置就离开：带闹钟的答复到时不闪退
        ActivityController<BraceletDeviceDetailActivity> again = Robolectric.buildActivity(BraceletDeviceDetailActivity.class, detail.getIntent()).setup();
        ((ViewPager) again.get().findViewById(R.id.pager)).setCurrentItem(4, false);
        // Destroyed right after turning to page 4, before the settings reply can arrive.
        again.pause().stop().destroy();
        // Runs the pending network replies, so the test fails if handling the late reply throws.
        app.idleNetwork();
    }

    @Test
    public void findDeviceCommandIsSent() throws Exception {
        // Page 5 holds the commands; item_detail in the find-device row opens a confirm popup.
        View commands = page(5);
        AppDriver.click(commands.findViewById(R.id.find_device_layout).findViewById(R.id.item_detail));
        AppDriver.click(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_submit));
        app.waitFor(() -> device().getAsJsonArray("commands").size() == 1);
        // FIND is the only command recorded.
        assertEquals("FIND", device().getAsJsonArray("commands").get(0).getAsString());
    }
}
