/*
 * Checks the "my sign records" list, opened from the me tab in setUp, which also waits until the
 * pending application shows its team, state and package. The tests then use the detail, renewal
 * and withdraw actions on that record and check the screens and the backend's copy, which
 * app.backend.signApply reads and changes by application id.
 */
package com.ralbedor.healthserviceresident;

import android.app.Activity;
import android.widget.PopupWindow;

import com.netease.nim.demo.main.activity.MainActivity;
import com.ralbedor.healthserviceresident.activity.familydoctorsign.MySignRecordListActivity;
import com.ralbedor.healthserviceresident.activity.familydoctorsign.SignDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.ralbedor.healthserviceresident.activity.familydoctorsign.ServicePackageActivity;
import com.ralbedor.healthserviceresident.utils.FamilyDoctorSignUtils;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 我的签约记录：申请列表、服务详情、取消申请
 */
@RunWith(RobolectricTestRunner.class)
public class SignRecordTest {
    private AppDriver app;
    private MySignRecordListActivity records;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        MainActivity main = app.mainScreen();
        AppDriver.click(main.findViewById(R.id.tab_me));
        app.advance(200);
        AppDriver.click(main.findViewById(R.id.ll_my_doctorsign));
        records = (MySignRecordListActivity) app.next(main);
        app.waitFor(() -> screen(records).contains("[幸福社区家庭医生团队]"));
        // Every test relies on this record being pending, with its package shown.
        assertTrue(screen(records).contains("[待审核]") && screen(records).contains("[基础医疗服务包]"));
    }

    @After
    public void tearDown() {
        app.backend.stop();
    }

    private static String screen(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void serviceDetailShowsThePackagesPerformance() throws Exception {
        AppDriver.tap(records.getWindow().getDecorView(), "服务详情");
        // The detail screen starts after the tap's request answers, so the start is awaited first.
        app.waitFor(() -> Shadows.shadowOf(records).peekNextStartedActivity() != null);
        SignDetailActivity detail = (SignDetailActivity) app.next(records);
        assertTrue(screen(detail).contains("年度健康体检：未履约"));
    }

    @Test
    public void renewalInAFreshSessionSignsTheRecordsPersonWithItsTeam() throws Exception {
        // 记录可续约；新进程里没有签约流程留下的成员、机构和团队
        app.backend.signApply("SQ1001").addProperty("xybz", "1");
        for (String field : new String[]{"userRegisteBean", "hospitalListBean", "doctorTeamBean"}) {
            // The static fields of FamilyDoctorSignUtils are cleared by reflection, since they
            // would otherwise keep values from the signing flow and hide whether renewal rebuilds
            // them.
            java.lang.reflect.Field f = FamilyDoctorSignUtils.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        }
        // A new list screen loads after the statics are cleared, as in a fresh process.
        MySignRecordListActivity again = Robolectric.buildActivity(MySignRecordListActivity.class).setup().get();
        app.waitFor(() -> screen(again).contains("[续约]"));
        AppDriver.tap(again.getWindow().getDecorView(), "续约");
        ServicePackageActivity packages = (ServicePackageActivity) app.waitForNext(again);
        app.waitFor(() -> screen(packages).contains("[基础医疗服务包]"));
        // Renewal must set member, organization and team again from the record itself.
        assertEquals("DA1001", FamilyDoctorSignUtils.getUserRegisteBean().getDaGrJbxx().getGrdaid());
        assertEquals("东区社区卫生服务中心", FamilyDoctorSignUtils.getHospitalListBean().getOrgName());
        assertEquals("team-1", FamilyDoctorSignUtils.getDoctorTeamBean().getTddm());
        // 服务包页的签约期等仍在加载：等它们答复，回调不落到下一个测试
        app.idleNetwork();
    }

    @Test
    public void pendingApplicationIsWithdrawn() throws Exception {
        AppDriver.tap(records.getWindow().getDecorView(), "取消申请");
        // The confirmation is a PopupWindow, so it is read from the application shadow instead of
        // a dialog.
        PopupWindow dialog = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(AppDriver.texts(dialog.getContentView()).contains("您确定要取消申请吗？"));
        AppDriver.click(dialog.getContentView().findViewById(R.id.tv_submit));
        app.waitFor(() -> screen(records).contains("[已取消]"));
        // The withdraw request must change the backend record's ztbm field to "4", and the list
        // must then offer a new application.
        assertEquals("4", app.backend.signApply("SQ1001").get("ztbm").getAsString());
        assertTrue(screen(records).contains("[重新申请]"));
    }
}
