/*
 * Drives the two-cancer screening screens end to end under Robolectric against the local backend,
 * then checks what the screens show and what the backend stored. setUp walks from the main screen
 * through the 妇幼健康 module to the screening home and waits for its organization list. supplement()
 * goes on from there to the information form, and the booking tests build on it. Pages are read as
 * one string from AppDriver.texts, while backend tables are read directly through
 * app.backend.twoCancer, so the assertions see server state rather than the app's own copy.
 * tearDown stops the backend after every test.
 */
package com.ralbedor.healthserviceresident;

import android.app.Activity;
import android.app.Instrumentation;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.nim.demo.main.activity.MainActivity;
import com.ralbedor.healthserviceresident.activity.FuYouHealthActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.SatisfactionSurveyActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.TCQuestionnaireActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.TwoCancerAddressActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.TwoCancerMainActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.appointment.TwoCancerAppointResultActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.appointment.TwoCancerInformationSupplementActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.record.TwoCancerRecordListActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.record.TwoCancerResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 两癌筛查：预约（机构、项目、时段、信息补充）、筛查人管理、检查记录、问卷
 */
@RunWith(RobolectricTestRunner.class)
public class TwoCancerTest {
    /**
     * A fresh driver for each test; its backend is stopped in tearDown.
     */
    private AppDriver app;
    /**
     * The screening home page reached in setUp; every test starts from it.
     */
    private TwoCancerMainActivity home;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        MainActivity main = app.mainScreen();
        AppDriver.click(AppDriver.module(main.getWindow().getDecorView(), "妇幼健康"));
        FuYouHealthActivity fuYou = (FuYouHealthActivity) app.next(main);
        AppDriver.tap(fuYou.getWindow().getDecorView(), "两癌筛查");
        home = (TwoCancerMainActivity) app.next(fuYou);
        // Waiting for the organization name makes sure the home page's list has arrived from the
        // backend before any test taps on it.
        app.waitFor(() -> screen(home).contains("[无锡市妇幼保健院]"));
    }

    @After
    public void tearDown() {
        // Stops the HTTP server with no delay, so no server is left running into the next test.
        app.backend.stop();
    }

    private static String screen(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    private static void tap(Activity activity, String text) {
        AppDriver.tap(activity.getWindow().getDecorView(), text);
    }

    /** 机构 → 项目 → 时段 → 信息补充页 */
    private TwoCancerInformationSupplementActivity supplement() throws Exception {
        // Each step taps a visible text and takes the activity that tap started with app.next; the
        // waits before some taps keep a tap from running before that page's data has loaded.
        tap(home, "无锡市妇幼保健院");
        Activity projects = app.next(home);
        app.waitFor(() -> screen(projects).contains("[两癌筛查]"));
        tap(projects, "两癌筛查");
        Activity info = app.next(projects);
        tap(info, "立即预约");
        Activity booking = app.next(info);
        // The 08:00~09:00 period must be on screen before it can be picked; the booking test later
        // checks this period's leftCnt.
        app.waitFor(() -> screen(booking).contains("[08:00~09:00]"));
        tap(booking, "08:00~09:00");
        AppDriver.click(booking.findViewById(R.id.rb_agree));
        tap(booking, "下一步");
        TwoCancerInformationSupplementActivity form = (TwoCancerInformationSupplementActivity) app.next(booking);
        // The form is returned only once it shows 汉族, so callers start from a form that already
        // holds its loaded data.
        app.waitFor(() -> screen(form).contains("[汉族]"));
        return form;
    }

    @Test
    public void screeningIsBookedAfterTheInformationIsCompleted() throws Exception {
        TwoCancerInformationSupplementActivity form = supplement();
        // 户籍地址：逐级选到没有下一级
        AppDriver.click(form.findViewById(R.id.ll_acount_address));
        TwoCancerAddressActivity provinces = (TwoCancerAddressActivity) app.next(form);
        app.waitFor(() -> screen(provinces).contains("[江苏省]"));
        tap(provinces, "江苏省");
        TwoCancerAddressActivity cities = (TwoCancerAddressActivity) app.next(provinces);
        app.waitFor(() -> screen(cities).contains("[无锡市]"));
        tap(cities, "无锡市");
        // Picking 无锡市 opens one more address page with nothing below that city; it finishes by
        // itself, so the test only waits for that and then checks that it started the information
        // form again.
        TwoCancerAddressActivity none = (TwoCancerAddressActivity) app.next(cities);
        app.waitFor(none::isFinishing);
        assertEquals(TwoCancerInformationSupplementActivity.class.getName(),
                Shadows.shadowOf(none).getNextStartedActivity().getComponent().getClassName());
        // 回到信息补充页：户籍地址换了，详细地址要重填
        new Instrumentation().callActivityOnResume(form);
        // Typed after the resume on purpose: this is the value the test later expects the backend
        // to hold under teamNo.
        AppDriver.type(form.getWindow().getDecorView(), R.id.et_address, "幸福小区3号楼");
        // 职业
        AppDriver.click(form.findViewById(R.id.ll_occupation));
        Activity occupations = app.next(form);
        tap(occupations, "办事人员");
        // Passes the occupation page's own request intent and result intent to the form, so the
        // form gets the result as if that page had returned normally; Robolectric does not deliver
        // it by itself.
        Shadows.shadowOf(form).receiveResult(occupations.getIntent(), Activity.RESULT_OK,
                Shadows.shadowOf(occupations).getResultIntent());
        // 从职业页回来，填好的详细地址还在
        new Instrumentation().callActivityOnResume(form);
        // 末次月经
        AppDriver.click(form.findViewById(R.id.ll_first_menstrual_time));
        // The date picker is a PopupWindow, so it is taken as the application's latest popup
        // rather than searched for in the form's view tree.
        PopupWindow picker = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // 在日滚轮上点一行今天以外的日子
        android.view.ViewGroup days = picker.getContentView().findViewById(R.id.day);
        java.util.Calendar today = java.util.Calendar.getInstance();
        TextView row = (TextView) days.getChildAt(0);
        // If the first row is today's day of the month, the second row is used instead, so the
        // chosen day always differs from today.
        if (Integer.parseInt(row.getText().toString()) == today.get(java.util.Calendar.DAY_OF_MONTH)) {
            row = (TextView) days.getChildAt(1);
        }
        // Expected lmp: the current year and month plus the chosen day padded to two digits; a row
        // showing 7 gives the year, the month and 07 joined by hyphens. The check assumes the
        // picked day stays in the current month.
        String lmp = String.format("%tY-%<tm-%02d", today, Integer.parseInt(row.getText().toString()));
        AppDriver.click(row);
        AppDriver.click(picker.getContentView().findViewById(R.id.submit));
        app.advance(100);
        tap(form, "提交");
        TwoCancerAppointResultActivity result = (TwoCancerAppointResultActivity) app.waitForNext(form);
        assertTrue(screen(result), screen(result).contains("[无锡市妇幼保健院]"));
        // The backend's save copies every request field except sysId into the mchis record, so
        // these assertions read exactly what the app sent.
        JsonObject record = app.backend.twoCancer("mchis").get(0).getAsJsonObject();
        assertEquals("320200", record.get("addrCode").getAsString());
        assertEquals("2", record.get("occupation").getAsString());
        assertEquals("幸福小区3号楼", record.get("teamNo").getAsString());
        assertEquals("13", record.get("mensesAge").getAsString());
        assertEquals(lmp, record.get("lmp").getAsString());
        // Three orders: the two already in the backend's data (see
        // incompleteInformationIsNotSubmitted) plus the one just submitted.
        assertEquals(3, app.backend.twoCancer("orders").size());
        // 约走了 08:00~09:00 的一个号
        assertEquals("4", app.backend.twoCancer("periods").get(0).getAsJsonObject().get("leftCnt").getAsString());
    }

    @Test
    public void incompleteInformationIsNotSubmitted() throws Exception {
        TwoCancerInformationSupplementActivity form = supplement();
        tap(form, "提交");
        // Nothing on the form is filled in, so it stops at this toast and the order table keeps
        // its two entries.
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        assertEquals(2, app.backend.twoCancer("orders").size());
    }

    @Test
    public void personIsAddedOnlyWithTheSmsCode() throws Exception {
        tap(home, "用户管理");
        Activity members = app.next(home);
        app.waitFor(() -> screen(members).contains("[李梅]"));
        tap(members, "添加筛查对象");
        Activity add = app.next(members);
        AppDriver.type(add.getWindow().getDecorView(), R.id.et_name, "王芳");
        AppDriver.type(add.getWindow().getDecorView(), R.id.et_idcard, "110101198806061228");
        AppDriver.type(add.getWindow().getDecorView(), R.id.et_phone, "13800000003");
        AppDriver.type(add.getWindow().getDecorView(), R.id.et_address, "幸福小区2号楼");
        tap(add, "获取验证码");
        // The code the backend generated for this number is read back from its outbox once it is
        // there.
        app.waitFor(() -> app.backend.smsOutbox("13800000003") != null);
        String code = app.backend.smsOutbox("13800000003");
        // The wrong code must differ from the real one, a random six-digit zero-padded number:
        // 000000 is used unless the real code is 000000, in which case 111111 is used.
        AppDriver.type(add.getWindow().getDecorView(), R.id.et_verification_code, code.equals("000000") ? "111111" : "000000");
        tap(add, "保存");
        app.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The backend rejects a wrong code before adding anyone, so the persons table still holds
        // only its one entry.
        assertEquals(1, app.backend.twoCancer("persons").size());
        AppDriver.type(add.getWindow().getDecorView(), R.id.et_verification_code, code);
        tap(add, "保存");
        app.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new person is appended after the existing one, hence index 1.
        JsonObject person = app.backend.twoCancer("persons").get(1).getAsJsonObject();
        assertEquals("王芳", person.get("name").getAsString());
        // The backend derives gender from the 17th digit of the id number: here it is 2, which is
        // even, so 女.
        assertEquals("女", person.get("gender").getAsString());
    }

    @Test
    public void bookedScreeningIsCancelled() throws Exception {
        tap(home, "检查记录");
        TwoCancerRecordListActivity records = (TwoCancerRecordListActivity) app.next(home);
        app.waitFor(() -> screen(records).contains("[乳腺癌筛查]"));
        tap(records, "取消预约");
        // The cancel confirmation is a PopupWindow, found as the application's latest popup.
        PopupWindow dialog = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.click(dialog.getContentView().findViewById(R.id.tv_submit));
        app.waitFor(() -> screen(records).contains("[暂无数据]"));
        // The backend cancels only an order whose status is 1 and sets it to 6; the first order in
        // the table is the one this list showed.
        assertEquals(6, app.backend.twoCancer("orders").get(0).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void resultFollowsTheQuestionnaireAndTheSurvey() throws Exception {
        tap(home, "检查记录");
        TwoCancerRecordListActivity records = (TwoCancerRecordListActivity) app.next(home);
        // 直接翻到这一页（滑动翻页要靠绘制推进，测试里不绘制）
        ((ViewPager) records.findViewById(R.id.pager)).setCurrentItem(1, false);
        app.waitFor(() -> screen(records).contains("[两癌筛查]"));
        for (Fragment page : records.getSupportFragmentManager().getFragments()) {
            // Neighbouring pages also have views and may show the same 查看详情 text; only the
            // fragment with the user-visible hint is the page on screen, so the tap goes there.
            if (page.getUserVisibleHint()) {
                AppDriver.tap(page.getView(), "查看详情");
            }
        }
        TCQuestionnaireActivity questionnaire = (TCQuestionnaireActivity) app.waitForNext(records);
        app.waitFor(() -> screen(questionnaire).contains("[A:21岁]"));
        tap(questionnaire, "提交");
        // Submitting with no answer chosen is refused with a toast, and the test stays on the same
        // questionnaire page.
        assertEquals("请填写完整问卷", ShadowToast.getTextOfLatestToast());
        tap(questionnaire, "A:21岁");
        tap(questionnaire, "提交");
        SatisfactionSurveyActivity survey = (SatisfactionSurveyActivity) app.waitForNext(questionnaire);
        app.waitFor(() -> screen(survey).contains("[A:满意]"));
        tap(survey, "A:满意");
        tap(survey, "提交");
        TwoCancerResultActivity result = (TwoCancerResultActivity) app.waitForNext(survey);
        app.waitFor(() -> screen(result).contains("未见异常"));
        // One answer for the questionnaire and one for the survey, stored in that order.
        assertEquals(2, app.backend.twoCancer("answers").size());
        // The backend stores the total the app sent for the single choice A:21岁 without changing
        // it.
        assertEquals("5", app.backend.twoCancer("answers").get(0).getAsJsonObject().get("totalScore").getAsString());
        // 答卷属于这张订单
        assertEquals("9001", app.backend.twoCancer("answers").get(1).getAsJsonObject().get("orderId").getAsString());
    }
}
