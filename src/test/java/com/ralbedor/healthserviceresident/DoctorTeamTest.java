package com.ralbedor.healthserviceresident;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.zxing.view.ZXingView;
import com.netease.nim.demo.main.activity.MainActivity;
import com.ralbedor.healthserviceresident.activity.ScanActivity;
import com.ralbedor.healthserviceresident.activity.doctorsign.FamilyDoctorSignContactActivity;
import com.ralbedor.healthserviceresident.activity.doctorsign.SignServiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 家庭医生团队：家医风采中的团队介绍；扫医生的码打开可签约的团队，签约进入签约服务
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

    @Test
    public void showcaseOpensTheTeamWithItsDoctors() throws Exception {
        AppDriver.module(main.getWindow().getDecorView(), "家医风采").performClick();
        Activity teams = app.next(main);
        app.waitFor(() -> screen(teams).contains("[幸福社区家庭医生团队]"));
        AppDriver.tap(teams.getWindow().getDecorView(), "幸福社区家庭医生团队");
        FamilyDoctorSignContactActivity team = (FamilyDoctorSignContactActivity) app.waitForNext(teams);
        assertTrue(screen(team), screen(team).contains("[李护士]") && screen(team).contains("[擅长高血压、糖尿病的长期管理]"));
        assertEquals(View.GONE, team.findViewById(R.id.btn_sign).getVisibility());
    }

    @Test
    public void scannedDoctorCodeOpensTheTeamToSign() throws Exception {
        main.findViewById(R.id.tab_me).performClick();
        app.advance(200);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppDriver.tap(main.getWindow().getDecorView(), "扫一扫");
        Intent request = Shadows.shadowOf(main).peekNextStartedActivityForResult().intent;
        ScanActivity scanner = (ScanActivity) app.next(main);
        ((ZXingView) scanner.findViewById(R.id.zxingview)).onDecoded("1§†doc2002");
        Shadows.shadowOf(main).receiveResult(request, Activity.RESULT_OK, Shadows.shadowOf(scanner).getResultIntent());
        FamilyDoctorSignContactActivity team = (FamilyDoctorSignContactActivity) app.waitForNext(main);
        assertTrue(screen(team).contains("[幸福社区家庭医生团队介绍]"));
        assertEquals(View.VISIBLE, team.findViewById(R.id.btn_sign).getVisibility());
        team.findViewById(R.id.btn_sign).performClick();
        SignServiceActivity service = (SignServiceActivity) app.waitForNext(team);
        // 团队所在社区的第一个服务包，其服务已选上（确定(n)）
        app.waitFor(() -> screen(service).contains("[基础医疗服务包]") && screen(service).contains("[确定(4)]"));
    }
}
