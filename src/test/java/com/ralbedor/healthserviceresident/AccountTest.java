/*
 * Robolectric tests that drive the resident's account area through real screens against the
 * BackendServer that AppDriver starts: registration, the me tab and its modules, personal info
 * edits, settings, QR scanning and real-name certification. Each test gets a fresh AppDriver in
 * setUp, which resets the app's static state and starts the backend, and tearDown stops that
 * backend. Most tests call meTab() first because it fills the main and me fields that the module,
 * scan and info helpers read. Screens opened for a result are built on their own, so each helper
 * peeks the request intent before next() and hands the child's result back with receiveResult.
 * Assertions check the backend's recorded state (accounts, SMS outbox, feedbacks, TV logins,
 * authorizations) and the on-screen text collected by AppDriver.texts.
 */
package com.ralbedor.healthserviceresident;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import com.netease.nim.demo.main.activity.MainActivity;
import com.ralbedor.healthserviceresident.activity.AboutActivity;
import com.ralbedor.healthserviceresident.activity.EducationalStatusActivity;
import com.ralbedor.healthserviceresident.activity.IDCardOneCodeActivity;
import com.ralbedor.healthserviceresident.activity.LoginActivity;
import com.ralbedor.healthserviceresident.activity.ChangeAddressActivity;
import com.ralbedor.healthserviceresident.activity.PersonalInfoActivity;
import com.ralbedor.healthserviceresident.activity.PersonalSetActivity;
import com.ralbedor.healthserviceresident.activity.RegisterActivity;
import com.ralbedor.healthserviceresident.activity.SplashActivity;
import com.ralbedor.healthserviceresident.activity.ScanQRCodeLoginActivity;
import com.ralbedor.healthserviceresident.activity.SuggestActivity;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.fragment.MergedMeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 我的：个人信息、设置、意见反馈、扫码登录电视端
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Holds the backend whose accounts and outboxes the assertions read, and it is recreated for
     * every test.
     */
    private AppDriver app;
    /**
     * Set by meTab or mainScreen, and openModule and scan use it as the screen that starts the
     * next activity.
     */
    private MainActivity main;
    /**
     * The root view of the MergedMeFragment found by meTab, and it stays null if no such fragment
     * is attached.
     */
    private View me;

    /**
     * Building the driver blocks until the previous test's network calls have drained, so no stray
     * callback reaches this test.
     */
    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    /** 已登录，切到“我的”页 */
    private void meTab() throws Exception {
        // Cold-starts with the seeded resident's stored login and returns only once the home
        // modules have loaded.
        main = app.mainScreen();
        AppDriver.click(main.findViewById(R.id.tab_me));
        // Lets the tab switch and its fragment transaction settle before the fragment list is
        // read.
        app.advance(200);
        // If several MergedMeFragment instances are attached, the view of the last one listed is
        // kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MergedMeFragment) {
                me = f.getView();
            }
        }
    }

    /** 从登录页进入注册，填好姓名、手机号和发到该手机的验证码 */
    private RegisterActivity registerForm(String name, String mobile) throws Exception {
        // Stores the same hasNewPricy flag that mainScreen sets, and it must be in place before
        // the splash screen is created.
        new com.ralbedor.healthserviceresident.utils.TinyDB(RuntimeEnvironment.getApplication()).putString("hasNewPricy", "hasNewPricy");
        SplashActivity splash = app.launch();
        // Three seconds of looper time let the splash's delayed work run; with no stored token the
        // next screen must be the login screen, or the cast fails.
        app.advance(3000);
        LoginActivity login = (LoginActivity) app.next(splash);
        AppDriver.click(login.findViewById(R.id.tv_register));
        RegisterActivity register = (RegisterActivity) app.next(login);
        View form = register.getWindow().getDecorView();
        AppDriver.type(form, R.id.et_register_name, name);
        AppDriver.type(form, R.id.et_register_phone, mobile);
        AppDriver.click(register.findViewById(R.id.btn_getcode));
        // The code is read from the backend's SMS outbox for this number, so nothing is
        // hard-coded, and waitFor polls because sending is asynchronous.
        app.waitFor(() -> app.backend.smsOutbox(mobile) != null);
        AppDriver.type(form, R.id.et_register_verification_code, app.backend.smsOutbox(mobile));
        return register;
    }

    @Test
    public void registerWithSmsCodeLogsTheNewResidentIn() throws Exception {
        // The first submit leaves the privacy checkbox unticked and must be refused with a toast.
        RegisterActivity register = registerForm("李四", "13900000002");
        AppDriver.click(register.findViewById(R.id.btn_register));
        assertEquals("请先同意隐私政策", ShadowToast.getTextOfLatestToast());

        ((android.widget.CheckBox) register.findViewById(R.id.ch_state)).setChecked(true);
        // Lets the checkbox change be processed before the second submit.
        app.advance(100);
        AppDriver.click(register.findViewById(R.id.btn_register));
        // A finishing register screen marks success, and next() then builds the screen it started.
        app.waitFor(register::isFinishing);
        assertTrue(app.next(register) instanceof MainActivity);
        // The backend stored the typed name and issued a token, and the app must have saved that
        // same token locally under userSysToken.
        assertEquals("李四", app.backend.account("13900000002").get("Name").getAsString());
        assertEquals(app.backend.account("13900000002").get("userSysToken").getAsString(),
                new com.ralbedor.healthserviceresident.utils.TinyDB(RuntimeEnvironment.getApplication()).getString("userSysToken"));
    }

    @Test
    public void registeringAnExistingMobileIsRefused() throws Exception {
        // The number is the seeded resident's, the one mainScreen logs in with, so registration
        // must be refused.
        RegisterActivity register = registerForm("张三", "13800000001");
        ((android.widget.CheckBox) register.findViewById(R.id.ch_state)).setChecked(true);
        AppDriver.click(register.findViewById(R.id.btn_register));
        app.waitFor(() -> "该手机号已注册，请直接登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the form stays open for another try.
        assertFalse(register.isFinishing());
    }

    @After
    public void tearDown() {
        // Stops this test's backend, and the next AppDriver also cancels any calls still left
        // over.
        app.backend.stop();
    }

    /**
     * Checks direct children only, with a plain substring test on their collected text rather than
     * the bracketed form, so the first row whose text merely contains the name matches. Returns no
     * null: a missing row fails the test.
     */
    private static View row(View list, String text) {
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (AppDriver.texts(g.getChildAt(i)).contains(text)) {
                return g.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** 点“我的”页中的一项 */
    private Activity openModule(String name) {
        // next() takes the intent recorded on the main activity and returns null if the row
        // started nothing.
        openModuleRow(name);
        return app.next(main);
    }

    private void openModuleRow(String name) {
        // Only the first and the last scroll positions are tried, so a row visible at neither is
        // not found and row() fails.
        RecyclerView modules = me.findViewById(R.id.recyclerview);
        // 先看列表头上，再看列表末尾
        modules.scrollToPosition(0);
        app.advance(100);
        // The bracketed test means a module whose name only contains the wanted one does not count
        // as present here.
        if (!AppDriver.texts(modules).contains("[" + name + "]")) {
            modules.scrollToPosition(modules.getAdapter().getItemCount() - 1);
            app.advance(100);
        }
        AppDriver.click(row(modules, name));
    }

    private PopupWindow popup() {
        // Returns the latest popup shown anywhere in the application, not one tied to a particular
        // screen.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void meTabSharesTheDownloadAndOpensTheHealthRecord() throws Exception {
        meTab();
        // The share popup is waited for, its text checked, and then it is dismissed before the
        // module row is clicked.
        AppDriver.click(me.findViewById(R.id.iv_share_qrcode));
        app.waitFor(() -> popup() != null && popup().isShowing());
        assertTrue(AppDriver.texts(popup().getContentView()).contains("扫描分享下载链接"));
        popup().dismiss();
        // openModuleRow is used instead of openModule because the web view is not built; only its
        // URL extra is read from the peeked intent.
        openModuleRow("健康档案");
        app.waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("http://localhost/h5/docment?idno=110101199001011237",
                Shadows.shadowOf(main).getNextStartedActivity().getStringExtra(com.ralbedor.healthserviceresident.activity.WebViewActivity.WEBVIEW_URL));
    }

    @Test
    public void mobileIsChangedWithTheCodeSentToTheNewNumber() throws Exception {
        meTab();
        AppDriver.click(me.findViewById(R.id.iv_head));
        PersonalInfoActivity info = (PersonalInfoActivity) app.next(main);
        // The mobile row opens a popup window, not an activity, so its inputs are found through
        // popup().
        AppDriver.click(info.findViewById(R.id.rlty_mobile));
        View window = popup().getContentView();
        AppDriver.type(window, R.id.et_input, "13900000011");
        AppDriver.click(window.findViewById(R.id.btn_getvc));
        app.waitFor(() -> app.backend.smsOutbox("13900000011") != null);
        // Types whichever of two fixed codes differs from the real one, so the first submit is
        // always wrong: if the sent code is 000000 it types 111111, otherwise 000000.
        AppDriver.type(window, R.id.et_input2, "000000".equals(app.backend.smsOutbox("13900000011")) ? "111111" : "000000");
        AppDriver.click(window.findViewById(R.id.btn_submit));
        app.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The popup is opened again and submitted with the code already sent, without requesting a
        // new one.
        AppDriver.click(info.findViewById(R.id.rlty_mobile));
        View again = popup().getContentView();
        AppDriver.type(again, R.id.et_input, "13900000011");
        AppDriver.type(again, R.id.et_input2, app.backend.smsOutbox("13900000011"));
        AppDriver.click(again.findViewById(R.id.btn_submit));
        app.waitFor(() -> "手机号修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend account is now found under the new number.
        assertEquals("13900000011", app.backend.account("13900000011").get("Mobile").getAsString());
    }

    @Test
    public void questionnairesAreListedWithTheirTime() throws Exception {
        meTab();
        Activity list = openModule("我的调查问卷");
        // The title and its time must appear as adjacent bracketed texts, because texts() joins
        // them in view order.
        app.waitFor(() -> AppDriver.texts(list.getWindow().getDecorView()).contains("[家庭医生服务满意度调查] [2026-12-05 15:00]"));
        assertTrue(AppDriver.texts(list.getWindow().getDecorView()).contains("[高血压患者生活方式调查]"));
    }

    @Test
    public void withoutQuestionnairesTheEmptyViewShows() throws Exception {
        // Replaces the seeded account's Pin before login, and with that Pin the test expects no
        // questionnaires.
        app.backend.account("13800000001").addProperty("Pin", "110101198506150043");
        meTab();
        Activity list = openModule("我的调查问卷");
        app.waitFor(() -> list.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void feedbackIsSentToTheServer() throws Exception {
        meTab();
        SuggestActivity suggest = (SuggestActivity) openModule("帮助与反馈");
        AppDriver.click(suggest.findViewById(R.id.btn_save));
        // Empty content is refused at once, without any wait.
        assertEquals("请输入意见反馈再提交", ShadowToast.getTextOfLatestToast());

        AppDriver.type(suggest.getWindow().getDecorView(), R.id.et_suggcontent, "预约页面希望增加夜间门诊+周末门诊");
        AppDriver.click(suggest.findViewById(R.id.btn_save));
        app.waitFor(suggest::isFinishing);
        assertEquals("提交反馈成功", ShadowToast.getTextOfLatestToast());
        // feedbacks() keeps arrival order, so index 0 is the first submission.
        assertEquals("预约页面希望增加夜间门诊+周末门诊", app.backend.feedbacks().get(0));

        // 反馈里的 & 和 # 原样送到
        suggest = (SuggestActivity) openModule("帮助与反馈");
        // Both characters carry meaning in URL and form encoding, and the second assertion checks
        // that the text still arrives unchanged.
        AppDriver.type(suggest.getWindow().getDecorView(), R.id.et_suggcontent, "夜间门诊&周末门诊 #2");
        AppDriver.click(suggest.findViewById(R.id.btn_save));
        app.waitFor(suggest::isFinishing);
        assertEquals("夜间门诊&周末门诊 #2", app.backend.feedbacks().get(1));
    }

    @Test
    public void privacyPageOpensFromTheSettings() throws Exception {
        meTab();
        PersonalSetActivity set = (PersonalSetActivity) openModule("设置");
        // tap() finds the exact text and clicks its nearest clickable ancestor.
        AppDriver.tap(set.getWindow().getDecorView(), "隐私政策");
        // The started activity carries the page address in its url extra.
        String url = Shadows.shadowOf(set).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.startsWith(app.backend.baseUrl()));
        // The page is fetched from the test thread, which proves the backend serves it and not
        // only that the app built an address pointing there.
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        // Reads the whole body with Okio and decodes it as UTF-8 before the text check.
        assertTrue(new String(okio.Okio.buffer(okio.Okio.source(page.getInputStream())).readByteArray(), "UTF-8").contains("隐私政策"));
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        meTab();
        PersonalSetActivity set = (PersonalSetActivity) openModule("设置");
        // Exit asks for confirmation in a popup, and tv_submit confirms it.
        AppDriver.click(set.findViewById(R.id.tv_exit));
        AppDriver.click(popup().getContentView().findViewById(R.id.tv_submit));
        // Runs delayed main-thread work first, then waits for the logout request to be answered
        // and its callbacks to finish.
        app.advance(2500);
        app.idleNetwork();

        assertFalse(UserSession.getInstance().isLogin());
        // 服务器的答复读得懂：不报“服务器繁忙”
        assertFalse("服务器繁忙，请稍后尝试。".equals(ShadowToast.getTextOfLatestToast()));
        // The settings screen is the one that starts the login screen.
        assertTrue(app.next(set) instanceof LoginActivity);
    }

    @Test
    public void chatAndReminderSwitchesAreKept() throws Exception {
        meTab();
        PersonalSetActivity set = (PersonalSetActivity) openModule("设置");
        // Each settings row builds a fresh screen, and the switches are flipped on one instance
        // and read back on another, so their state must be kept outside the views.
        AppDriver.click(set.findViewById(R.id.tv_chat));
        Activity chat = app.next(set);
        ((CompoundButton) chat.findViewById(R.id.ch_switch_open_use_headphone)).setChecked(true);
        AppDriver.click(set.findViewById(R.id.tv_message_warn));
        Activity warn = app.next(set);
        // The reminder switch is found by position, as the first child of the content view.
        CompoundButton reminder = (CompoundButton) ((ViewGroup) warn.findViewById(android.R.id.content)).getChildAt(0);
        // Flips from the current value, so the check holds whatever state was stored at the start.
        reminder.setChecked(!reminder.isChecked());
        boolean reminding = reminder.isChecked();

        // next() builds new activities here, so the asserted values can only come from what the
        // first pair kept.
        AppDriver.click(set.findViewById(R.id.tv_chat));
        assertTrue(((CompoundButton) app.next(set).findViewById(R.id.ch_switch_open_use_headphone)).isChecked());
        AppDriver.click(set.findViewById(R.id.tv_message_warn));
        Activity again = app.next(set);
        assertEquals(reminding, ((CompoundButton) ((ViewGroup) again.findViewById(android.R.id.content)).getChildAt(0)).isChecked());
    }

    /**
     * Builds a scanned TV login code with createdAt, in epoch milliseconds, embedded among fixed
     * fields; the tests vary only the time.
     */
    private String tvCode(long createdAt) {
        return "$$Ttv^tv-1^box^session-9^v1^" + createdAt + "^end$$";
    }

    /** 扫一扫：相机识别出 code，结果回到“我的”页 */
    private Activity scan(String code) {
        // app.scan delivers the decoded code to the main activity, which then starts the screen
        // returned here.
        app.scan(main, code);
        return app.next(main);
    }

    @Test
    public void scanningATvCodeConfirmsTheTvLogin() throws Exception {
        meTab();
        // A current timestamp keeps the code fresh.
        String code = tvCode(System.currentTimeMillis());
        ScanQRCodeLoginActivity confirm = (ScanQRCodeLoginActivity) scan(code);
        AppDriver.click(confirm.findViewById(R.id.tv_login));
        app.waitFor(confirm::isFinishing);
        // The backend records the scanned string exactly as it was scanned.
        assertEquals(code, app.backend.tvLogins().get(0));
    }

    @Test
    public void expiredTvCodeAsksToScanAgain() throws Exception {
        meTab();
        // createdAt is 4 × 60 × 1000 = 240000 ms, four minutes in the past, and the screen must
        // report expiry without sending any login.
        ScanQRCodeLoginActivity confirm = (ScanQRCodeLoginActivity) scan(tvCode(System.currentTimeMillis() - 4 * 60 * 1000));
        assertTrue(AppDriver.texts(confirm.getWindow().getDecorView()).contains("二维码已过期，请重新扫描"));
        assertTrue(app.backend.tvLogins().isEmpty());
    }

    @Test
    public void scannedAuthorizationCodeIsConfirmed() throws Exception {
        meTab();
        // The first code is rejected with a toast and opens nothing.
        scan("2§†BAD-1");
        app.waitFor(() -> "授权码无效或已过期".equals(ShadowToast.getTextOfLatestToast()));
        scan("2§†AUTH-7††doc2001");
        // The confirm screen starts only after an asynchronous reply, so waitForNext waits for its
        // intent before building it.
        Activity confirm = app.waitForNext(main);
        assertTrue(AppDriver.texts(confirm.getWindow().getDecorView()).contains("王医生 申请查看您的健康档案"));
        AppDriver.click(confirm.findViewById(R.id.tv_submit));
        app.waitFor(confirm::isFinishing);
        // The backend's list of granted authorizations for the seeded mobile, compared through
        // List.toString.
        assertEquals("[SN-7]", app.backend.grantedAuthorizations("13800000001").toString());
    }

    @Test
    public void personalInfoChangesEducation() throws Exception {
        meTab();
        AppDriver.click(me.findViewById(R.id.iv_head));
        PersonalInfoActivity info = (PersonalInfoActivity) app.next(main);
        assertTrue(AppDriver.texts(info.getWindow().getDecorView()).contains("张三"));

        AppDriver.click(info.findViewById(R.id.rlty_education));
        // The for-result request is peeked before next(), which takes the started intent off the
        // queue, and receiveResult later needs that original request to match.
        Intent request = Shadows.shadowOf(info).peekNextStartedActivityForResult().intent;
        EducationalStatusActivity education = (EducationalStatusActivity) app.next(info);
        RecyclerView list = education.findViewById(R.id.edurecyclerview);
        // The education list fills asynchronously, so the test waits for its first row.
        app.waitFor(() -> list.getChildCount() > 0);
        AppDriver.click(row(list, "大学本科"));
        app.waitFor(education::isFinishing);
        // Activities built separately by Robolectric are not linked, so the picked result is
        // handed to the info screen by hand.
        Shadows.shadowOf(info).receiveResult(request, Activity.RESULT_OK, Shadows.shadowOf(education).getResultIntent());

        // Both the backend and the visible info screen must show the new value.
        assertEquals("大学本科", app.backend.account("13800000001").get("EducationName").getAsString());
        assertTrue(AppDriver.texts(info.getWindow().getDecorView()).contains("大学本科"));
    }

    /** 个人信息中点“地址”，返回打开的界面 */
    private Activity openAddress() throws Exception {
        // Only clicks the address row and builds nothing; callers peek what was started, if
        // anything.
        meTab();
        AppDriver.click(me.findViewById(R.id.iv_head));
        PersonalInfoActivity info = (PersonalInfoActivity) app.next(main);
        AppDriver.click(info.findViewById(R.id.rlty_address));
        return info;
    }

    /** 在区或街道列表中选 name，结果交回 from */
    private void pick(Activity from, View trigger, String name) throws Exception {
        AppDriver.click(trigger);
        // The request is peeked before next(), and the list's result is then passed back to from.
        Intent request = Shadows.shadowOf(from).peekNextStartedActivityForResult().intent;
        Activity list = app.next(from);
        // Waits for the asynchronously loaded list to contain the exact bracketed name.
        app.waitFor(() -> AppDriver.texts(list.getWindow().getDecorView()).contains("[" + name + "]"));
        AppDriver.tap(list.getWindow().getDecorView(), name);
        Shadows.shadowOf(from).receiveResult(request, Activity.RESULT_OK, Shadows.shadowOf(list).getResultIntent());
    }

    @Test
    public void addressIsChangedByRegionAndStreet() throws Exception {
        // The seeded resident is made unconfirmed before login;
        // certifiedResidentsAddressIsNotChanged shows that a confirmed one cannot open the address
        // screen.
        app.backend.account("13800000001").addProperty("Confirmed", false);
        Activity info = openAddress();
        Intent request = Shadows.shadowOf(info).peekNextStartedActivityForResult().intent;
        ChangeAddressActivity address = (ChangeAddressActivity) app.next(info);
        // The form's children are used by position: region, street, detail text field, then
        // submit.
        ViewGroup form = (ViewGroup) ((ViewGroup) address.findViewById(android.R.id.content)).getChildAt(0);
        pick(address, form.getChildAt(0), "滨湖区");
        pick(address, form.getChildAt(1), "蠡园街道");
        ((android.widget.EditText) form.getChildAt(2)).setText("湖滨小区3号楼");
        // Submitting finishes the address screen, and its result then goes to the info screen.
        AppDriver.click(form.getChildAt(3));
        app.waitFor(address::isFinishing);
        Shadows.shadowOf(info).receiveResult(request, Activity.RESULT_OK, Shadows.shadowOf(address).getResultIntent());
        String shown = AppDriver.texts(info.getWindow().getDecorView());
        // Region and street are shown joined without a separator, and the detail line appears as
        // its own text.
        assertTrue(shown, shown.contains("滨湖区蠡园街道") && shown.contains("[湖滨小区3号楼]"));
        // 服务器存下了：从服务器重新读的个人资料仍是新地址
        com.ralbedor.healthserviceresident.vo.UserInfo[] reloaded = new com.ralbedor.healthserviceresident.vo.UserInfo[1];
        // The one-element array is the holder the lambda writes into, and waitFor polls until the
        // callback fills it.
        com.ralbedor.healthserviceresident.utils.LoginManager.getInstance().makeUserInfo((code, user, desc) -> reloaded[0] = user);
        app.waitFor(() -> reloaded[0] != null);
        assertEquals("湖滨小区3号楼", reloaded[0].getSubAddress());
        // The main address must end with the region and street chosen above.
        assertEquals("江苏无锡滨湖区蠡园街道", reloaded[0].getMainAddress());
    }

    /** 个人信息中点 row，在打开的界面中做 steps，结果交回个人信息，返回其文字 */
    private String throughInfoRow(int row, java.util.function.Consumer<Activity> steps) throws Exception {
        // The child's own result code and intent are forwarded, so a screen that never set a
        // result is reported as cancelled.
        meTab();
        AppDriver.click(me.findViewById(R.id.iv_head));
        PersonalInfoActivity info = (PersonalInfoActivity) app.next(main);
        AppDriver.click(info.findViewById(row));
        Intent request = Shadows.shadowOf(info).peekNextStartedActivityForResult().intent;
        Activity screen = app.next(info);
        // The steps run synchronously on the built screen before its result is read.
        steps.accept(screen);
        Shadows.shadowOf(info).receiveResult(request, Shadows.shadowOf(screen).getResultCode(), Shadows.shadowOf(screen).getResultIntent());
        return AppDriver.texts(info.getWindow().getDecorView());
    }

    @Test
    public void idNumberIsCheckedAndChanged() throws Exception {
        // Marks the seeded resident unconfirmed before login, as the editable-address test does.
        app.backend.account("13800000001").addProperty("Confirmed", false);
        String shown = throughInfoRow(R.id.rlty_idcard, form -> {
            View root = form.getWindow().getDecorView();
            // Three saves follow: empty, malformed, then valid; only the last may close the form,
            // which the isFinishing check after the second confirms.
            AppDriver.type(root, R.id.et_idcard, "");
            AppDriver.tap(root, "保存");
            assertEquals("身份证号码不能为空", ShadowToast.getTextOfLatestToast());
            AppDriver.type(root, R.id.et_idcard, "11010120150505002X");
            AppDriver.tap(root, "保存");
            assertEquals("身份证号码格式不正确", ShadowToast.getTextOfLatestToast());
            assertFalse(form.isFinishing());
            AppDriver.type(root, R.id.et_idcard, "110101198506150043");
            AppDriver.tap(root, "保存");
        });
        // The saved number is shown masked, with its first four and last four digits and ten
        // asterisks between, and a gender appears beside it.
        assertTrue(shown, shown.contains("[1101**********0043]") && shown.contains("[女]"));
    }

    @Test
    public void occupationIsChosenFromTheDictionary() throws Exception {
        String shown = throughInfoRow(R.id.rlty_occupation, list -> {
            // Consumer cannot throw checked exceptions, so a failure from waitFor is rethrown as
            // an AssertionError.
            try {
                app.waitFor(() -> AppDriver.texts(list.getWindow().getDecorView()).contains("[办事人员]"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            AppDriver.tap(list.getWindow().getDecorView(), "办事人员");
        });
        // The label and the chosen value must appear as adjacent texts.
        assertTrue(shown, shown.contains("[职业] [办事人员]"));
    }

    @Test
    public void chronicDiseasesAreTicked() throws Exception {
        String shown = throughInfoRow(R.id.rlty_disease, form -> {
            AppDriver.tap(form.getWindow().getDecorView(), "高血压");
            AppDriver.tap(form.getWindow().getDecorView(), "糖尿病");
            AppDriver.tap(form.getWindow().getDecorView(), "确定");
        });
        // The ticked items are shown comma-joined, with no space between them.
        assertTrue(shown, shown.contains("[高血压,糖尿病]"));
    }

    @Test
    public void certifiedResidentsAddressIsNotChanged() throws Exception {
        // The seeded resident is confirmed here, so the address row only shows a toast.
        Activity info = openAddress();
        assertEquals("您已是实名认证用户，地址不能修改", ShadowToast.getTextOfLatestToast());
        // Nothing may have been started from the info screen.
        assertEquals(null, Shadows.shadowOf(info).peekNextStartedActivity());
    }

    @Test
    public void aboutFindsTheNewVersionAndDownloadsIt() throws Exception {
        meTab();
        PersonalSetActivity set = (PersonalSetActivity) openModule("设置");
        AppDriver.click(set.findViewById(R.id.tv_about));
        AboutActivity about = (AboutActivity) app.next(set);
        // Storage permissions, permission to install packages and a mounted external storage are
        // all set before the version check runs.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Shadows.shadowOf(about.getPackageManager()).setCanRequestPackageInstalls(true);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        AppDriver.click(about.findViewById(R.id.rlty_check_new_version));
        // The newest alert dialog can be a different one at first, so the title is checked inside
        // the wait.
        app.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "软件更新".equals(String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        android.app.AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复已知问题", Shadows.shadowOf(update).getMessage().toString());

        // Accepting the update is expected to lead to a view intent on the downloaded package.
        AppDriver.click(update.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        app.waitFor(() -> Shadows.shadowOf(about).peekNextStartedActivity() != null);
        Intent install = Shadows.shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent points at the downloaded file by its name.
        assertTrue(install.getData().toString().endsWith("health-resident-4.9.1.apk"));
    }

    @Test
    public void healthCardShowsTheIdCardAsQrCode() throws Exception {
        // The Pin is set before login so that the card has an ID number to show.
        app.backend.account("13800000001").addProperty("Pin", "110101199001011237");
        main = app.mainScreen();
        // The health card is a module on the home grid, not on the me tab, and row() matches a
        // direct child of that grid.
        AppDriver.click(row(main.findViewById(R.id.recyclerview), "健康卡"));
        IDCardOneCodeActivity card = (IDCardOneCodeActivity) app.next(main);
        assertTrue(AppDriver.texts(card.getWindow().getDecorView()).contains("姓名  张三"));
        android.widget.ImageView qr = card.findViewById(R.id.iv_QRcode);
        // The generated QR image must be set as a bitmap.
        assertTrue(qr.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void avatarIsPickedAndUploaded() throws Exception {
        meTab();
        AppDriver.click(me.findViewById(R.id.iv_head));
        PersonalInfoActivity info = (PersonalInfoActivity) app.next(main);
        // Camera permission is granted before the head row is tapped.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppDriver.click(info.findViewById(R.id.rlty_head));
        Intent pickRequest = Shadows.shadowOf(info).peekNextStartedActivityForResult().intent;
        Activity picker = app.next(info);

        // 相册中选中的图片
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        // The picker itself asks the gallery for a result, and the reply is fed straight to it
        // with a file URI.
        Intent gallery = Shadows.shadowOf(picker).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        Intent picked = Shadows.shadowOf(picker).getResultIntent();
        // The picker hands back a file_path extra, which must name an existing file.
        assertTrue(new java.io.File(picked.getStringExtra("file_path")).isFile());

        // The drawable from before the upload is kept so it can be compared by identity
        // afterwards.
        android.graphics.drawable.Drawable before = ((ImageView) info.findViewById(R.id.iv_head)).getDrawable();
        Shadows.shadowOf(info).receiveResult(pickRequest, Activity.RESULT_OK, picked);
        app.waitFor(() -> "头像更新成功".equals(ShadowToast.getTextOfLatestToast()));
        // 头像显示云信中存的图片
        app.waitFor(() -> ((ImageView) info.findViewById(R.id.iv_head)).getDrawable() != before);
    }

    @Test
    public void realNameCertificationConfirmsTheResident() throws Exception {
        app.backend.account("13800000001").addProperty("Confirmed", false);
        // Gender is removed so that any gender shown later can only come from the ID number.
        app.backend.account("13800000001").remove("Gender");
        meTab();
        Activity host = openModule("实名认证");
        // Gives the certification form time to lay out before its fields are filled.
        app.advance(300);
        View form = host.getWindow().getDecorView();
        View idRow = form.findViewById(R.id.idcard_layout);
        ((android.widget.EditText) idRow.findViewById(R.id.item_input)).setText("11010119900101123");
        // A 17-digit number is refused as soon as the code is requested.
        AppDriver.click(form.findViewById(R.id.btn_getcode));
        assertEquals("身份证号码格式不正确", ShadowToast.getTextOfLatestToast());

        // 表单中换一个地址
        AppDriver.click(form.findViewById(R.id.address_layout));
        // Follows the same peek-then-next pattern as pick().
        Intent request = Shadows.shadowOf(host).peekNextStartedActivityForResult().intent;
        ChangeAddressActivity address = (ChangeAddressActivity) app.next(host);
        ViewGroup addressForm = (ViewGroup) ((ViewGroup) address.findViewById(android.R.id.content)).getChildAt(0);
        pick(address, addressForm.getChildAt(0), "滨湖区");
        pick(address, addressForm.getChildAt(1), "蠡园街道");
        ((android.widget.EditText) addressForm.getChildAt(2)).setText("湖滨小区3号楼");
        // The test does not wait for the address screen to finish; its result intent is read right
        // after the submit click.
        AppDriver.click(addressForm.getChildAt(3));
        Shadows.shadowOf(host).receiveResult(request, Activity.RESULT_OK, Shadows.shadowOf(address).getResultIntent());
        // 勾选关注的健康信息
        AppDriver.click(form.findViewById(R.id.health_care_layout));
        request = Shadows.shadowOf(host).peekNextStartedActivityForResult().intent;
        Activity diseases = app.next(host);
        AppDriver.tap(diseases.getWindow().getDecorView(), "高血压");
        AppDriver.tap(diseases.getWindow().getDecorView(), "糖尿病");
        // btn_save sets the ticked items as the screen's result.
        AppDriver.click(diseases.findViewById(R.id.btn_save));
        Shadows.shadowOf(host).receiveResult(request, Activity.RESULT_OK, Shadows.shadowOf(diseases).getResultIntent());
        ((android.widget.EditText) form.findViewById(R.id.name_layout).findViewById(R.id.item_input)).setText("张三");
        ((android.widget.EditText) idRow.findViewById(R.id.item_input)).setText("110101199001011237");
        app.advance(100);
        AppDriver.click(form.findViewById(R.id.btn_getcode));
        // The code goes to the resident's own mobile, so waitFor polls that outbox.
        app.waitFor(() -> app.backend.smsOutbox("13800000001") != null);
        AppDriver.type(form, R.id.et_verification_code, app.backend.smsOutbox("13800000001"));
        app.advance(100);
        AppDriver.click(form.findViewById(R.id.btn_confirm));
        app.waitFor(() -> "实名认证成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend must now flag the account as confirmed.
        assertTrue(app.backend.account("13800000001").get("Confirmed").getAsBoolean());
        // 个人信息显示认证后的区、街道和由身份证号得出的性别
        app.waitFor(() -> UserSession.getInstance().getUserInfo().isConfirmed());
        // Built directly rather than through next(), so no toolbar check is run on this screen.
        Activity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        app.waitFor(() -> AppDriver.texts(info.getWindow().getDecorView()).contains("滨湖区蠡园街道"));
        assertTrue(AppDriver.texts(info.getWindow().getDecorView()).contains("[男]"));
        // 认证时所选的健康信息随用户信息回来
        assertTrue(AppDriver.texts(info.getWindow().getDecorView()).contains("[高血压,糖尿病]"));
    }
}
