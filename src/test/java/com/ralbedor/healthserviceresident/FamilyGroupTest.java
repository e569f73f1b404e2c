/*
 * Drives the family group screens end to end under Robolectric, through AppDriver's simulated app
 * and its in-process backend. setUp opens the group list from the "me" tab and waits until the one
 * seeded group is shown. Each test then works from that list: it creates groups through the
 * top-right dialog, or it switches to the home tab and starts family-doctor signing, or it opens a
 * group's members and edits one. Results are checked on screen, in toasts and in what the backend
 * stored. Screen text is matched as bracketed entries such as "[name]", so a name only matches a
 * whole text.
 */
package com.ralbedor.healthserviceresident;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.netease.nim.demo.main.activity.MainActivity;
import com.ralbedor.healthserviceresident.activity.familydoctorsign.AddAndEditSignMemberActivity;
import com.ralbedor.healthserviceresident.activity.familygroup.FamilyGroupListActivity;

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
 * 家庭组：列表、新建、组内成员及其签约信息的编辑
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyGroupTest {
    /**
     * A new driver is made for every test in setUp, and tearDown stops its backend, so no data
     * carries over between tests.
     */
    private AppDriver app;
    private FamilyGroupListActivity groups;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        main = app.mainScreen();
        // The "me" tab is selected and the clock advanced first, so that MergedMeFragment has a
        // view holding the module RecyclerView before findMeModules looks for it.
        AppDriver.click(main.findViewById(R.id.tab_me));
        app.advance(200);
        RecyclerView modules = findMeModules(main);
        // 已勾选过“不再展示”：进入时不再弹出家庭组提醒，它会盖住新建的对话框
        new com.ralbedor.healthserviceresident.utils.TinyDB(RuntimeEnvironment.getApplication()).putBoolean("isFamilyNoticeShow", true);
        AppDriver.tap(modules, "家庭组");
        groups = (FamilyGroupListActivity) app.next(main);
        // Every test starts with exactly one group, the seeded one. The counts below rely on this:
        // 2 after one create, and still 1 after the refused names.
        app.waitFor(() -> screen(groups).contains("[张三家庭组]"));
    }

    @After
    public void tearDown() {
        app.backend.stop();
    }

    /**
     * Returns the module list of the first MergedMeFragment it finds. It fails the test with an
     * AssertionError instead of returning null when that tab fragment is absent.
     */
    private static RecyclerView findMeModules(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.ralbedor.healthserviceresident.fragment.MergedMeFragment) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        throw new AssertionError("no me tab");
    }

    private static String screen(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    /** 点右上角新建，填入组名并提交 */
    private void create(String name) {
        AppDriver.click(groups.findViewById(R.id.iv_right));
        app.advance(100);
        // getLatestPopupWindow returns the newest popup, so a second create in the same test fills
        // the new dialog rather than the earlier one.
        PopupWindow dialog = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.type(dialog.getContentView(), R.id.et_name, name);
        AppDriver.click(dialog.getContentView().findViewById(R.id.btn_submit));
    }

    @Test
    public void newFamilyGroupIsCreatedAndListed() throws Exception {
        create("父母家庭组");
        app.waitFor(() -> screen(groups).contains("[父母家庭组]"));
        // The backend counts the groups of the logged-in account, one seeded plus the one just
        // made.
        assertEquals(2, app.backend.families("13800000001").size());
    }

    @Test
    public void withSeveralGroupsSigningFirstAsksForTheGroup() throws Exception {
        create("父母家庭组");
        app.waitFor(() -> screen(groups).contains("[父母家庭组]"));
        // With two groups, the sign flow opens FamilyGroupListActivity to choose a group.
        // FamilySignTest has a single group and reaches SignMemberListActivity directly.
        AppDriver.click(main.findViewById(R.id.tab_home));
        app.advance(200);
        AppDriver.click(AppDriver.module(main.getWindow().getDecorView(), "家医签约"));
        Activity intro = app.next(main);
        AppDriver.tap(intro.getWindow().getDecorView(), "立即签约");
        FamilyGroupListActivity choose = (FamilyGroupListActivity) app.waitForNext(intro);
        app.waitFor(() -> screen(choose).contains("[父母家庭组]"));
        AppDriver.tap(choose.getWindow().getDecorView(), "父母家庭组");
        Activity members = app.next(choose);
        // 新建的组里只有建组的人
        app.waitFor(() -> screen(members).contains("[张三]"));
        // The new group shows its own name and its creator. It does not list the member who
        // belongs only to the seeded group.
        assertTrue(screen(members).contains("[父母家庭组]") && !screen(members).contains("[张小花]"));
    }

    @Test
    public void emptyOrRepeatedNameIsRefused() throws Exception {
        // A name made of one space gets the same refusal as an empty name.
        create(" ");
        assertEquals("请填入家庭组名！", ShadowToast.getTextOfLatestToast());
        create("张三家庭组");
        assertEquals("已存在相同名称的家庭组！", ShadowToast.getTextOfLatestToast());
        // Neither refused name reached the backend; the seeded group is still the only one.
        assertEquals(1, app.backend.families("13800000001").size());
    }

    @Test
    public void memberOfAGroupIsEditedFromItsMemberList() throws Exception {
        AppDriver.tap(groups.getWindow().getDecorView(), "张三家庭组");
        Activity members = app.next(groups);
        app.waitFor(() -> screen(members).contains("[张小花]"));
        AppDriver.tap(members.getWindow().getDecorView(), "张三");
        AddAndEditSignMemberActivity form = (AddAndEditSignMemberActivity) app.next(members);
        assertTrue(screen(form), screen(form).contains("[张三]"));
        // Reuses the address picker walk from FamilySignTest, so both tests depend on the same
        // region tree in the backend.
        FamilySignTest.pickSignAddress(app, form);
        AppDriver.click(form.findViewById(R.id.rb_no_household));
        AppDriver.type(form.getWindow().getDecorView(), R.id.tv_address, "幸福小区1号楼");
        AppDriver.tap(form.getWindow().getDecorView(), "提交");
        app.waitFor(form::isFinishing);
        // The edited member's stored archive is looked up by ID number. The radio choice and the
        // picked address show up as these two fields.
        com.google.gson.JsonObject archive = app.backend.signArchive("110101199001011237").getAsJsonObject("daGrJbxx");
        assertEquals("2", archive.get("czlxdm").getAsString());
        assertEquals("3201020101", archive.get("jzdjwcbm").getAsString());
    }
}
