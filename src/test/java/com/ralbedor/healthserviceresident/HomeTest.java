/*
 * Checks the main screen's tabs and home modules, starting from app.mainScreen() in setUp. Most
 * tests tap a module by its label through tapModule, then either take the opened activity with
 * app.next or read the next started Intent from the Robolectric shadow. Assertions compare screen
 * text from AppDriver.texts, which wraps each view's text in brackets, e.g. "[6.1]", so a
 * bracketed substring matches a whole view text. Web modules are checked through nextPage, which
 * waits for the start, requires WebViewActivity and returns its URL extra. Some tests wait at the
 * end for pending requests so their callbacks do not reach the next test.
 */
package com.ralbedor.healthserviceresident;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.netease.nim.demo.main.activity.MainActivity;
import com.netease.nim.demo.session.P2PMessageActivity;
import com.netease.nim.demo.session.SessionHelper;
import com.ralbedor.healthserviceresident.activity.AnalysisResultListActivity;
import com.ralbedor.healthserviceresident.activity.ContactsAcitivity;
import com.ralbedor.healthserviceresident.activity.DoctorGroupDetailActivity;
import com.ralbedor.healthserviceresident.activity.FuYouHealthActivity;
import com.ralbedor.healthserviceresident.activity.PersonalSetActivity;
import com.ralbedor.healthserviceresident.activity.SpecialArchivesActivity;
import com.ralbedor.healthserviceresident.activity.WebViewActivity;
import com.ralbedor.healthserviceresident.activity.WebviewBase;
import com.ralbedor.healthserviceresident.activity.WebviewForAppointActivity;
import com.ralbedor.healthserviceresident.activity.familydoctorsign.AddAndEditSignMemberActivity;
import com.ralbedor.healthserviceresident.activity.familydoctorsign.SignMemberListActivity;
import com.ralbedor.healthserviceresident.activity.health_article.HealthArticleListActivity;
import com.ralbedor.healthserviceresident.activity.health_article.HealthEducationActivity;
import com.ralbedor.healthserviceresident.comm.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 主界面的标签页和首页模块
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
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

    /**
     * Gives the text of the whole window in the bracketed form, so checks can match whole views.
     */
    private String screen(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    /** 列表中文字含 text 的一行 */
    private static View row(View list, String text) {
        // Only direct children are searched, so in a RecyclerView only rows that are laid out can
        // match; the me-tab test scrolls first for this reason.
        android.view.ViewGroup g = (android.view.ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (AppDriver.texts(g.getChildAt(i)).contains(text)) {
                return g.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private void tapModule(String name) {
        // The module is found by its label anywhere under the main window, not by id.
        AppDriver.click(AppDriver.module(main.getWindow().getDecorView(), name));
    }

    @Test
    public void homeTabShowsServerModulesAndLatestReadings() {
        String home = screen(main);
        // The three labels are asserted as one substring, so they must appear next to each other
        // in this order.
        assertTrue(home.contains("[健康教育] [在线咨询] [急救120]"));
        // 血压 150/95 心率 78，血糖 6.1
        assertTrue(home.contains("[6.1]") && home.contains("[150]") && home.contains("[95]") && home.contains("[78]"));
        assertTrue(home.contains("[春季流感预防指南]"));
    }

    @Test
    public void healthEducationListsColumnsAndSearchesArticles() throws Exception {
        tapModule("健康教育");
        HealthEducationActivity edu = (HealthEducationActivity) app.next(main);
        app.waitFor(() -> screen(edu).contains("高血压的日常管理"));
        assertTrue(screen(edu).contains("慢病防治") && screen(edu).contains("合理膳食"));

        // The query is typed into the search box, and clicking that same box opens the article
        // list.
        AppDriver.type(edu.getWindow().getDecorView(), R.id.activity_main_input_edittext2, "运动");
        AppDriver.click(edu.findViewById(R.id.activity_main_input_edittext2));
        HealthArticleListActivity list = (HealthArticleListActivity) app.next(edu);
        // The search covers only this column's articles, so the two other titles checked below
        // must be missing.
        app.waitFor(() -> screen(list).contains("糖尿病患者如何运动"));
        // 只搜本分类的文章
        assertFalse(screen(list).contains("高血压的日常管理") || screen(list).contains("儿童如何合理运动"));
    }

    @Test
    public void onlineConsultationOpensChatWithChosenDoctor() throws Exception {
        tapModule("在线咨询");
        // Only peeks at the request Intent, so the contacts' result can be delivered to main
        // against it further down.
        Intent pick = Shadows.shadowOf(main).peekNextStartedActivityForResult().intent;
        ContactsAcitivity contacts = (ContactsAcitivity) app.next(main);
        // The list is the first child of the content frame; a count of 2 shows that doctors of a
        // disabled team are left out.
        ListView list = (ListView) ((android.view.ViewGroup) contacts.findViewById(android.R.id.content)).getChildAt(0);
        // 停用团队的医生不列出
        assertEquals(2, list.getCount());
        // Clicking a row sets the contacts screen's result, which is then handed to main
        // explicitly so that main opens the chat.
        AppDriver.clickRow(list, 0);
        // 首页把所选医生交给会话页
        Shadows.shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(contacts).getResultIntent());
        Activity chat = app.next(main);
        assertTrue(chat instanceof P2PMessageActivity);
        assertTrue(screen(chat), screen(chat).contains("[王医生]"));
        AppDriver.type(chat.getWindow().getDecorView(), R.id.et_message, "您好，想咨询血压");
        AppDriver.tap(chat.getWindow().getDecorView(), "发送");
        assertTrue(screen(chat), screen(chat).contains("您好，想咨询血压"));
        // The message recorded by the messaging service must carry the chosen doctor's account as
        // its session id.
        com.netease.nimlib.sdk.msg.model.IMMessage sent = com.netease.nimlib.sdk.NIMClient.getService(com.netease.nimlib.sdk.msg.MsgService.class).getSentMessages().get(0);
        assertEquals("doc2001", sent.getSessionId());
    }

    @Test
    public void hospitalBookingPageTakesAContactFromTheFamilyGroup() throws Exception {
        tapModule("预约挂号");
        // The booking page opens after an asynchronous step, so the start is awaited before
        // app.next.
        app.waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        WebviewForAppointActivity web = (WebviewForAppointActivity) app.next(main);
        // 网页请本机选联系人：家庭组成员中选一位，交回网页
        android.webkit.WebView page = web.findViewById(R.id.webView);
        ((WebviewForAppointActivity.AndroidtoJs) Shadows.shadowOf(page).getJavascriptInterface("apqAndroidNative")).selectContactFromNative();
        // The member list opens asynchronously, so waitForNext is used instead of next.
        Activity members = app.waitForNext(web);
        app.waitFor(() -> AppDriver.texts(members.getWindow().getDecorView()).contains("[张小花]"));
        AppDriver.tap(members.getWindow().getDecorView(), "张小花");
        // Picking a member finishes the list, and the booking page must get a javascript: URL
        // calling appContactNotify with the member's name and phone number in JSON.
        assertTrue(members.isFinishing());
        String js = Shadows.shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:appContactNotify(") && js.contains("\"contactName\":\"张小花\"") && js.contains("13800000002"));
        // 网页的日志经应用交给服务器
        ((WebviewForAppointActivity.AndroidtoJs) Shadows.shadowOf(page).getJavascriptInterface("apqAndroidNative")).notifyEvent2Native(null, "选择了就诊人");
        // The page's log text must reach the backend log with the INF prefix.
        app.waitFor(() -> app.backend.logs().contains("INF 选择了就诊人"));
    }

    @Test
    public void residentsPagesOpenFromTheirModules() throws Exception {
        // Each pair maps a module label to its H5 path, and every URL must carry the resident's ID
        // number as the idno query.
        for (String[] module : new String[][]{{"健康档案", "docment"}, {"脑卒中筛查", "apoplexy"}, {"核酸查询", "nucleic"}, {"职业健康", "jobhealth"}}) {
            tapModule(module[0]);
            // nextPage consumes the started Intent, so each loop pass sees only the start from its
            // own tap.
            assertEquals("http://localhost/h5/" + module[1] + "?idno=110101199001011237", nextPage(main));
        }
        // 顶栏的医院图标：医院的预约挂号页
        AppDriver.click(main.findViewById(R.id.iv_hospital));
        app.waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(WebviewForAppointActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void memberListLeftWithoutAChoiceNoLongerAnswersTheBookingPage() throws Exception {
        tapModule("预约挂号");
        app.waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        WebviewForAppointActivity web = (WebviewForAppointActivity) app.next(main);
        android.webkit.WebView page = web.findViewById(R.id.webView);
        ((WebviewForAppointActivity.AndroidtoJs) Shadows.shadowOf(page).getJavascriptInterface("apqAndroidNative")).selectContactFromNative();
        app.waitFor(() -> Shadows.shadowOf(web).peekNextStartedActivity() != null);
        // The list is built straight from the Intent the booking page sent, not through app.next,
        // so its lifecycle can be driven through to destroy.
        org.robolectric.android.controller.ActivityController<?> members = Robolectric.buildActivity(
                SignMemberListActivity.class, Shadows.shadowOf(web).getNextStartedActivity()).setup();
        // 没选就返回
        members.get().onBackPressed();
        members.destroy();
        // 之后家医签约中选成员：查其档案，不交给网页
        tapModule("家医签约");
        Activity intro = app.next(main);
        AppDriver.tap(intro.getWindow().getDecorView(), "立即签约");
        Activity list = app.waitForNext(intro);
        app.waitFor(() -> screen(list).contains("[张小花]"));
        AppDriver.tap(list.getWindow().getDecorView(), "张小花");
        // Inside family-doctor signing a member tap does not finish the list, unlike picking a
        // contact for the booking page.
        assertFalse(list.isFinishing());
        // 她还没有档案：先登记（等这次查询结束，它的回调不会落到下一个测试）
        app.waitFor(() -> Shadows.shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(AddAndEditSignMemberActivity.class.getName(), Shadows.shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // Null means no script was evaluated on the booking page, so the member pick did not reach
        // it.
        assertEquals(null, Shadows.shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void webPageGetsTheDeviceLocation() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Fixes the location that AMapLocationClient reports, so the page gets known coordinates.
        com.amap.api.location.AMapLocationClient.setDeviceLocation(new com.amap.api.location.AMapLocation(31.57, 120.3, "江苏省", "无锡市", "城区", "中心街道", "1号"));
        Activity web = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra(WebViewActivity.WEBVIEW_URL, "http://localhost/page")).setup().get();
        android.webkit.WebView page = web.findViewById(R.id.webView);
        ((WebviewBase.HesAndroidtoJs) Shadows.shadowOf(page).getJavascriptInterface("hesAndroidNative")).getLocationFromNative("gcj02");
        // The location reaches the page asynchronously, so the first evaluated script is awaited.
        app.waitFor(() -> Shadows.shadowOf(page).getLastEvaluatedJavascript() != null);
        String js = Shadows.shadowOf(page).getLastEvaluatedJavascript();
        // Cleared before asserting, so a failed assert cannot leave the fixed location set for
        // later tests.
        com.amap.api.location.AMapLocationClient.setDeviceLocation(null);
        assertTrue(js, js.startsWith("javascript:notifyLocationFromApp(") && js.contains("31.57"));
    }

    @Test
    public void webModuleWithoutPageShowsTheServersMessage() throws Exception {
        tapModule("慢病管理");
        // The module has no page on the server, so the server's message is shown as a toast and no
        // activity starts.
        app.waitFor(() -> "该服务暂未开通".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void moduleNeedingIdCardAsksToCompleteProfile() {
        // 没有身份证号的居民
        UserSession.getInstance().getUserInfo().setPin("");
        // With the session's pin emptied, the module that needs an ID card shows a popup asking to
        // complete the profile instead of opening.
        tapModule("健康卡");
        PopupWindow notice = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(notice.isShowing());
        assertTrue(AppDriver.texts(notice.getContentView()).contains("完善身份证信息"));
    }

    @Test
    public void contactsTabListsTheDoctorTeam() throws Exception {
        AppDriver.click(main.findViewById(R.id.tab_contacts));
        // Gives the tab switch time to attach its fragment before waiting for the team data.
        app.advance(300);
        app.waitFor(() -> screen(main).contains("王医生"));
        assertTrue(screen(main).contains("[幸福社区家庭医生团队] [中心街道]"));
        RecyclerView list = main.findViewById(R.id.recyclerview_contacts);
        // Both taps open screens on top of main, so the team list stays in place and can be tapped
        // again for the doctor row.
        AppDriver.click(row(list, "幸福社区家庭医生团队"));
        Activity team = app.next(main);
        assertTrue(team instanceof DoctorGroupDetailActivity);
        assertTrue(screen(team), screen(team).contains("[擅长慢病管理]") && screen(team).contains("[王医生  全科医生]") && screen(team).contains("[李护士  护士]"));
        // 医生一行：其资料
        AppDriver.click(row(list, "李护士"));
        Activity doctor = app.next(main);
        assertTrue(screen(doctor), screen(doctor).contains("[李护士]") && screen(doctor).contains("[护士]")
                && screen(doctor).contains("[幸福社区家庭医生团队]") && screen(doctor).contains("[慢病随访]"));
    }

    @Test
    public void citizenDiscountsMoreListsThemAllAndOpensOne() throws Exception {
        AppDriver.click(main.findViewById(R.id.huimin_head).findViewById(R.id.item_more));
        Activity discounts = app.next(main);
        app.waitFor(() -> screen(discounts).contains("[两癌免费筛查]"));
        assertTrue(screen(discounts).contains("[老年人免费体检]"));
        AppDriver.tap(discounts.getWindow().getDecorView(), "老年人免费体检");
        // The t query value is not fixed, so only the prefix is compared.
        assertTrue(nextPage(discounts).startsWith("http://localhost/huimin/1?t="));
    }

    @Test
    public void meTabShowsResidentAndOpensSettings() {
        AppDriver.click(main.findViewById(R.id.tab_me));
        app.advance(200);
        assertTrue(screen(main).contains("[张三]"));
        View me = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The me tab's view is found by fragment type because the module list lives inside
            // that fragment.
            if (f instanceof com.ralbedor.healthserviceresident.fragment.MergedMeFragment) {
                me = f.getView();
            }
        }
        RecyclerView modules = me.findViewById(R.id.recyclerview);
        // Scrolls to the last item so the settings row is laid out, since row only searches
        // attached children.
        modules.scrollToPosition(modules.getAdapter().getItemCount() - 1);
        app.advance(100);
        AppDriver.click(row(modules, "设置"));
        assertTrue(app.next(main) instanceof PersonalSetActivity);
    }

    /** 界面发出的下一个 Intent 所开的网页地址 */
    private String nextPage(Activity from) throws Exception {
        app.waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the Intent from the shadow's queue, so later calls see
        // only newer starts.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(WebViewActivity.WEBVIEW_URL);
    }

    @Test
    public void followUpModuleListsArchivesByDiseaseAndOpensAForm() throws Exception {
        // 联系人到了才能打开随访管理
        app.waitFor(() -> {
            // The module opens only after the contacts have loaded, so the tap is repeated inside
            // the wait until a start appears.
            tapModule("随访管理");
            return Shadows.shadowOf(main).peekNextStartedActivity() != null;
        });
        SpecialArchivesActivity archives = (SpecialArchivesActivity) app.next(main);
        app.waitFor(() -> screen(archives).contains("高血压随访 2026-11-20"));
        assertTrue(screen(archives).contains("糖尿病"));
        AppDriver.tap(archives.getWindow().getDecorView(), "高血压随访 2026-11-20");
        assertEquals("http://localhost/h5/followup/sf1", nextPage(archives));
    }

    @Test
    public void healthAssessmentListsResultsAndOpensOne() throws Exception {
        tapModule("健康评估");
        AnalysisResultListActivity results = (AnalysisResultListActivity) app.next(main);
        app.waitFor(() -> screen(results).contains("糖尿病风险评估"));
        AppDriver.tap(results.getWindow().getDecorView(), "糖尿病风险评估");
        assertEquals("http://localhost/h5/analysis/tnb", nextPage(results));
    }

    @Test
    public void maternalHealthOpensTheLeYunPageWithTheSessionToken() throws Exception {
        tapModule("妇幼健康");
        FuYouHealthActivity fuYou = (FuYouHealthActivity) app.next(main);
        AppDriver.tap(fuYou.getWindow().getDecorView(), "妇幼保健");
        String url = nextPage(fuYou);
        // The page must get the session token in its query, with the ${token} placeholder
        // replaced.
        assertTrue(url, url.startsWith("http://localhost/h5/leyun?token=") && !url.contains("${token}"));
    }
}
