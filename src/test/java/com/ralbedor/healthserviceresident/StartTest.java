/*
 * Checks startup from the splash: privacy consent on first launch, SMS login, refusal of a wrong
 * code, and automatic login from stored values. Tests set up state through TinyDB and Preferences
 * before app.launch(), then advance time and wait on session or storage changes, since login runs
 * over network callbacks. tearDown stops the backend after each test.
 */
package com.ralbedor.healthserviceresident;

import android.app.Activity;
import android.widget.PopupWindow;

import com.netease.nim.demo.config.preference.Preferences;
import com.netease.nim.demo.main.activity.MainActivity;
import com.ralbedor.healthserviceresident.activity.LoginActivity;
import com.ralbedor.healthserviceresident.activity.SplashActivity;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.utils.TinyDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 启动：隐私同意、登录、自动登录
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String NAME = "张三";
    private static final String MOBILE = "13800000001";
    /**
     * The token the backend issues for the seeded account; stored login reuses it, so it must
     * match the backend.
     */
    private static final String SEED_TOKEN = "seed-user-sys-token-1001";

    private AppDriver app;
    private TinyDB tinyDB;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // Reads and writes the same stored keys the app uses, so tests can check or preset its
        // state.
        tinyDB = new TinyDB(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        app.backend.stop();
    }

    @Test
    public void firstLaunchAsksConsentThenShowsLogin() {
        SplashActivity splash = app.launch();
        app.advance(1500);
        PopupWindow privacy = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(privacy.isShowing());
        AppDriver.click(privacy.getContentView().findViewById(R.id.btn_agree));
        app.advance(3000);

        assertTrue(app.next(splash) instanceof LoginActivity);
        // Agreeing stores the hasNewPricy key with its own name as value, and later tests preset
        // that value to skip the popup.
        assertEquals("hasNewPricy", tinyDB.getString("hasNewPricy"));
    }

    private LoginActivity loginScreen() {
        // With consent stored no popup appears, so waiting 3000 is enough for the splash to move
        // to login.
        tinyDB.putString("hasNewPricy", "hasNewPricy");
        SplashActivity splash = app.launch();
        app.advance(3000);
        return (LoginActivity) app.next(splash);
    }

    private void requestCode(LoginActivity login) throws Exception {
        AppDriver.type(login.getWindow().getDecorView(), R.id.et_name, NAME);
        AppDriver.type(login.getWindow().getDecorView(), R.id.et_mobile, MOBILE);
        AppDriver.click(login.findViewById(R.id.btn_getCode));
        app.waitFor(() -> app.backend.smsOutbox(MOBILE) != null);
    }

    @Test
    public void loginWithSmsCodeReachesMainScreen() throws Exception {
        LoginActivity login = loginScreen();
        requestCode(login);
        AppDriver.type(login.getWindow().getDecorView(), R.id.et_code, app.backend.smsOutbox(MOBILE));
        AppDriver.click(login.findViewById(R.id.btn_login));
        app.waitFor(() -> login.isFinishing());

        Activity main = app.next(login);
        assertTrue(main instanceof MainActivity);
        assertEquals(SEED_TOKEN, tinyDB.getString("userSysToken"));
        assertTrue(UserSession.getInstance().isLogin());
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        LoginActivity login = loginScreen();
        requestCode(login);
        // Chooses whichever code surely differs from the one sent.
        String wrong = "000000".equals(app.backend.smsOutbox(MOBILE)) ? "111111" : "000000";
        AppDriver.type(login.getWindow().getDecorView(), R.id.et_code, wrong);
        AppDriver.click(login.findViewById(R.id.btn_login));
        app.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // A null result means the refused login started no screen.
        assertNull(app.next(login));
        assertTrue(!UserSession.getInstance().isLogin());
    }

    private void storeLogin(String userSysToken) {
        tinyDB.putString("hasNewPricy", "hasNewPricy");
        tinyDB.putString("userSysToken", userSysToken);
        tinyDB.putString("mobile", MOBILE);
        // Storing the messaging account with the token, mobile number and consent makes the splash
        // try an automatic login.
        Preferences.saveUserAccount("im1001");
    }

    @Test
    public void storedLoginLogsInByItself() throws Exception {
        storeLogin(SEED_TOKEN);
        SplashActivity splash = app.launch();
        app.advance(2000);
        // The session logs in over the network first; the further advance then lets the splash
        // open the main screen.
        app.waitFor(() -> UserSession.getInstance().isLogin());
        app.advance(1000);

        assertTrue(app.next(splash) instanceof MainActivity);
    }

    @Test
    public void expiredStoredLoginFallsBackToLogin() throws Exception {
        storeLogin("expired-token");
        SplashActivity splash = app.launch();
        app.advance(2000);
        // The app clears the stored token when the backend refuses it, which marks the fallback.
        app.waitFor(() -> tinyDB.getString("userSysToken").isEmpty());

        // The started Intent is checked by class name, so the login screen's class is asserted
        // without taking the activity.
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!UserSession.getInstance().isLogin());
    }
}
