/*
 * Tests the Bluetooth headband feature under Robolectric. Fake nearby devices are set on
 * CIMSmartManager, and the device list is opened from the home module. A device row is tapped to
 * connect or disconnect it, and the home screen is paused and resumed so it reads the connection
 * again. The home tile is checked after a long clock advance, and so is the BluetoothDataManage
 * singleton, whose state lives for the whole process. tearDown empties the fake device list and
 * lets pending requests finish, so neither leaks into the next test.
 */
package com.ralbedor.healthserviceresident;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.cim.smart.library.CIMSmartManager;
import com.cim.smart.library.bean.HbUpdate;
import com.cim.smart.library.info.CIMDevice;
import com.netease.nim.demo.main.activity.MainActivity;
import com.ralbedor.healthserviceresident.activity.BluetoothDeviceListActivity;
import com.ralbedor.healthserviceresident.utils.BluetoothDataManage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 蓝牙头戴：首页模块中扫描、连接，读数显示在首页的头戴栏，从栏上断开
 */
@RunWith(RobolectricTestRunner.class)
public class HeadbandTest {
    private AppDriver app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        main = app.mainScreen();
    }

    @After
    public void tearDown() throws Exception {
        // The nearby-device list is static. Calling with no devices clears it, so the next test
        // scans only what it sets itself.
        CIMSmartManager.setNearbyDevices();
        // 回到首页时它重新加载：等这些请求答复，回调不落到下一个测试
        app.idleNetwork();
        app.backend.stop();
    }

    private static String screen(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    private BluetoothDeviceListActivity openList() {
        AppDriver.click(AppDriver.module(main.getWindow().getDecorView(), "蓝牙头戴"));
        // The clock is advanced after opening so that the scan results are already listed when the
        // caller reads the screen.
        BluetoothDeviceListActivity list = (BluetoothDeviceListActivity) app.next(main);
        app.advance(100);
        return list;
    }

    /** 从设备页回到首页：首页重新读设置 */
    private void backHome(BluetoothDeviceListActivity list) {
        list.finish();
        android.app.Instrumentation instrumentation = new android.app.Instrumentation();
        // The device screen is finished, but nothing resumes the home activity here on its own.
        // The pause and resume calls make it reload the connection and notice settings.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        app.advance(100);
    }

    @Test
    public void connectedHeadbandsReadingsShowOnTheHomeTileUntilDisconnected() throws Exception {
        CIMDevice first = new CIMDevice("头戴A", "AA:00:00:00:00:01");
        first.setConventionalData(new HbUpdate.HbConventionalData(1, "36.6", 1, "72", "98", "16"));
        // A device with a null name is listed as "unknown", after the named one and in the order
        // given.
        CIMSmartManager.setNearbyDevices(first, new CIMDevice(null, "AA:00:00:00:00:02"));
        BluetoothDeviceListActivity list = openList();
        assertTrue(screen(list), screen(list).contains("[头戴A] [AA:00:00:00:00:01] [未连接] [unknown] [AA:00:00:00:00:02] [未连接]"));

        // One tap turns the worn-data notice on. Without it the home tile stays hidden, as
        // withTheNoticeOffNoTileShows shows.
        AppDriver.click(list.findViewById(R.id.cb_exit_notice));
        AppDriver.clickRow((ListView) list.findViewById(R.id.lv_devices), 0);
        app.waitFor(() -> screen(list).contains("[头戴A] [AA:00:00:00:00:01] [已连接]"));
        backHome(list);
        View tile = main.findViewById(R.id.ll_blue_tooth_datas);
        // The tile is filled from the connected device's data after a delay. The 9000 ms advance
        // lets that update run before the tile is checked.
        app.advance(9000);
        assertEquals(View.VISIBLE, tile.getVisibility());
        // Each value from the HbConventionalData of the first device appears here with its unit:
        // 36.6 as the temperature, 72 as the heart rate, 98 as the oxygen level and 16 as the
        // respiration rate.
        assertTrue(AppDriver.texts(tile), AppDriver.texts(tile).contains("体温：36.6℃，稳态；心率：72次/分；血氧：98%；呼吸率：16次/分"));

        // 首页的关闭图标：断开
        AppDriver.click(main.findViewById(R.id.iv_close));
        // The close icon asks for confirmation in a popup. Only its submit button disconnects the
        // device, hides the tile and clears the singleton's current device.
        AppDriver.click(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_submit));
        app.advance(9000);
        assertEquals(View.GONE, tile.getVisibility());
        assertNull(BluetoothDataManage.getInstance().curScanDevice);
    }

    @Test
    public void withTheNoticeOffNoTileShows() throws Exception {
        CIMDevice headband = new CIMDevice("头戴A", "AA:00:00:00:00:01");
        headband.setConventionalData(new HbUpdate.HbConventionalData(1, "36.6", 1, "72", "98", "16"));
        CIMSmartManager.setNearbyDevices(headband);
        BluetoothDeviceListActivity list = openList();
        // 打开又关上佩戴数据提示
        AppDriver.click(list.findViewById(R.id.cb_exit_notice));
        // A second tap turns the notice off again. The setting is stored as the string "关闭" under
        // key_device_exitnotice.
        AppDriver.click(list.findViewById(R.id.cb_exit_notice));
        assertEquals("关闭", BluetoothDataManage.getInstance().getBluetoothCustomProterty("key_device_exitnotice"));
        AppDriver.clickRow((ListView) list.findViewById(R.id.lv_devices), 0);
        app.waitFor(() -> screen(list).contains("[已连接]"));
        // 已连接的再点：断开
        AppDriver.clickRow((ListView) list.findViewById(R.id.lv_devices), 0);
        app.waitFor(() -> screen(list).contains("[未连接]"));
        AppDriver.clickRow((ListView) list.findViewById(R.id.lv_devices), 0);
        app.waitFor(() -> screen(list).contains("[已连接]"));
        backHome(list);
        app.advance(9000);
        // The device is connected but the notice is off, so after the reload and the wait the tile
        // stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.ll_blue_tooth_datas).getVisibility());
    }

    @Test
    public void emptyScanShowsTheEmptyView() throws Exception {
        CIMSmartManager.setNearbyDevices();
        BluetoothDeviceListActivity list = openList();
        // With no devices the list shows its empty view and has no rows.
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(0, ((ListView) list.findViewById(R.id.lv_devices)).getCount());
    }
}
