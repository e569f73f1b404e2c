/*
 * Runs the offline family-doctor signing flow under Robolectric, through AppDriver and its
 * backend. setUp goes from the home module to the member list, and packages() then takes a member
 * through organisation and team to the service package page. The helpers make up for what
 * Robolectric does not do on its own. row() scrolls a sticky-header list so that the wanted row is
 * laid out, and popup() measures and lays out the newest popup so its RecyclerView has child rows.
 * throughScreen and the manual receiveResult calls hand results from finished screens back to the
 * screen that started them. Each test ends by checking the confirm screen, toasts, or the
 * application the backend stored.
 */
package com.ralbedor.healthserviceresident;

import android.app.Activity;
import android.app.Instrumentation;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.netease.nim.demo.main.activity.MainActivity;
import com.ralbedor.healthserviceresident.activity.familydoctorsign.AddAndEditSignMemberActivity;
import com.ralbedor.healthserviceresident.activity.familydoctorsign.FamilySignResultActivity;
import com.ralbedor.healthserviceresident.activity.familydoctorsign.ServicePackageActivity;
import com.ralbedor.healthserviceresident.activity.familydoctorsign.SignMemberListActivity;

import java.util.concurrent.Callable;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 家庭医生签约（线下）：首页“家医签约” → 家庭组成员 → （登记签约地址）→ 机构 → 团队 → 服务包 → 确认提交
 */
@RunWith(RobolectricTestRunner.class)
public class FamilySignTest {
    private AppDriver app;
    /**
     * The member list is kept because packages() taps the organisation and district entries on
     * this same screen after a member is picked.
     */
    private SignMemberListActivity members;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        MainActivity main = app.mainScreen();
        AppDriver.click(AppDriver.module(main.getWindow().getDecorView(), "家医签约"));
        Activity intro = app.next(main);
        tap(intro, "立即签约");
        // With only one family group, "sign now" leads straight to the member list.
        // FamilyGroupTest shows that a second group brings up a chooser first.
        members = (SignMemberListActivity) app.waitForNext(intro);
        app.waitFor(() -> screen(members).contains("[张小花]"));
    }

    @After
    public void tearDown() {
        app.backend.stop();
    }

    private static String screen(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    private static void tap(Activity activity, String text) {
        AppDriver.tap(activity.getWindow().getDecorView(), text);
    }

    /** 机构 → 团队 → 服务包页 */
    private ServicePackageActivity packages(String org, String team) throws Exception {
        // The organisation list appears on the member screen only after a member is picked, so the
        // caller must tap a member before calling this.
        app.waitFor(() -> screen(members).contains("[" + org + "]"));
        tap(members, org);
        Activity teams = app.waitForNext(members);
        tap(teams, team);
        ServicePackageActivity packages = (ServicePackageActivity) app.waitForNext(teams);
        app.waitFor(() -> screen(packages).contains("[基础医疗服务包]"));
        // 签约期和频次在后台加载：都到了再点，像用户看完页面再点一样
        app.idleNetwork();
        return packages;
    }

    /** 服务包页中名为 name 的一行（屏幕上布局出来的那一行） */
    private static View row(ServicePackageActivity packages, String name) {
        // The loop stops at the first laid-out child whose text holds "[name]". It fails if no
        // position in the adapter yields such a row.
        StickyListHeadersListView list = packages.findViewById(R.id.recyclerview_sub);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // 列表只布局屏幕上的行：滚到第 i 行，取画出来的那一行
            list.setSelection(i);
            // setSelection only schedules the scroll. Idling the main looper runs the layout, so
            // getChildCount then counts the rows now on screen.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            for (int c = 0; c < list.getWrappedList().getChildCount(); c++) {
                View row = list.getWrappedList().getChildAt(c);
                if (AppDriver.texts(row).contains("[" + name + "]")) {
                    return row;
                }
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** 签约地址逐级选到没有下一级，回到添加/编辑成员页 */
    static void pickSignAddress(AppDriver app, AddAndEditSignMemberActivity form) throws Exception {
        // Each tap on a region opens a new activity one level down. The loop tracks the current
        // level and waits for the name to load before tapping it.
        AppDriver.click(form.findViewById(R.id.tv_service_address));
        Activity level = app.next(form);
        for (String name : new String[]{"江苏省", "中心市", "城区", "中心街道", "幸福社区居委会"}) {
            Activity current = level;
            app.waitFor(() -> screen(current).contains("[" + name + "]"));
            tap(current, name);
            level = app.next(current);
        }
        Activity last = level;
        // After the fifth level there is no next level, so the screen opened by the last tap
        // closes itself and the form gets control back.
        app.waitFor(last::isFinishing);
        // The form is resumed by hand so that it shows the picked address. The check expects
        // province, city and district in one field, and street and community in the other.
        new Instrumentation().callActivityOnResume(form);
        assertTrue(screen(form), screen(form).contains("[江苏省中心市城区]") && screen(form).contains("[中心街道幸福社区居委会]"));
    }

    @Test
    public void memberWithoutArchiveRegistersAndSigns() throws Exception {
        tap(members, "张小花");
        // The form is started for a result. The request is taken before app.next so that its
        // intent can be handed back to the member list once the form finishes.
        app.waitFor(() -> Shadows.shadowOf(members).peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult request = Shadows.shadowOf(members).peekNextStartedActivityForResult();
        AddAndEditSignMemberActivity form = (AddAndEditSignMemberActivity) app.next(members);
        tap(form, "提交");
        // Submitting before an address is picked is refused with a toast, and the form stays open.
        assertEquals("请正确填写信息", ShadowToast.getTextOfLatestToast());
        pickSignAddress(app, form);
        AppDriver.type(form.getWindow().getDecorView(), R.id.tv_address, "幸福小区2号楼");
        tap(form, "提交");
        app.waitFor(form::isFinishing);
        // Robolectric does not pass the finished form's result back on its own. Delivering it here
        // lets the member list go on to the organisation list for the newly registered member.
        Shadows.shadowOf(members).receiveResult(request.intent, Shadows.shadowOf(form).getResultCode(), null);

        // 登记后按地区列出机构，选服务包和签约期
        ServicePackageActivity packages = packages("城区社区卫生服务中心", "城区家庭医生团队");
        // Only active packages are listed for this organisation, so nothing on the page is marked
        // as disabled.
        assertFalse(screen(packages).contains("停用"));
        AppDriver.click(row(packages, "基础医疗服务包").findViewById(R.id.iv_increase));
        // 签一年：签约期窗口在服务器时间到后才打开，其行布局好了才点得到
        View times = periodWindow();
        // The first period row is the one-year period this test signs for. Its price makes up the
        // whole ¥199.00 total checked on the confirm page.
        AppDriver.click(((RecyclerView) times.findViewById(R.id.recyclerview)).getChildAt(0));
        AppDriver.click(times.findViewById(R.id.btn_submit));
        app.advance(100);
        // The button label counts the selected entries: one basic package gives "提交(1)".
        tap(packages, "提交(1)");
        Activity confirm = app.next(packages);
        assertTrue(screen(confirm), screen(confirm).contains("签约对象：张小花") && screen(confirm).contains("[合计：¥199.00]"));
        tap(confirm, "提交申请");
        FamilySignResultActivity result = (FamilySignResultActivity) app.waitForNext(confirm);
        assertTrue(screen(result), screen(result).contains("提交成功"));
        tap(result, "查看签约记录");
        RecyclerView records = app.next(result).findViewById(R.id.recyclerview);
        // The record list loads from the backend in the background, so the test waits until it
        // holds two entries.
        app.waitFor(() -> records.getAdapter().getItemCount() == 2);
        // SQ1002 is the id of the application this test just submitted. Its organisation, team and
        // basic package must match what was picked on screen.
        JsonObject apply = app.backend.signApply("SQ1002");
        assertEquals("张小花", apply.get("xm").getAsString());
        assertEquals("H003", apply.get("qyjgdm").getAsString());
        assertEquals("team-3", apply.get("qytddm").getAsString());
        assertEquals("B1", apply.getAsJsonArray("jcFwb").get(0).getAsJsonObject().get("fwbid").getAsString());
    }

    @Test
    public void orgWithoutTeamAndMissingBasicPackageAreRefused() throws Exception {
        tap(members, "张三");
        app.waitFor(() -> screen(members).contains("[中心街道卫生站]"));
        tap(members, "中心街道卫生站");
        // An organisation with no teams only shows a toast and opens nothing, so the member screen
        // stays in front for the district switch.
        app.waitFor(() -> "暂无团队".equals(ShadowToast.getTextOfLatestToast()));
        // 换到东区
        tap(members, "东区");
        ServicePackageActivity packages = packages("东区社区卫生服务中心", "幸福社区家庭医生团队");
        // 点单式服务项订两次：计入购物车和总价，但没有基础服务包不能提交
        AppDriver.click(row(packages, "血糖检测").findViewById(R.id.iv_increase));
        View window = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Two taps in the quantity popup order the item twice. The page then shows ¥20.00 and
        // "提交(2)", counting each order.
        AppDriver.click(window.findViewById(R.id.iv_increase));
        AppDriver.click(window.findViewById(R.id.iv_increase));
        AppDriver.click(window.findViewById(R.id.btn_submit));
        app.advance(100);
        assertTrue(screen(packages), screen(packages).contains("[¥20.00]"));
        tap(packages, "提交(2)");
        // Ordered items alone cannot be submitted. The page refuses with a toast until a basic
        // package is in the cart.
        assertEquals("请选择基础服务包", ShadowToast.getTextOfLatestToast());
        // 购物车里减掉
        tap(packages, "购物车");
        View cart = popup();
        // A cart row reads name, line total, then quantity: the two orders appear as ¥20.00 with
        // quantity 2.
        assertTrue(AppDriver.texts(cart), AppDriver.texts(cart).contains("[血糖检测] [¥20.00] [2]"));
        AppDriver.click(cart.findViewById(R.id.iv_reduce));
        app.advance(100);
        // The check expects that a single reduce tap clears the entry, with the total at ¥0.00 and
        // the count at 0.
        assertTrue(screen(packages), screen(packages).contains("[¥0.00]") && screen(packages).contains("[提交(0)]"));
    }

    /** 点 control 打开一个界面，steps 在其中操作并返回它，再把它的结果交回服务包页 */
    private void throughScreen(ServicePackageActivity packages, View control, Callable<Activity> steps) throws Exception {
        AppDriver.click(control);
        // The request must be taken right after the click and before steps runs. steps opens the
        // started screen with app.next, and the intent is needed afterwards to route the result.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(packages).peekNextStartedActivityForResult();
        Activity screen = steps.call();
        // Both the result code and the result intent are passed on, because the package page reads
        // the chosen period or item counts from the returned data.
        Shadows.shadowOf(packages).receiveResult(request.intent, Shadows.shadowOf(screen).getResultCode(), Shadows.shadowOf(screen).getResultIntent());
    }

    /** 等签约期窗口打开且列出了期限 */
    private View periodWindow() throws Exception {
        try {
            // The period window opens only once server data has arrived. Waiting on a laid-out
            // child row makes sure the first period can be clicked.
            app.waitFor(() -> {
                RecyclerView list = popup().findViewById(R.id.recyclerview);
                return list != null && list.getChildCount() > 0;
            });
        } catch (AssertionError e) {
            // The timeout is turned into a message that shows the newest popup's text and the
            // latest toast. This tells a window that never opened apart from one that opened
            // empty.
            throw new AssertionError("no sign-period window: latest window " + AppDriver.texts(popup()) + ", toast " + ShadowToast.getTextOfLatestToast());
        }
        return popup();
    }

    private static View popup() {
        View content = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The content is laid out 480 wide and at most 800 tall. Without this the popup has no
        // layout, and its RecyclerView would have no child views to click or count.
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 480, content.getMeasuredHeight());
        return content;
    }

    @Test
    public void basicPackageFromItsDetailAndPersonalizedItemsAreSigned() throws Exception {
        tap(members, "张三");
        ServicePackageActivity packages = packages("城区社区卫生服务中心", "城区家庭医生团队");
        // 基础服务包的详情：所含服务项，选签约期
        throughScreen(packages, row(packages, "基础医疗服务包").findViewById(R.id.ll_container), () -> {
            Activity detail = app.next(packages);
            assertTrue(screen(detail), screen(detail).contains("[年度健康体检]"));
            AppDriver.click(detail.findViewById(R.id.iv_increase));
            View times = periodWindow();
            AppDriver.click(((RecyclerView) times.findViewById(R.id.recyclerview)).getChildAt(0));
            AppDriver.click(times.findViewById(R.id.btn_submit));
            tap(detail, "确定");
            return detail;
        });
        // 个性化服务包：服务项订两次
        throughScreen(packages, row(packages, "高血压个性化服务包").findViewById(R.id.iv_increase), () -> {
            Activity items = app.next(packages);
            AppDriver.click(items.findViewById(R.id.iv_increase));
            View window = popup();
            AppDriver.click(window.findViewById(R.id.iv_increase));
            AppDriver.click(window.findViewById(R.id.iv_increase));
            AppDriver.click(window.findViewById(R.id.btn_submit));
            tap(items, "确定");
            return items;
        });
        app.advance(100);
        // The total is ¥239.00: the basic package's ¥199.00 for one year plus ¥40.00 for the two
        // personalized orders. The three selections give "提交(3)".
        assertTrue(screen(packages), screen(packages).contains("[¥239.00]"));
        tap(packages, "提交(3)");
        Activity confirm = app.next(packages);
        tap(confirm, "提交申请");
        app.waitForNext(confirm);
        JsonObject apply = app.backend.signApply("SQ1002");
        // 基础服务包和个性化服务包分别记下
        assertEquals(1, apply.getAsJsonArray("jcFwb").size());
        assertEquals("B1", apply.getAsJsonArray("jcFwb").get(0).getAsJsonObject().get("fwbid").getAsString());
        assertEquals("G1", apply.getAsJsonArray("gxhFwb").get(0).getAsJsonObject().get("fwbid").getAsString());
    }
}
