/*
 * Signs the user in through one shared instance in two stages. A server login returns IM
 * credentials and a session token; the token goes into UserSession, and a login to the IM service
 * then finishes setup in initLoginSuccessInfo. The server login can use an SMS captcha, an
 * identification value, a saved userSysToken or a family user switch. Results go to the single
 * LoginCallback field, which the login, register, auto-login and switch entry points each replace,
 * so overlapping logins share whichever callback was stored last. Auto login keeps its token,
 * mobile and IM credentials in fields so that a delayed Runnable or a connectivity receiver can
 * retry later. User info is fetched separately and sent to a list of UserInfoCallback listeners,
 * and a failed auto login clears the session and restarts the login screen.
 */
package com.ralbedor.healthserviceresident.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.hacker.okhttputil.ContantsParams;
import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.activity.LoginActivity;
import com.ralbedor.healthserviceresident.activity.MyApplication;
import com.ralbedor.healthserviceresident.comm.AgreementConstants;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.httpservice.CommomService;
import com.ralbedor.healthserviceresident.notification.MyNotificationManager;
import com.ralbedor.healthserviceresident.vo.ConfirmByTalriVanParams;
import com.ralbedor.healthserviceresident.vo.LoginData;
import com.ralbedor.healthserviceresident.vo.LoginDataById;
import com.ralbedor.healthserviceresident.vo.RstData;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.config.preference.Preferences;
import com.netease.nim.demo.config.preference.UserPreferences;
import com.netease.nim.demo.login.LogoutHelper;
import com.netease.nim.demo.main.activity.MainActivity;
import com.netease.nim.uikit.cache.DataCacheManager;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * <p>description
 * 登录管理
 */
public class LoginManager {
    /**
     * Log tag taken from the class's simple name, used by the LogUtil calls in the IM login paths.
     */
    private static final String TAG = LoginManager.class.getSimpleName();

    /**
     * Created eagerly when the class loads, and the constructor is private, so getInstance returns
     * this one object and every field below is state shared by the whole process.
     */
    private static LoginManager instance = new LoginManager();;

    /**
     * Only autoLogin assigns this, so the delayed retries posted in makeAutoLogin and autoLoginIM
     * depend on autoLogin having run first.
     */
    private Handler handler = null;
    /**
     * Every asynchronous response below reads this field when it arrives, not when its request was
     * sent, so a later entry point replacing it redirects the results of a request still in
     * flight.
     */
    private LoginCallback loginCallback = null;

    private String name = null;
    private String mobile = null;
    /**
     * Set by autoLogin and again by loginIM on IM success; when it is non-null at the end of
     * initLoginSuccessInfo, it is handed to the callback as success data.
     */
    private String userSysToken = null;
    /**
     * Filled only from a successful auto-login response, together with imPassword, so the retry
     * Runnable and the network receiver can repeat just the IM step without asking the server
     * again.
     */
    private String imAccount = null;
    private String imPassword = null;
    /**
     * Retry task built by autoLogin. It reads the fields when it runs, not when it was built. If
     * UserSession reports a login, it repeats only the IM login; otherwise it repeats the token
     * login from the start.
     */
    private Runnable runnable = null;
    /**
     * Result codes for LoginCallback: 0 is success, 64 is a network, parse or incomplete-response
     * failure of the server login, 65 is a business error returned by the server, and 128 and 129
     * are IM login failure and IM exception.
     */
    public static final int LOGIN_CODE_SUCCESS = 0;
    public static final int LOGIN_CODE_FAIL_EXCEPTION = 64;
    public static final int LOGIN_CODE_FAIL_BUSINESS = 65;
    public static final int IM_LOGIN_CODE_FAIL = 128;
    public static final int IM_LOGIN_CODE_EXCEPTION = 129;
    /**
     * Codes for UserInfoCallback; initAfterSwitchLogin compares against the literal 0, which
     * equals USER_INFO_CODE_SUCCESS.
     */
    public static final int USER_INFO_CODE_SUCCESS = 0;
    public static final int USER_INFO_CODE_FAIL = -1;
    private static boolean isNeedShowDialog = true;

    /**
     * <p>description
     * 构造函数
     */
    private LoginManager() {

    }

    /**
     * <p>description
     * 获取单例
     */
    public static LoginManager getInstance() {
        return instance;
    }

    /**
     * <p>description
     * 进行登录
     */
    public void login(String name, String mobile, String captcha, String identification) {
        // Passes a null callback, which overwrites any callback stored earlier, so the results of
        // this login reach no one.
        login(name, mobile, captcha, identification, null);
    }

    /**
     * Stores the callback before the request goes out, because every later result of this login,
     * including the IM stage, is reported through the field.
     */
    public void login(String name, String mobile, String captcha, String identification, LoginCallback loginCallback) {
        this.loginCallback = loginCallback;

        makeLogin(name, mobile, captcha, identification);
    }

    /**
     * Signs in with the userSysToken returned by registration. It follows the same server-then-IM
     * path as makeLogin, but sends a GET request with the token in the URL.
     */
    public void loginForRegisterSuccess(String userSysToken, String mobile, LoginCallback loginCallback) {
        this.loginCallback = loginCallback;

        makeLoginForRegisterSuccess(userSysToken, mobile);
    }

    /**
     * <p>description
     * 发送注册成功后登录请求
     */
    private void makeLoginForRegisterSuccess(String userSysToken, String mobile) {
        //如果没有网络则直接返回失败
        if (!NetworkUtil.isNetworkConnected(MyApplication.newInstance())) {
            // When there is no connection, this reports a failure at once instead of queueing a
            // retry, unlike makeAutoLogin, which waits for the network to return.
            if (loginCallback != null) {
                loginCallback.callback(LOGIN_CODE_FAIL_EXCEPTION, "网络不可以用，请检查网络");
            }
            return;
        }

        //创建请求URL
        String url = Contants.APIURL.GET_USERSYS_LOGINFORTOKEN.getUrl();
        // The token goes into the URL path placeholder; String.replace throws a
        // NullPointerException for a null replacement, so userSysToken must be non-null.
        url = url.replace("{userSysToken}", userSysToken);

        //创建请求实体
        RequestEntity<Object> requestEntity = new RequestEntity<>();
        requestEntity.setAuthen(false);

        //发送请求
        OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build().execute(
                new JsonCallBack<ResponseEntity<RstData>>() {
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        if (loginCallback != null) {
                            // An IOException means the request did not complete at the transport
                            // level; any other exception, such as a failed JSON parse, gets the
                            // server-data message instead.
                            if (e instanceof IOException) {
                                loginCallback.callback(LOGIN_CODE_FAIL_EXCEPTION, "网络异常，请稍后尝试。");
                            } else {
                                loginCallback.callback(LOGIN_CODE_FAIL_EXCEPTION, "服务器数据异常。");
                            }
                        }
                    }

                    public void onResponse(ResponseEntity<RstData> responseEntity, RequestCall requestCall) {
                        if (responseEntity.isOK()) {
                            //取得responseData
                            RstData loginRstData = responseEntity.getRstData();
                            // All four values are required on this path, including userSysToken,
                            // because loginIM passes it on to become the success data of the
                            // callback.
                            if (loginRstData == null || TextUtils.isEmpty(loginRstData.getAccid())
                                    || TextUtils.isEmpty(loginRstData.getAcctoken())
                                    || TextUtils.isEmpty(loginRstData.getToken())
                                    || TextUtils.isEmpty(loginRstData.getUserSysToken())) {
                                if (loginCallback != null) {
                                    loginCallback.callback(LOGIN_CODE_FAIL_EXCEPTION, "服务器异常，请稍后尝试");
                                }
                                return;
                            }
                            // The analytics sign-in is recorded as soon as the server accepts,
                            // before the IM login, so it is recorded even if the IM stage later
                            // fails.
                            MobclickAgent.onProfileSignIn(loginRstData.getUid());

                            // The token is saved before the IM login; loginIM's failure handlers
                            // set it back to null, so a half-finished login does not leave a
                            // session token behind.
                            String token = loginRstData.getToken();
                            //保存Token
                            UserSession.getInstance().setToken(token);
                            //调用第三方登录方法
                            loginIM(loginRstData.getAccid(), loginRstData.getAcctoken(), loginRstData.getUserSysToken());
                        } else {
                            if (loginCallback != null) {
                                loginCallback.callback(LOGIN_CODE_FAIL_BUSINESS, responseEntity.getErrorMsg());
                            }
                        }
                    }


                });
    }


    /**
     * Sends the numeric code as an identification string under a progress dialog, which is
     * dismissed on both the error and the response path. On success it either marks the current
     * user as confirmed or, when the server returns credentials, logs into IM with them. It then
     * refreshes user info and opens MainActivity.
     */
    public void confirmByTalriVan(final long code, final Activity activity) {
        DialogMaker.showProgressDialog(activity, "加载中");
        ConfirmByTalriVanParams requestData = new ConfirmByTalriVanParams();
        // Turns the long into its decimal text, so the code 42 is sent as "42".
        requestData.setIdentification(code + "");
        RequestCall call = CommomService.confirmByTalriVan(requestData);
        call.execute(new JsonCallBack<ResponseEntity<RstData>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                DialogMaker.dismissProgressDialog();
            }

            @Override
            public void onResponse(ResponseEntity<RstData> responseEntity, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                if (responseEntity.isOK()) {
                    RstData rstData = responseEntity.getRstData();
                    // A response with no data means the server only confirmed the existing
                    // account; this branch needs UserSession to already hold a UserInfo, because
                    // it changes that object in place.
                    if (rstData == null) {
                        UserSession.getInstance().getUserInfo().setConfirmed(true);
                    } else {
                        // When the server returns data, it is treated as a fresh login: the token
                        // is stored and the IM login starts without checking that the fields are
                        // present, unlike the other login paths.
                        String token = rstData.getToken();
                        //保存Token
                        UserSession.getInstance().setToken(token);

                        //调用第三方登录方法
                        loginIM(rstData.getAccid(), rstData.getAcctoken(), rstData.getUserSysToken());
                    }
                    // Shown for both branches above, before the user-info refresh and the IM login
                    // have finished.
                    ToastUtil.showLongToast("您已实名认证成功～");
                    // A one-element array, because an anonymous class can only capture final
                    // locals; the flag makes the success branch run once even though this listener
                    // is never removed and can be called again by later notifyUserInfo calls.
                    final boolean isSmrzOk[] = {false};
                    LoginManager.getInstance().makeUserInfo(new UserInfoCallback() {
                        @Override
                        public void resUserInfo(int code, UserInfo userInfo, String message) {
                            // Failure notifications are ignored here, so if the user-info fetch
                            // fails, the activity stays open with the toast already shown.
                            if (!isSmrzOk[0] && code == USER_INFO_CODE_SUCCESS) {
                                isSmrzOk[0] = true;
                                // Stores the fresh info again, although makeUserInfo has already
                                // set it before notifying.
                                UserSession.getInstance().setUserInfo(userInfo);

                                Map<String, Object> kvs = SystemUtils.getUMEventObjectMap();
                                kvs.put("result", "success");
                                MobclickAgent.onEventObject(MyApplication.newInstance(), "smrz_lx_jg", kvs);

                                // Opens the main screen from the confirming activity and then
                                // closes that activity, so Back does not return to it.
                                MainActivity.start(activity, null);
                                activity.finish();
                            }
                        }
                    });
                } else {
                    // A business failure shows the server's message and records the failure
                    // analytics event; the progress dialog was already dismissed at the top of
                    // this callback.
                    ToastUtil.showShortToast(responseEntity.getErrorMsg());
                    Map<String, Object> kvs = SystemUtils.getUMEventObjectMap();
                    kvs.put("result", "fail");
                    MobclickAgent.onEventObject(MyApplication.newInstance(), "smrz_lx_jg", kvs);
                }
            }
        });
    }


    /**
     * <p>description
     * 发送登录请求
     */
    private void makeLogin(String name, final String mobile, String smsCode, final String identification) {
        //如果没有网络则直接返回失败
        if (!NetworkUtil.isNetworkConnected(MyApplication.newInstance())) {
            if (loginCallback != null) {
                loginCallback.callback(LOGIN_CODE_FAIL_EXCEPTION, "网络不可以用，请检查网络");
            }
            return;
        }

        //创建请求实体
        LoginData loginData = new LoginData();
        // Name, mobile and captcha are wrapped in a request entity whose body is posted as a
        // string to the captcha login URL.
        loginData.setUserName(name);
        loginData.setMobile(mobile);
        loginData.setCaptcha(smsCode);
        RequestEntity<LoginData> requestEntity = new RequestEntity<>();
        requestEntity.setAuthen(false);
        requestEntity.setReqData(loginData);

        //发送请求
        ContantsParams.AESKEY = "YOUR_AES_KEY_HERE";
        // This call is built in every case but is replaced in the block below when identification
        // is non-empty, so this request is then never sent.
        RequestCall call = OkHttpUtils.postString()
                .url(Contants.APIURL.POST_USERSYS_LOGINFORCODE.getUrl()).headers(requestEntity.getHeader())
                .content(requestEntity.getBody()).build();
        // A non-empty identification replaces the call built above. Name, mobile and captcha are
        // then not sent, and the request goes through loginByTalriVan.
        if (!StringUtil.isEmpty(identification)) {
            ConfirmByTalriVanParams requestData = new ConfirmByTalriVanParams();
            requestData.setIdentification(identification);
            call = CommomService.loginByTalriVan(requestData);
        }

        // One response handler serves both the captcha request and the identification request,
        // because both return the same RstData shape.
        call.execute(new JsonCallBack<ResponseEntity<RstData>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                if (loginCallback != null) {
                    if (e instanceof IOException) {
                        loginCallback.callback(LOGIN_CODE_FAIL_EXCEPTION, "网络异常，请稍后尝试。");
                    } else {
                        loginCallback.callback(LOGIN_CODE_FAIL_EXCEPTION, "服务器数据异常。");
                    }
                }
            }

            @Override
            public void onResponse(ResponseEntity<RstData> responseEntity, RequestCall requestCall) {
                if (responseEntity.isOK()) {
                    //取得responseData
                    RstData rstData = responseEntity.getRstData();
                    // The same four-field check as the register path; a null or empty field gives
                    // code 64, not 65, because the server reported success.
                    if (rstData == null || TextUtils.isEmpty(rstData.getAccid())
                            || TextUtils.isEmpty(rstData.getAcctoken())
                            || TextUtils.isEmpty(rstData.getToken())
                            || TextUtils.isEmpty(rstData.getUserSysToken())) {
                        if (loginCallback != null) {
                            loginCallback.callback(LOGIN_CODE_FAIL_EXCEPTION, "服务器异常，请稍后尝试");
                        }
                        return;
                    }
                    // Analytics sign-in uses the "talrivan" provider only for the identification
                    // path; otherwise the default provider is used.
                    if (StringUtil.isEmpty(identification)) {
                        MobclickAgent.onProfileSignIn(rstData.getUid());
                    } else {
                        MobclickAgent.onProfileSignIn("talrivan", rstData.getUid());
                    }

                    // Saves the session token before the IM stage, which completes or rolls back
                    // the login.
                    String token = rstData.getToken();
                    //保存Token
                    UserSession.getInstance().setToken(token);
                    //调用第三方登录方法
                    loginIM(rstData.getAccid(), rstData.getAcctoken(), rstData.getUserSysToken());
                } else {
                    if (loginCallback != null) {
                        loginCallback.callback(LOGIN_CODE_FAIL_BUSINESS, responseEntity.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * <p>description
     * 请求第三方登录
     */
    private void loginIM(final String account, final String token, final String userSysToken) {
        // Second stage of every interactive login. It logs into the IM service with the account
        // and token from the server. On success it records userSysToken and runs
        // initLoginSuccessInfo; on failure it clears the session token and reports code 128 or
        // 129.
        LogUtil.i(TAG, "loginIM: ImId=" + account);
        // With no network this reports code 129 at once; no retry is scheduled, because only the
        // auto-login path registers the connectivity receiver.
        if (!NetworkUtil.isNetworkConnected(MyApplication.newInstance())) {
            if (loginCallback != null) {
                loginCallback.callback(IM_LOGIN_CODE_EXCEPTION, "网络不可以用，请检查网络");
            }
            return;
        }

        // 在这里直接使用同步到云信服务器的帐号和token登录。
        LoginInfo info = new LoginInfo(account, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {

                    @Override
                    public void onSuccess(LoginInfo param) {
                        LogUtil.i(TAG, "login success");
                        // Stored only after IM success, so initLoginSuccessInfo reports the token
                        // of the login that just completed. A null value from the switch paths
                        // clears the field and suppresses the token callback.
                        LoginManager.this.userSysToken = userSysToken;
                        initLoginSuccessInfo(account, token);
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.i("loginIM", "IM onFailed code=" + code);
                        // Undoes the token saved after the server login, so the session does not
                        // look signed in after a failed IM login.
                        UserSession.getInstance().setToken(null);
                        // Codes 302 and 404 get their own branch, but both branches report
                        // IM_LOGIN_CODE_FAIL with the same message, so callers cannot tell them
                        // apart.
                        if (code == 302 || code == 404) {
                            if (loginCallback != null) {
                                loginCallback.callback(IM_LOGIN_CODE_FAIL, "用户数据异常，请联系管理员");
                            }
                        } else {
                            if (loginCallback != null) {
                                loginCallback.callback(IM_LOGIN_CODE_FAIL, "用户数据异常，请联系管理员");
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        UserSession.getInstance().setToken(null);
                        if (loginCallback != null) {
                            loginCallback.callback(IM_LOGIN_CODE_EXCEPTION, "用户数据异常，请联系管理员");
                        }
                    }
                };

        // login returns at once; the callback above fires later, so the caller's method has
        // already returned by the time any result is reported.
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);
    }

    /**
     * Shared by interactive and automatic IM login. It caches and saves the account, sets the
     * global loggedIn flag, applies the notification settings, starts building the data cache and
     * initializes the notification manager, then reports success.
     */
    private void initLoginSuccessInfo(String account, String token) {
        // 初始化cache
        DemoCache.setAccount(account);
        // Saves the IM account and token to preferences after they have been used to log in
        // successfully.
        saveLoginInfo(account, token);
        AgreementConstants.loggedIn = true;

        initAfterImLogin(account);
        // 初始化免打扰
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        // On first use there is no saved status-bar configuration, so the cache's default is saved
        // and then applied on the next line.
        if (UserPreferences.getStatusConfig() == null) {
            UserPreferences.setStatusConfig(DemoCache.getNotificationConfig());
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(UserPreferences.getStatusConfig());
        // 构建缓存
        DataCacheManager.buildDataCacheAsync();
        //初始化云信通知栏管理器
        MyNotificationManager.getInstance().init(MyApplication.newInstance(), account);

        // When userSysToken is set, the callback runs twice: first with the token string as data,
        // then with the "登录成功" message. With userSysToken "abc" a caller sees (0, "abc") followed
        // by (0, "登录成功"), so a caller must tell the two success calls apart by their data.
        if (loginCallback != null && userSysToken != null) {
            loginCallback.callback(LOGIN_CODE_SUCCESS, userSysToken);
        }
        if (loginCallback != null) {
            loginCallback.callback(LOGIN_CODE_SUCCESS, "登录成功");
        }
    }

    /**
     * <p>description
     * 进行自动登录
     */
    public void autoLogin(String userSysToken, String mobile, String imAccount) {
        // Starts auto login with no callback, clearing any stored one, so failures still redirect
        // to the login screen but nothing is notified.
        autoLogin(userSysToken, mobile, imAccount, null);
    }

    /**
     * Restores a saved session without user input. It opens the local IM cache and notification
     * manager for the saved account straight away, before any network step. It builds the retry
     * Runnable and then requests the token login.
     */
    public void autoLogin(String userSysToken, String mobile, String imAccount, LoginCallback loginCallback) {
        this.userSysToken = userSysToken;
        this.mobile = mobile;
        this.loginCallback = loginCallback;
        // Uses the account passed in, not the imAccount field; that field stays unset until a
        // server response fills it.
        DemoCache.setAccount(imAccount);
        //缓存会话
        NIMClient.getService(AuthService.class).openLocalCache(imAccount);
        //初始化云信通知栏管理器
        MyNotificationManager.getInstance().init(MyApplication.newInstance(), imAccount);
        //在网络不能连接及异常的情况下重新请求
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                if (UserSession.getInstance().isLogin()) {
                    autoLoginIM(LoginManager.this.imAccount, imPassword);
                } else {
                    makeAutoLogin(LoginManager.this.userSysToken, LoginManager.this.mobile);
                }
            }
        };
        makeAutoLogin(this.userSysToken, this.mobile);
    }

    /**
     * <p>description
     * 请求自动登录
     */
    private void makeAutoLogin(final String userSysToken, final String mobile) {
        // Offline is not reported as a failure. A connectivity receiver is registered and this
        // method returns, to be called again when the network comes back. No callback fires until
        // then.
        if (!NetworkUtil.isNetworkConnected(MyApplication.newInstance())) {
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            MyApplication.newInstance().registerReceiver(networkChangeReceiver, intentFilter);
            return;
        }
        //创建请求URL
        String url = Contants.APIURL.GET_USERSYS_LOGINFORTOKEN.getUrl();
        // The same token-in-path GET as the register path; userSysToken must be non-null here too.
        url = url.replace("{userSysToken}", userSysToken);

        //创建请求实体
        RequestEntity<Object> requestEntity = new RequestEntity<>();
        requestEntity.setAuthen(false);

        //发送请求
        OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build().execute(
                new JsonCallBack<ResponseEntity<RstData>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        // Only transport failures are retried, after 15 × 1000 = 15000 ms. Other
                        // errors are reported once and leave the session as it is, without
                        // redirecting.
                        if (e instanceof IOException) {
                            handler.postDelayed(runnable, 1000 * 15);
                            if (loginCallback != null) {
                                loginCallback.callback(LOGIN_CODE_FAIL_EXCEPTION, "网络异常，请稍后尝试。");
                            }
                        } else {
                            if (loginCallback != null) {
                                loginCallback.callback(LOGIN_CODE_FAIL_EXCEPTION, "服务器数据异常。");
                            }
                        }
                    }

                    @Override
                    public void onResponse(ResponseEntity<RstData> responseEntity, RequestCall requestCall) {
                        if (responseEntity.isOK()) {
                            //取得responseData
                            RstData rstData = responseEntity.getRstData();
                            // userSysToken is not required in this response, because the caller
                            // already supplied it and autoLogin keeps it in the field.
                            if (rstData == null || TextUtils.isEmpty(rstData.getAccid())
                                    || TextUtils.isEmpty(rstData.getAcctoken())
                                    || TextUtils.isEmpty(rstData.getToken())) {
                                if (loginCallback != null) {
                                    loginCallback.callback(LOGIN_CODE_FAIL_EXCEPTION, "服务器异常，请稍后尝试");
                                }
                                return;
                            }

                            String token = rstData.getToken();
                            //保存Token
                            UserSession.getInstance().setToken(token);
                            // Records the login analytics event with the server's user id as a
                            // string, for example uid 17 is sent as "17".
                            Map<String, Object> kvs = SystemUtils.getUMEventObjectMap();
                            kvs.put("sys_user_id", rstData.getUid() + "");
                            MobclickAgent.onEventObject(MyApplication.newInstance(), "jkej_login", kvs);
                            MobclickAgent.onProfileSignIn(rstData.getUid());

                            // Kept in fields so the retry Runnable and the network receiver can
                            // repeat just the IM login with these credentials.
                            imAccount = rstData.getAccid();
                            imPassword = rstData.getAcctoken();
                            //自动登录IM
                            autoLoginIM(imAccount, imPassword);
                        } else {
                            // A rejected token is removed from TinyDB storage so the next start
                            // does not try it again. The session is then cleared and the login
                            // screen opened before the callback is told.
                            new TinyDB(MyApplication.newInstance()).remove("userSysToken");
                            processAutoLoginFail();
                            if (loginCallback != null) {
                                loginCallback.callback(LOGIN_CODE_FAIL_BUSINESS, responseEntity.getErrorMsg());
                            }
                        }
                    }
                });
    }

    /**
     * <p>description
     * 监听网络变化，如果有网络了，再次请求自动登录
     */
    private BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetworkUtil.isNetworkConnected(context)) {
                // Unregisters itself before retrying, so each registration produces at most one
                // retry; if the retry finds the network gone again, it registers the receiver
                // anew.
                context.unregisterReceiver(this);
                // Picks the retry step the same way as the Runnable: the IM login if a session
                // token is present, otherwise the token login.
                if (UserSession.getInstance().isLogin()) {
                    autoLoginIM(imAccount, imPassword);
                } else {
                    makeAutoLogin(userSysToken, mobile);
                }
            }
        }
    };

    /**
     * <p>description
     * 自动登录第三方
     */
    private void autoLoginIM(final String account, final String token) {
        // Like loginIM, but waits for the network instead of failing and does not change
        // userSysToken, so initLoginSuccessInfo reports the token given to autoLogin.
        LogUtil.i(TAG, "autoLoginIM,im=" + account);
        if (!NetworkUtil.isNetworkConnected(MyApplication.newInstance())) {
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            MyApplication.newInstance().registerReceiver(networkChangeReceiver, intentFilter);
            return;
        }


        // 在这里直接使用同步到云信服务器的帐号和token登录。
        LoginInfo info = new LoginInfo(account, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {

                    @Override
                    public void onSuccess(LoginInfo param) {
                        LogUtil.i(TAG, "login success");
                        initLoginSuccessInfo(account, token);
                    }

                    @Override
                    public void onFailed(int code) {
                        // Codes 302 and 404 are reported without a retry. Any other code schedules
                        // the retry Runnable for 15 s later and reports a data error. Both
                        // branches then run processAutoLoginFail, so for code 408 a retry is
                        // posted and the login screen is opened anyway.
                        if (code == 302 || code == 404) {
                            if (loginCallback != null) {
                                loginCallback.callback(IM_LOGIN_CODE_FAIL, "服务端内部错误。");
                            }
                        } else {
                            handler.postDelayed(runnable, 1000 * 15);
                            if (loginCallback != null) {
                                loginCallback.callback(IM_LOGIN_CODE_FAIL, "用户数据异常，请联系管理员");
                            }
                        }
                        processAutoLoginFail();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // An exception only clears the session token and reports code 129; unlike
                        // onFailed, it neither redirects nor retries.
                        UserSession.getInstance().setToken(null);
                        if (loginCallback != null) {
                            loginCallback.callback(IM_LOGIN_CODE_EXCEPTION, "用户数据异常，请联系管理员");
                        }
                    }
                };

        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    // 持久化当前帐号信息
    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * <p>description
     * 初始化用户的信息，例如用户全名，认证信息等
     */
    public void makeUserInfo(UserInfoCallback userInfoCallback) {
        addUserInfoCallback(userInfoCallback);
        if (!userInfoLoaded) {
            makeUserInfo();
        }
    }

    /**
     * Fetches the current user's profile and sends the result to every registered listener.
     * Without a session or a network it notifies failure with no request. On success it updates
     * UserSession and the IM display name, then runs initAfterLogin.
     */
    public void makeUserInfo() {
        if (!UserSession.getInstance().isLogin()) {
            notifyUserInfo(USER_INFO_CODE_FAIL, null, "你尚未登录");
            return;
        }
        if (!NetworkUtil.isNetworkConnected(MyApplication.newInstance())) {
            notifyUserInfo(USER_INFO_CODE_FAIL, null, "网络不可用");
            return;
        }

        //创建请求实体
        RequestEntity<UserInfo> requestEntity = new RequestEntity<>();
        // The request entity carries no request data and leaves authentication at its default,
        // unlike the login requests, which set it to false.
        OkHttpUtils.get().url(Contants.APIURL.GET_USER_INFO.getUrl()).headers(requestEntity.getHeader()).build().execute(new JsonCallBack<ResponseEntity<UserInfo>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                notifyUserInfo(USER_INFO_CODE_FAIL, null, "服务器繁忙，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<UserInfo> responseEntity, RequestCall requestCall) {
                if (responseEntity.isOK()) {
                    //取得responseData
                    if (UserSession.getInstance().getUserInfo() == null) {
                        UserSession.getInstance().setUserInfo(responseEntity.getRstData());

                        Map<String, Object> kvs = SystemUtils.getUMEventObjectMap();
                        kvs.put("sys_user_id", responseEntity.getRstData().getUserId() + "");
                        MobclickAgent.onEventObject(MyApplication.newInstance(), "jkej_login", kvs);
                    }

                    UserSession.getInstance().setUserInfo(responseEntity.getRstData());

                    // Listeners are notified before the IM name update and initAfterLogin, so a
                    // listener that removes itself or navigates away runs before those steps.
                    notifyUserInfo(USER_INFO_CODE_SUCCESS, UserSession.getInstance().getUserInfo(), null);

                    String name = responseEntity.getRstData().getName();
                    // Only a non-null name is pushed to the IM profile, as a single-entry field
                    // map.
                    if (name != null) {
                        Map<UserInfoFieldEnum, Object> fields = new HashMap<UserInfoFieldEnum, Object>(1);
                        fields.put(UserInfoFieldEnum.Name, name);
                        NIMClient.getService(UserService.class).updateUserInfo(fields);

                    }

                    // The mobile number is passed as the user name cached in DemoCache.
                    initAfterLogin(responseEntity.getRstData().getMobile());
                } else {
                    // A failed response shows a toast and also notifies listeners, so a listener
                    // that also shows the message displays it twice.
                    ToastUtil.showLongToast("服务器异常，请稍后尝试");
                    notifyUserInfo(USER_INFO_CODE_FAIL, null, "服务器异常，请稍后尝试");
                }
            }
        });
    }

    /**
     * Replays the current session info to all listeners as a success without contacting the
     * server; the info may be null.
     */
    public void publishUserInfoNotification() {
        notifyUserInfo(USER_INFO_CODE_SUCCESS, UserSession.getInstance().getUserInfo(), null);
    }

    /**
     * When true, addUserInfoCallback replays the session info to a new listener straight away, and
     * makeUserInfo(callback) skips the fetch.
     */
    private boolean userInfoLoaded = false;
    /**
     * Created on first registration; null means no listeners, and clearUserInfoCallback sets it
     * back to null.
     */
    private List<UserInfoCallback> userInfoCallbackList = null;

    /**
     * Replays cached info when it is loaded and then also registers the listener, so it goes on
     * receiving every later notification until it is removed.
     */
    public void addUserInfoCallback(UserInfoCallback userInfoCallback) {
        if (userInfoLoaded) {
            userInfoCallback.resUserInfo(USER_INFO_CODE_SUCCESS, UserSession.getInstance().getUserInfo(), null);
        }

        if (userInfoCallbackList == null) {
            userInfoCallbackList = new ArrayList<>();
        }
        userInfoCallbackList.add(userInfoCallback);
    }

    /**
     * Registers the listener without any immediate replay, so it hears only later notifications.
     */
    public void addUserInfoCallbackOnly(UserInfoCallback userInfoCallback) {
        if (userInfoCallbackList == null) {
            userInfoCallbackList = new ArrayList<>();
        }
        userInfoCallbackList.add(userInfoCallback);
    }

    /**
     * Returns true only when the listener was registered; with no list yet it returns false.
     */
    public boolean removeUserInfoCallback(UserInfoCallback userInfoCallback) {
        if (userInfoCallbackList != null) {
            return userInfoCallbackList.remove(userInfoCallback);
        }
        return false;
    }

    /**
     * Drops all listeners, including ones that other screens registered.
     */
    public void clearUserInfoCallback() {
        if (userInfoCallbackList != null) {
            userInfoCallbackList.clear();
            userInfoCallbackList = null;
        }
    }

    private void notifyUserInfo(int code, UserInfo userInfo, String msg) {
        if (userInfoCallbackList != null) {
            // Iterates over a copy, so a listener can remove itself during notification, as the
            // one in initAfterSwitchLogin does, without a ConcurrentModificationException.
            for (UserInfoCallback cb : new ArrayList<>(userInfoCallbackList)) {
                cb.resUserInfo(code, userInfo, msg);
            }
        }
    }

    /**
     * <p>description
     * 用户切换：保健和预防切换
     */
    public void switchUser(Long userId, String captcha, LoginCallback loginCallback) {
        // Stores the callback and switches accounts using a user id and a captcha.
        this.loginCallback = loginCallback;
        makeSwitchUserLogin(userId, captcha);
    }

    /**
     * <p>description
     * 发送户切换:保健和预防切换登录请求
     */
    private void makeSwitchUserLogin(final Long userId, final String captcha) {
        //如果没有网络则直接返回失败
        if (!NetworkUtil.isNetworkConnected(MyApplication.newInstance())) {
            if (loginCallback != null) {
                loginCallback.callback(LOGIN_CODE_FAIL_EXCEPTION, "网络不可以用，请检查网络");
            }
            return;
        }

        //创建请求实体
        LoginDataById loginData = new LoginDataById();
        // Builds the body from the target user id and the captcha for the family login request;
        // with no network it fails at once with code 64, like the interactive login paths.
        loginData.setUserId(userId);
        loginData.setCaptcha(captcha);

        RequestEntity<LoginDataById> requestEntity = new RequestEntity<>();
        requestEntity.setAuthen(false);
        requestEntity.setReqData(loginData);

        //发送请求
        String url = Contants.APIURL.GET_ACCOUNTS_LOGINFROMFAMILY.getUrl();
        // Posts the body as a string to the family-login URL with the same headers as the other
        // unauthenticated logins.
        OkHttpUtils.postString().url(url).headers(requestEntity.getHeader()).content(requestEntity.getBody()).build().execute(
                new JsonCallBack<ResponseEntity<RstData>>() {
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        if (loginCallback != null) {
                            if (e instanceof IOException) {
                                loginCallback.callback(LOGIN_CODE_FAIL_EXCEPTION, "网络异常，请稍后尝试。");
                            } else {
                                loginCallback.callback(LOGIN_CODE_FAIL_EXCEPTION, "服务器数据异常。");
                            }
                        }
                    }

                    public void onResponse(ResponseEntity<RstData> responseEntity, RequestCall requestCall) {
                        if (responseEntity.isOK()) {
                            //取得responseData
                            RstData loginRstData = responseEntity.getRstData();
                            // userSysToken is not checked here, so loginIM may get null and then
                            // clear the field; in that case only the "登录成功" success callback
                            // fires.
                            if (loginRstData == null || TextUtils.isEmpty(loginRstData.getAccid())
                                    || TextUtils.isEmpty(loginRstData.getAcctoken())
                                    || TextUtils.isEmpty(loginRstData.getToken())) {
                                if (loginCallback != null) {
                                    loginCallback.callback(LOGIN_CODE_FAIL_EXCEPTION, "服务器异常，请稍后尝试");
                                }
                                return;
                            }

                            //登出
                            NIMClient.getService(AuthService.class).logout();
                            LogoutHelper.logout();
                            MobclickAgent.onProfileSignOff();
                            MobclickAgent.onProfileSignIn(loginRstData.getUid());

                            //保存Token
                            String token = loginRstData.getToken();
                            UserSession.getInstance().setToken(token);
                            // Starts the user-info fetch with the new token while the IM login is
                            // still delayed.
                            initAfterSwitchLogin();

                            // The IM login with the new account runs 3000 ms later, after the
                            // logout above.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loginIM(loginRstData.getAccid(), loginRstData.getAcctoken(), loginRstData.getUserSysToken());
                                }
                            }, 3000);
                        } else {
                            if (loginCallback != null) {
                                loginCallback.callback(LOGIN_CODE_FAIL_BUSINESS, responseEntity.getErrorMsg());
                            }
                        }
                    }


                });
    }

    /**
     * Switches accounts by exchanging a token for a session. The captcha argument is used as the
     * userSysToken in the URL.
     */
    public void autoSwitchUser(Long userId, String captcha, LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
        makeAutoSwitchUserLogin(userId, captcha);
    }

    private void makeAutoSwitchUserLogin(final Long userId, final String captcha) {
        //如果没有网络则直接返回失败
        if (!NetworkUtil.isNetworkConnected(MyApplication.newInstance())) {
            if (loginCallback != null) {
                loginCallback.callback(LOGIN_CODE_FAIL_EXCEPTION, "网络不可以用，请检查网络");
            }
            return;
        }

        //创建请求URL
        String url = Contants.APIURL.GET_USERSYS_LOGINFORTOKEN.getUrl();
        // The captcha value fills the userSysToken path placeholder; it must be non-null for the
        // same reason as in makeAutoLogin.
        url = url.replace("{userSysToken}", captcha);

        //创建请求实体
        RequestEntity<Object> requestEntity = new RequestEntity<>();
        requestEntity.setAuthen(false);

        //发送请求
        OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build().execute(
                new JsonCallBack<ResponseEntity<RstData>>() {
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        if (loginCallback != null) {
                            if (e instanceof IOException) {
                                loginCallback.callback(LOGIN_CODE_FAIL_EXCEPTION, "网络异常，请稍后尝试。");
                            } else {
                                loginCallback.callback(LOGIN_CODE_FAIL_EXCEPTION, "服务器数据异常。");
                            }
                        }
                    }

                    public void onResponse(ResponseEntity<RstData> responseEntity, RequestCall requestCall) {
                        if (responseEntity.isOK()) {
                            //取得responseData
                            final RstData loginRstData = responseEntity.getRstData();
                            // The same three-field check as the manual switch; a missing
                            // userSysToken is allowed here as well.
                            if (loginRstData == null || TextUtils.isEmpty(loginRstData.getAccid())
                                    || TextUtils.isEmpty(loginRstData.getAcctoken())
                                    || TextUtils.isEmpty(loginRstData.getToken())) {
                                if (loginCallback != null) {
                                    loginCallback.callback(LOGIN_CODE_FAIL_EXCEPTION, "服务器异常，请稍后尝试");
                                }
                                return;
                            }
                            //登出
                            NIMClient.getService(AuthService.class).logout();
                            LogoutHelper.logout();
                            MobclickAgent.onProfileSignOff();
                            MobclickAgent.onProfileSignIn(loginRstData.getUid());

                            //保存Token
                            String token = loginRstData.getToken();
                            UserSession.getInstance().setToken(token);
                            initAfterSwitchLogin();

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loginIM(loginRstData.getAccid(), loginRstData.getAcctoken(), loginRstData.getUserSysToken());
                                }
                            }, 3000);
                        } else {
                            if (loginCallback != null) {
                                loginCallback.callback(LOGIN_CODE_FAIL_BUSINESS, responseEntity.getErrorMsg());
                            }
                        }
                    }


                });
    }

    /**
     * <p>description
     * 自动登录失败，跳转至登录页面重新登录
     */
    private void processAutoLoginFail() {
        // Clears the global flag, logs out of IM, empties the session token and user info, signs
        // off analytics and then opens the login screen, so nothing from the failed session
        // remains.
        AgreementConstants.loggedIn = false;
        //登出
        NIMClient.getService(AuthService.class).logout();
        UserSession.getInstance().setToken(null);
        UserSession.getInstance().setUserInfo(null);
        LogoutHelper.logout();
        MobclickAgent.onProfileSignOff();

        redirectLoginActivity();
    }

    private void redirectLoginActivity() {
        // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is required; CLEAR_TASK
        // removes every other activity, leaving the login screen as the only one.
        Intent intent = new Intent(MyApplication.newInstance(), LoginActivity.class);
        intent.putExtra("isExitApplication", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.newInstance().startActivity(intent);
    }

    /**
     * 登录成功后初始化相关
     */
    public void initAfterLogin(String userName) {
        // Called after a successful user-info fetch with the mobile number, which becomes the
        // cached user name before contacts and the card module load.
        DemoCache.setUserName(userName);
        // 加载第三方好友
        MyContactManager.getInstance().loadRemoteContacts();
        // 初始化卡包模块
        TmCardManager.getInstance().init(MyApplication.newInstance());
    }

    /**
     * 切换用户，登录成功后初始化相关
     */
    public void initAfterSwitchLogin() {
        // 加载第三方好友
        MyContactManager.getInstance().loadRemoteContacts();
        // The listener removes itself after its first success, so later user-info notifications do
        // not initialize the card module again; failures leave it registered for the next
        // notification.
        makeUserInfo(new UserInfoCallback() {
            @Override
            public void resUserInfo(int code, UserInfo userInfo, String msg) {
                if (code == 0) {
                    LoginManager.getInstance().removeUserInfoCallback(this);
                    DemoCache.setUserName(userInfo.getMobile());
                    // 初始化卡包模块
                    TmCardManager.getInstance().init(MyApplication.newInstance());
                }
            }
        });
    }


    /**
     * 注销登出后资源清理操作
     */
    public void destroyAfterLogout() {
        // Clears the same session state as processAutoLoginFail and also empties the contact list,
        // but does not call the IM logout itself or open the login screen.
        AgreementConstants.loggedIn = false;
        UserSession.getInstance().setToken(null);
        UserSession.getInstance().setUserInfo(null);
        LogoutHelper.logout();
        // 清空联系人列表进行重新加载
        MyContactManager.getInstance().clearContacts();
        MobclickAgent.onProfileSignOff();
    }

    /**
     * Called from initLoginSuccessInfo after the account is cached and saved; its body is empty,
     * so it does nothing yet.
     */
    public void initAfterImLogin(String accountId) {
    }

    /**
     * <p>description
     * 登录包含的回调
     */
    public interface LoginCallback {
        /**
         * The code is one of the LOGIN or IM constants above, and data is a String: a message, an
         * error message from the server, or the userSysToken on the first success call.
         */
        void callback(int code, Object data);
    }


    public interface UserInfoCallback {
        /**
         * The code is USER_INFO_CODE_SUCCESS or USER_INFO_CODE_FAIL; on failure userInfo is null
         * and msg holds the reason.
         */
        void resUserInfo(int code, UserInfo userInfo, String msg);
    }

}
