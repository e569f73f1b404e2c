/*
 * Drives the appointment screens under Robolectric. setUp goes from the main screen's tab_me page
 * through the appointment record list into the detail of order YY5001, and keeps that detail
 * activity for every test. Each test then cancels or pays the order and checks two things: the
 * texts on screen, and the order record that app.backend keeps. tearDown stops the backend after
 * each test.
 */
package com.ralbedor.healthserviceresident;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.netease.nim.demo.main.activity.MainActivity;
import com.ralbedor.healthserviceresident.activity.WebviewForAppointActivity;
import com.ralbedor.healthserviceresident.activity.appointment.OnLinePayResultActivity;
import com.ralbedor.healthserviceresident.activity.appointment.newui.AppointmentRecordDetailActivity;
import com.ralbedor.healthserviceresident.activity.appointment.newui.AppointmentRecordListActivity;
import com.ralbedor.healthserviceresident.activity.familydoctorsign.FamilySignPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 我的预约：记录、详情、取消和支付
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {
    private AppDriver app;
    private AppointmentRecordDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        MainActivity main = app.mainScreen();
        AppDriver.click(main.findViewById(R.id.tab_me));
        // The 200 ms advance gives the tab switch time to show the page that holds
        // ll_my_appointment before that view is clicked.
        app.advance(200);
        AppDriver.click(main.findViewById(R.id.ll_my_appointment));
        AppointmentRecordListActivity records = (AppointmentRecordListActivity) app.next(main);
        // The record list fills in only after loading, so the test waits for the department text
        // before it reads or clicks anything in the list.
        app.waitFor(() -> screen(records).contains("[心内科]"));
        assertTrue(screen(records).contains("[中心人民医院]") && screen(records).contains("[去支付]"));
        AppDriver.click(records.findViewById(R.id.tv_info_detail));
        // app.next returns the activity that records started. The cast fails the test if the
        // detail link opened some other screen.
        detail = (AppointmentRecordDetailActivity) app.next(records);
        // Seeing the order number YY5001 shows the detail has loaded. Every test and
        // payAndComeBack rely on that order.
        app.waitFor(() -> screen(detail).contains("[YY5001]"));
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when a test fails, so the backend is stopped after every test.
        app.backend.stop();
    }

    /**
     * Collects every text under the activity's window into one string. The assertions search it
     * for bracketed entries such as "[15.5元]".
     */
    private static String screen(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    /**
     * Gives the popup shown most recently anywhere in the application, not one tied to a given
     * activity. It can be null before any popup has appeared, which is why some waits check for
     * null first.
     */
    private static PopupWindow popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void cancellingAnAppointmentIsSentToTheHospital() throws Exception {
        assertTrue(screen(detail).contains("[15.5元]"));
        // Cancelling first asks for confirmation in a popup. Only tv_submit inside that popup
        // sends the request.
        AppDriver.click(detail.findViewById(R.id.tv_cancel_appoint));
        assertTrue(AppDriver.texts(popup().getContentView()).contains("您确定取消本次预约挂号吗？"));
        AppDriver.click(popup().getContentView().findViewById(R.id.tv_submit));
        // The detail screen finishes only after the cancel has gone through, so the backend record
        // can be read safely once isFinishing is true.
        app.waitFor(detail::isFinishing);
        // The test expects operationStatus 1 on the backend's record of YY5001 after the cancel.
        assertEquals(1, app.backend.appointment("YY5001").get("operationStatus").getAsInt());
    }

    /** 去支付，在支付页面之后回到支付界面 */
    private ActivityController<FamilySignPayActivity> payAndComeBack(boolean paid) throws Exception {
        // Tapping pay on the detail only records an intent. The test takes that intent and builds
        // FamilySignPayActivity from it itself, and setup() runs create, start and resume.
        AppDriver.click(detail.findViewById(R.id.tv_goPay));
        app.waitFor(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(detail).getNextStartedActivity();
        ActivityController<FamilySignPayActivity> pay = Robolectric.buildActivity(FamilySignPayActivity.class, intent).setup();
        assertTrue(screen(pay.get()).contains("[中心人民医院]"));
        AppDriver.click(pay.get().findViewById(R.id.tv_confirm));
        app.waitFor(() -> Shadows.shadowOf(pay.get()).peekNextStartedActivity() != null);
        // The confirm button must start WebviewForAppointActivity. The web page is never actually
        // opened. Instead, when paid is true, the order is marked paid on the backend to stand for
        // a finished payment.
        assertEquals(WebviewForAppointActivity.class.getName(),
                Shadows.shadowOf(pay.get()).getNextStartedActivity().getComponent().getClassName());
        if (paid) {
            app.backend.markPaid("YY5001");
        }
        // Pausing and then resuming the pay screen acts like coming back from the web page. That
        // is the point where the screen checks the order again and chooses between the unpaid
        // popup and the result screen.
        pay.pause().resume();
        return pay;
    }

    @Test
    public void unpaidOrderAsksToContinuePaying() throws Exception {
        payAndComeBack(false);
        // The popup appears only after the status check answers, so the wait also allows for
        // popup() still being null.
        app.waitFor(() -> popup() != null && AppDriver.texts(popup().getContentView()).contains("您尚未完成支付"));
        // markPaid was not called, so the record's payStatus is still the 1 the order started
        // with.
        assertEquals(1, app.backend.appointment("YY5001").get("payStatus").getAsInt());
    }

    @Test
    public void paidOrderShowsThePaymentResult() throws Exception {
        ActivityController<FamilySignPayActivity> pay = payAndComeBack(true);
        // The pay screen starts the result activity only after it sees the order as paid, so the
        // test waits for that start before calling app.next.
        app.waitFor(() -> Shadows.shadowOf(pay.get()).peekNextStartedActivity() != null);
        OnLinePayResultActivity result = (OnLinePayResultActivity) app.next(pay.get());
        assertTrue(screen(result).contains("[缴费成功]"));
        // 已付的订单再去付：服务器拒绝，订单仍是已付
        AppDriver.click(pay.get().findViewById(R.id.tv_confirm));
        // The refusal text comes back from the server and is shown as a toast, so the test waits
        // for it instead of checking right away.
        app.waitFor(() -> "该预约已支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, app.backend.appointment("YY5001").get("payStatus").getAsInt());
    }
}
