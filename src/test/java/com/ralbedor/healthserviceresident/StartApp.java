/*
 * Walks the whole startup as one test and prints each screen's text: it launches the splash,
 * accepts the privacy popup if one shows, logs in with the seeded name and mobile number using the
 * code read from the backend's SMS outbox, and prints the screen reached after login. The backend
 * is stopped in finally so a failed step does not leave it running.
 */
package com.ralbedor.healthserviceresident;

import android.app.Activity;
import android.widget.PopupWindow;

import com.ralbedor.healthserviceresident.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * 启动器（README 的启动命令）：起后端替身，在 Robolectric 里冷启动应用，
 * 同意隐私政策，用种子帐号和短信验证码登录，打印出现的每个界面和它的文字
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Name and mobile number must match the backend's seeded account, or the code request and
     * login fail.
     */
    private static final String NAME = "张三";
    private static final String MOBILE = "13800000001";

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": "
                + AppDriver.texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver();
        try {
            System.out.println("backend stand-in at " + app.backend.baseUrl());
            SplashActivity splash = app.launch();
            show(splash);
            // The privacy popup appears only after this wait, and only when consent has not been
            // stored.
            app.advance(1500);
            PopupWindow privacy = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (privacy != null && privacy.isShowing()) {
                System.out.println("== PrivacyDialog: " + AppDriver.texts(privacy.getContentView()));
                AppDriver.click(privacy.getContentView().findViewById(R.id.btn_agree));
            }
            // Gives the splash time to move on to the login screen after consent.
            app.advance(3000);
            Activity login = app.next(splash);
            show(login);
            AppDriver.type(login.getWindow().getDecorView(), R.id.et_name, NAME);
            AppDriver.type(login.getWindow().getDecorView(), R.id.et_mobile, MOBILE);
            AppDriver.click(login.findViewById(R.id.btn_getCode));
            // The code is read only after the backend has recorded one for this number.
            app.waitFor(() -> app.backend.smsOutbox(MOBILE) != null);
            System.out.println("SMS code sent to " + MOBILE + ": " + app.backend.smsOutbox(MOBILE));
            AppDriver.type(login.getWindow().getDecorView(), R.id.et_code, app.backend.smsOutbox(MOBILE));
            AppDriver.click(login.findViewById(R.id.btn_login));
            app.waitFor(login::isFinishing);
            show(app.next(login));
        } finally {
            app.backend.stop();
        }
    }
}
