/*
 * Walks through the family doctor flows. These are the team showcase with its search, the user's
 * own doctors and packages, signing with a team opened by scanning a doctor's code, and the
 * signing records, where an application can be withdrawn or paid through social insurance.
 * scanDoctor and application() are the entry paths that several tests share. popup() and
 * findWebView let tests read the latest popup and the agreement page inside it. The signing tests
 * end by reading the application that user 13800000001 now has in app.backend, which shows what
 * the service screen actually sent.
 */
package com.ralbedor.healthserviceresident;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.netease.nim.demo.main.activity.MainActivity;
import com.ralbedor.healthserviceresident.activity.doctorsign.FamilyDoctorSignContactActivity;
import com.ralbedor.healthserviceresident.activity.doctorsign.SignServiceActivity;
import com.ralbedor.healthserviceresident.activity.doctorsign.SignaturePadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 家庭医生团队：家医风采中的团队介绍；扫医生的码打开可签约的团队；签约服务：服务包、签约期、协议、手写签名、提交；
 * 签约申请记录：撤销待审核的申请，社保缴费
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorTeamTest {
    private AppDriver app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        main = app.mainScreen();
    }

    @After
    public void tearDown() {
        app.backend.stop();
    }

    private static String screen(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first search that returns the first WebView found, or null if there is none. The loop
     * condition stops at views that are not ViewGroups.
     */
    private static android.webkit.WebView findWebView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.webkit.WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void showcaseSearchFindsATeamAndCancelShowsAllAgain() throws Exception {
        AppDriver.click(AppDriver.module(main.getWindow().getDecorView(), "家医风采"));
        Activity teams = app.next(main);
        app.waitFor(() -> screen(teams).contains("[幸福社区家庭医生团队]"));
        AppDriver.click(teams.findViewById(R.id.et_searchText));
        // The field is clicked first so it has focus before the text is typed.
        AppDriver.type(teams.getWindow().getDecorView(), R.id.et_searchText, "幸福");
        app.advance(100);
        // The screen text is the assertion message, so a failure shows what was on screen.
        assertTrue(screen(teams), screen(teams).contains("[幸福社区家庭医生团队]"));
        // 取消 ends the search, and the full team list must be shown again.
        AppDriver.tap(teams.getWindow().getDecorView(), "取消");
        app.advance(100);
        assertTrue(screen(teams), screen(teams).contains("[幸福社区家庭医生团队]"));
    }

    @Test
    public void showcaseOpensTheTeamWithItsDoctors() throws Exception {
        AppDriver.click(AppDriver.module(main.getWindow().getDecorView(), "家医风采"));
        Activity teams = app.next(main);
        app.waitFor(() -> screen(teams).contains("[幸福社区家庭医生团队]"));
        AppDriver.tap(teams.getWindow().getDecorView(), "幸福社区家庭医生团队");
        // waitForNext is used rather than next, so the team screen may be started some time after
        // the tap.
        FamilyDoctorSignContactActivity team = (FamilyDoctorSignContactActivity) app.waitForNext(teams);
        assertTrue(screen(team), screen(team).contains("[李护士]") && screen(team).contains("[擅长高血压、糖尿病的长期管理]"));
        // A team opened from the showcase hides its sign button.
        // scannedDoctorCodeOpensTheTeamToSign shows that a scanned team shows it.
        assertEquals(View.GONE, team.findViewById(R.id.btn_sign).getVisibility());
    }

    @Test
    public void myFamilyDoctorShowsDoctorsAndPackages() throws Exception {
        AppDriver.click(AppDriver.module(main.getWindow().getDecorView(), "我的家医"));
        Activity mine = app.next(main);
        // The advance lets the page load its doctors and packages before the texts are checked.
        app.advance(100);
        assertTrue(screen(mine).contains("[我的家医]") && screen(mine).contains("[基础医疗服务包]"));
        // 推荐的服务包打开其详情
        AppDriver.tap(mine.getWindow().getDecorView(), "基础医疗服务包");
        Activity detail = app.next(mine);
        assertTrue(screen(detail), screen(detail).contains("[基础医疗服务包]") && screen(detail).contains("[¥199.0]"));
    }

    /** “我的”页扫医生的码，打开其团队 */
    private FamilyDoctorSignContactActivity scanDoctor() throws Exception {
        AppDriver.click(main.findViewById(R.id.tab_me));
        app.advance(200);
        // The doctor's code is handed to app.scan from the main screen, which leads to that
        // doctor's team screen.
        app.scan(main, "1§†doc2002");
        return (FamilyDoctorSignContactActivity) app.waitForNext(main);
    }

    @Test
    public void scannedDoctorCodeOpensTheTeamToSign() throws Exception {
        FamilyDoctorSignContactActivity team = scanDoctor();
        assertTrue(screen(team).contains("[幸福社区家庭医生团队介绍]"));
        assertEquals(View.VISIBLE, team.findViewById(R.id.btn_sign).getVisibility());
        AppDriver.click(team.findViewById(R.id.btn_sign));
        SignServiceActivity service = (SignServiceActivity) app.waitForNext(team);
        // 团队所在社区的第一个服务包，其服务已选上（确定(n)）
        app.waitFor(() -> screen(service).contains("[基础医疗服务包]") && screen(service).contains("[确定(4)]"));
    }

    @Test
    public void signedApplicationIsSubmittedWithTheHandwrittenSignature() throws Exception {
        FamilyDoctorSignContactActivity team = scanDoctor();
        AppDriver.click(team.findViewById(R.id.btn_sign));
        SignServiceActivity service = (SignServiceActivity) app.waitForNext(team);
        app.waitFor(() -> screen(service).contains("[基础医疗服务包]") && screen(service).contains("[确定(4)]"));
        AppDriver.click(service.findViewById(R.id.tv_sure));
        // No signing period has been picked yet, so the toast appears at once and nothing is sent.
        assertEquals("请先选择开始时间", ShadowToast.getTextOfLatestToast());

        // 签约期：整年
        AppDriver.click(service.findViewById(R.id.ll_sign_date_start));
        // The period list is the popup whose content view is a ListView. Waiting for that type
        // skips any earlier popup.
        app.waitFor(() -> popup() != null && popup().getContentView() instanceof ListView);
        ListView periods = (ListView) popup().getContentView();
        // The advance lets the list lay out its rows before clickRow.
        app.advance(100);
        AppDriver.clickRow(periods, 0);
        AppDriver.click(service.findViewById(R.id.tv_sure));
        // 协议（甲方居民，乙方团队）→ 手写签名
        app.waitFor(() -> AppDriver.texts(popup().getContentView()).contains("[同意并签约]"));
        // The agreement is read from the last loadDataWithBaseURL call on the popup's WebView,
        // because its HTML is not part of the view texts.
        String agreement = Shadows.shadowOf(findWebView(popup().getContentView())).getLastLoadDataWithBaseURL().data;
        assertTrue(agreement, agreement.contains("甲方：张三") && agreement.contains("乙方：幸福社区家庭医生团队（城区中心街道）"));
        AppDriver.tap(popup().getContentView(), "同意并签约");
        // The advance shows the choice between the two signature methods.
        app.advance(100);
        AppDriver.tap(popup().getContentView(), "用户手输电子签名");
        // The request intent is kept so the pad's result can be handed back with receiveResult.
        Intent request = Shadows.shadowOf(service).peekNextStartedActivityForResult().intent;
        SignaturePadActivity pad = (SignaturePadActivity) app.next(service);
        View board = pad.findViewById(R.id.signature_pad);
        // A down event at (10,10) and then a move to (60,40) 10 ms later draw one stroke, so the
        // pad has a signature to submit.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        AppDriver.click(pad.findViewById(R.id.tv_submit));
        Shadows.shadowOf(service).receiveResult(request, Activity.RESULT_OK, Shadows.shadowOf(pad).getResultIntent());

        app.waitFor(service::isFinishing);
        assertEquals("签约已提交，正在等待医生审核。", ShadowToast.getTextOfLatestToast());
        // The user already has two applications, so index 2 is the one just submitted.
        JsonObject sign = app.backend.hseSigns("13800000001").get(2).getAsJsonObject();
        assertEquals("pkg-1", sign.get("packageId").getAsString());
        assertTrue(sign.get("SIGN_IMAGE").getAsString().length() > 0);
    }

    @Test
    public void familyPackageIsSignedWithChosenMembersAndAPhotographedSignature() throws Exception {
        FamilyDoctorSignContactActivity team = scanDoctor();
        AppDriver.click(team.findViewById(R.id.btn_sign));
        SignServiceActivity service = (SignServiceActivity) app.waitForNext(team);
        app.waitFor(() -> screen(service).contains("[基础医疗服务包]"));
        // 换成全家签约的服务包
        AppDriver.click(service.findViewById(R.id.ll_servicePackage));
        app.waitFor(() -> popup() != null && AppDriver.texts(popup().getContentView()).contains("[家庭签约服务包]"));
        AppDriver.tap(popup().getContentView(), "家庭签约服务包");
        AppDriver.click(popup().getContentView().findViewById(R.id.submit));
        // 确定(2) shows that the family package's services are now the ones selected.
        app.waitFor(() -> screen(service).contains("[确定(2)]"));
        // 编辑签约成员：选张小花
        AppDriver.tap(service.getWindow().getDecorView(), "编辑");
        Intent chooseRequest = Shadows.shadowOf(service).peekNextStartedActivityForResult().intent;
        Activity people = app.next(service);
        app.waitFor(() -> screen(people).contains("[张小花]"));
        AppDriver.tap(people.getWindow().getDecorView(), "确定");
        // Confirming with nobody selected is refused with a toast.
        assertEquals("请至少选择一个家庭成员", ShadowToast.getTextOfLatestToast());
        // Row 1 is 张小花. The screen check below confirms she was passed back.
        AppDriver.clickRow((ListView) people.findViewById(R.id.lv_people), 1);
        AppDriver.tap(people.getWindow().getDecorView(), "确定");
        Shadows.shadowOf(service).receiveResult(chooseRequest, Activity.RESULT_OK, Shadows.shadowOf(people).getResultIntent());
        app.advance(100);
        assertTrue(screen(service), screen(service).contains("[张小花]"));

        AppDriver.click(service.findViewById(R.id.ll_sign_date_start));
        app.waitFor(() -> popup() != null && popup().getContentView() instanceof ListView);
        app.advance(100);
        AppDriver.clickRow((ListView) popup().getContentView(), 0);
        AppDriver.click(service.findViewById(R.id.tv_sure));
        app.waitFor(() -> AppDriver.texts(popup().getContentView()).contains("[同意并签约]"));
        AppDriver.tap(popup().getContentView(), "同意并签约");
        app.advance(100);
        // 拍照签名：相机（设备）交回照片
        AppDriver.tap(popup().getContentView(), "用户签名拍照");
        Intent photoRequest = Shadows.shadowOf(service).peekNextStartedActivityForResult().intent;
        Activity photo = app.next(service);
        // The photo activity starts the camera with ACTION_IMAGE_CAPTURE. The test answers that
        // request itself with a 40×20 bitmap in the "data" extra.
        Intent camera = Shadows.shadowOf(photo).peekNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Shadows.shadowOf(photo).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888)));
        // The photo screen finishes as soon as it gets the picture, and its result then goes to
        // the service screen.
        assertTrue(photo.isFinishing());
        Shadows.shadowOf(service).receiveResult(photoRequest, Activity.RESULT_OK, Shadows.shadowOf(photo).getResultIntent());

        app.waitFor(service::isFinishing);
        JsonObject sign = app.backend.hseSigns("13800000001").get(2).getAsJsonObject();
        assertEquals("pkg-2", sign.get("packageId").getAsString());
        // Both the chosen member and a non-empty signature image must be in the submitted
        // application.
        assertTrue(sign.toString(), sign.toString().contains("张小花") && sign.get("SIGN_IMAGE").getAsString().length() > 0);
    }

    /**
     * Returns the most recently shown popup of the application, or null if none has been shown.
     */
    private static PopupWindow popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** “我的”页的签约申请记录中打开名为 name 的一条 */
    private Activity application(String name) throws Exception {
        AppDriver.click(main.findViewById(R.id.tab_me));
        app.advance(200);
        AppDriver.tap(main.getWindow().getDecorView(), "签约申请");
        Activity history = app.next(main);
        // Record names carry their state in parentheses, for example 幸福社区家庭医生团队（请求）.
        app.waitFor(() -> screen(history).contains("[" + name + "]"));
        AppDriver.tap(history.getWindow().getDecorView(), name);
        return history;
    }

    @Test
    public void pendingApplicationIsWithdrawnFromTheRecords() throws Exception {
        Activity history = application("幸福社区家庭医生团队（请求）");
        // The request is peeked before app.next, so it can be used for receiveResult after the
        // detail closes.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(history).peekNextStartedActivityForResult();
        Activity detail = app.next(history);
        app.waitFor(() -> screen(detail).contains("[慢病随访]"));
        AppDriver.tap(detail.getWindow().getDecorView(), "撤销");
        AppDriver.click(popup().getContentView().findViewById(R.id.tv_submit));
        app.waitFor(detail::isFinishing);
        // The detail screen's own result code and intent are passed back, and the record list then
        // reloads.
        Shadows.shadowOf(history).receiveResult(request.intent, Shadows.shadowOf(detail).getResultCode(), Shadows.shadowOf(detail).getResultIntent());
        app.waitFor(() -> screen(history).contains("[幸福社区家庭医生团队（撤销）]"));
    }

    @Test
    public void billedApplicationIsPaidFromSocialInsuranceWithTheSmsCode() throws Exception {
        Activity history = application("幸福社区家庭医生团队（待付款）");
        Activity detail = app.next(history);
        AppDriver.tap(detail.getWindow().getDecorView(), "去缴费");
        View payTypes = popup().getContentView();
        // The pay type popup is measured at 480 wide and at most 800 high, then laid out, so tap
        // can find the 社保支付 row.
        payTypes.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        payTypes.layout(0, 0, 480, payTypes.getMeasuredHeight());
        AppDriver.tap(payTypes, "社保支付");
        Activity pay = app.next(detail);
        app.waitFor(() -> screen(pay).contains("[100.00元]"));
        AppDriver.click(pay.findViewById(R.id.btn_sure));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // The outbox is read before sending, so the wait below can tell when a new code has
        // arrived.
        String before = app.backend.smsOutbox("13800000001");
        app.advance(100);
        AppDriver.click(pay.findViewById(R.id.btn_send_code));
        app.waitFor(() -> !java.util.Objects.equals(before, app.backend.smsOutbox("13800000001")));
        // Types a code that is sure to differ from the sent one. If "000000" was sent, "111111" is
        // typed, and otherwise "000000".
        AppDriver.type(pay.getWindow().getDecorView(), R.id.et_code, "000000".equals(app.backend.smsOutbox("13800000001")) ? "111111" : "000000");
        app.advance(100);
        AppDriver.click(pay.findViewById(R.id.btn_sure));
        app.waitFor(() -> AppDriver.texts(popup().getContentView()).contains("[验证码错误]"));
        // Types the code the backend really sent, so this confirmation succeeds.
        AppDriver.type(pay.getWindow().getDecorView(), R.id.et_code, app.backend.smsOutbox("13800000001"));
        app.advance(100);
        AppDriver.click(pay.findViewById(R.id.btn_sure));
        app.waitFor(() -> AppDriver.texts(popup().getContentView()).contains("[缴费申请已提交]"));
        AppDriver.click(popup().getContentView().findViewById(R.id.tv_sure));
        // Closing the success popup finishes both the pay screen and the detail screen.
        assertTrue(pay.isFinishing() && detail.isFinishing());
        // 计费服务的替身不会自己把签约变为已付
        JsonObject sign = app.backend.hseSigns("13800000001").get(0).getAsJsonObject();
        assertEquals("待付款", sign.get("State").getAsString());
        // The payment request is stored on the application with signNO S1001, while its State
        // stays 待付款.
        assertEquals("S1001", sign.getAsJsonObject("payRequest").get("signNO").getAsString());
    }
}
