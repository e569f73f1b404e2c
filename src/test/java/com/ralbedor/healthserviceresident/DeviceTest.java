/*
 * Checks binding and removal of health monitoring devices and of smart bracelets. openEquips
 * reaches the device list through the module list on the me tab. scan() goes on from there to the
 * scanner and feeds it a code directly through ZXingView.onDecoded. Each test checks what the
 * screens show and what app.backend holds for user 13800000001, which starts with one device. The
 * bracelet tests start from the main screen's 智能手环 module and pass activity results back
 * themselves with receiveResult.
 */
package com.ralbedor.healthserviceresident;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.google.zxing.view.ZXingView;
import com.netease.nim.demo.main.activity.MainActivity;
import com.ralbedor.healthserviceresident.activity.ScanActivity;
import com.ralbedor.healthserviceresident.activity.equip.AddEquipActivity;
import com.ralbedor.healthserviceresident.activity.equip.BeAddEquipActivity;
import com.ralbedor.healthserviceresident.activity.equip.MyEquipsActivity;
import com.ralbedor.healthserviceresident.activity.smartbracelet.SmartBraceletListActivity;
import com.ralbedor.healthserviceresident.fragment.MergedMeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 健康监测设备：我的设备、扫码绑定、删除；智能手环列表
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    private AppDriver app;
    private MainActivity main;
    private MyEquipsActivity equips;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // main is kept because every path in these tests starts from it.
        main = app.mainScreen();
    }

    /** “我的”页的健康监测设备：我的设备 */
    private void openEquips() throws Exception {
        AppDriver.click(main.findViewById(R.id.tab_me));
        app.advance(200);
        // Stays null if no MergedMeFragment is attached, and the scroll below then throws.
        RecyclerView modules = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MergedMeFragment) {
                modules = f.getView().findViewById(R.id.recyclerview);
            }
        }
        // RecyclerView creates views only for rows on screen, so scrolling to the last position
        // lays out the later module rows before tap searches their texts.
        modules.scrollToPosition(modules.getAdapter().getItemCount() - 1);
        app.advance(100);
        AppDriver.tap(modules, "健康监测设备");
        equips = (MyEquipsActivity) app.next(main);
        // 电子血压计 is the one device the user starts with. Binding makes the count 2, and deleting it
        // makes the count 0.
        app.waitFor(() -> screen(equips).contains("[电子血压计]"));
    }

    @After
    public void tearDown() {
        app.backend.stop();
    }

    private static String screen(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    /** 添加设备：扫描设备上的码 */
    private ScanActivity scan(String code) throws Exception {
        openEquips();
        // The camera permission is granted before the scanner opens, so the scan screen can start.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppDriver.click(equips.findViewById(R.id.ll_add_equip));
        BeAddEquipActivity add = (BeAddEquipActivity) app.next(equips);
        AppDriver.click(add.findViewById(R.id.btn_commit));
        ScanActivity scanner = (ScanActivity) app.next(add);
        ((ZXingView) scanner.findViewById(R.id.zxingview)).onDecoded(code);
        return scanner;
    }

    @Test
    public void scannedDeviceIsBoundAndListed() throws Exception {
        ScanActivity scanner = scan("BS-0002");
        // The device screen starts only after the backend has answered the code lookup, so the
        // test waits for the start.
        app.waitFor(() -> Shadows.shadowOf(scanner).peekNextStartedActivity() != null);
        AddEquipActivity device = (AddEquipActivity) app.next(scanner);
        assertTrue(screen(device).contains("[血糖仪]"));
        AppDriver.click(device.findViewById(R.id.btn_commit));
        app.waitFor(device::isFinishing);
        // One existing device plus the new one gives 2.
        assertEquals(2, app.backend.equips("13800000001").size());
    }

    @Test
    public void multiChannelDeviceIsBoundOnTheChosenChannel() throws Exception {
        ScanActivity scanner = scan("BP-0003");
        app.waitFor(() -> Shadows.shadowOf(scanner).peekNextStartedActivity() != null);
        AddEquipActivity device = (AddEquipActivity) app.next(scanner);
        // 没选通道：服务器说明原因
        AppDriver.click(device.findViewById(R.id.btn_commit));
        // The message comes from the server, so the test waits for the toast.
        app.waitFor(() -> "请选择要绑定的通道".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.click(device.findViewById(R.id.rl_channel));
        // clickOnItem(1) picks the second entry in the channel dialog, which is stored as Channels
        // "2".
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AppDriver.click(device.findViewById(R.id.btn_commit));
        app.waitFor(device::isFinishing);
        // Index 1 is the newly bound device, listed after the existing one.
        assertEquals("2", app.backend.equips("13800000001").get(1).getAsJsonObject().get("Channels").getAsString());
    }

    @Test
    public void unknownDeviceCodeIsRefused() throws Exception {
        ScanActivity scanner = scan("XX-9999");
        app.waitFor(() -> "未找到该设备".equals(ShadowToast.getTextOfLatestToast()));
        // The refused code starts no activity, so the next started intent is null.
        assertEquals(null, Shadows.shadowOf(scanner).getNextStartedActivity());
    }

    @Test
    public void deletedDeviceLeavesTheList() throws Exception {
        openEquips();
        AppDriver.click(equips.findViewById(R.id.btn_del));
        // The positive button of the alert dialog confirms the delete.
        AppDriver.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        app.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, app.backend.equips("13800000001").size());
    }

    @Test
    public void scannedBraceletIsBoundWithItsNameAndAnUnknownCodeRefused() throws Exception {
        AppDriver.click(AppDriver.module(main.getWindow().getDecorView(), "智能手环"));
        SmartBraceletListActivity bracelets = (SmartBraceletListActivity) app.next(main);
        app.waitFor(() -> screen(bracelets).contains("[妈妈的手环]"));
        AppDriver.click(bracelets.findViewById(R.id.btn_addDevice));
        // peek leaves the request intent in place and keeps a copy for the later receiveResult.
        android.content.Intent addRequest = Shadows.shadowOf(bracelets).peekNextStartedActivityForResult().intent;
        Activity add = app.next(bracelets);
        AppDriver.type(add.getWindow().getDecorView(), R.id.et_code, "WB-9999");
        AppDriver.type(add.getWindow().getDecorView(), R.id.et_name, "奶奶的手环");
        AppDriver.tap(add.getWindow().getDecorView(), "绑定");
        // A code the backend does not know is refused with this toast, and the add screen stays
        // open.
        app.waitFor(() -> "设备编码无效".equals(ShadowToast.getTextOfLatestToast()));
        // 扫手环上的码
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppDriver.tap(add.getWindow().getDecorView(), "扫码");
        android.content.Intent scanRequest = Shadows.shadowOf(add).peekNextStartedActivityForResult().intent;
        Activity scanner = app.next(add);
        ((ZXingView) scanner.findViewById(R.id.zxingview)).onDecoded("WB-0003");
        // The scanner's result goes back to the add screen, which fills in WB-0003 before 绑定 is
        // tapped again.
        Shadows.shadowOf(add).receiveResult(scanRequest, Activity.RESULT_OK, Shadows.shadowOf(scanner).getResultIntent());
        AppDriver.tap(add.getWindow().getDecorView(), "绑定");
        app.waitFor(add::isFinishing);
        // The add screen returns RESULT_OK with no data. The list is then resumed by hand, as it
        // would be when returning from the add screen.
        Shadows.shadowOf(bracelets).receiveResult(addRequest, Activity.RESULT_OK, null);
        new android.app.Instrumentation().callActivityOnResume(bracelets);
        // 列表只布局屏幕上的行：看列表的数据
        android.widget.ListView list = bracelets.findViewById(R.id.btDevice_listView);
        // Two existing bracelets plus the new one make 3, and the new one is at index 2.
        app.waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("奶奶的手环", ((com.ralbedor.healthserviceresident.vo.SmartBracelet) list.getAdapter().getItem(2)).getCustomName());
    }

    @Test
    public void braceletIsDeletedFromItsSwipeMenu() throws Exception {
        AppDriver.click(AppDriver.module(main.getWindow().getDecorView(), "智能手环"));
        SmartBraceletListActivity bracelets = (SmartBraceletListActivity) app.next(main);
        app.waitFor(() -> screen(bracelets).contains("[妈妈的手环]"));
        // Taps the first 删除 shown in the list. The wait below expects that to remove 爸爸的手环.
        AppDriver.tap(bracelets.findViewById(R.id.btDevice_listView), "删除");
        PopupWindow dialog = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.click(dialog.getContentView().findViewById(R.id.tv_submit));
        app.waitFor(() -> !screen(bracelets).contains("[爸爸的手环]"));
        // Only one bracelet is left on the backend.
        assertEquals(1, app.backend.bracelets("13800000001").size());
    }
}
