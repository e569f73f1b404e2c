/*
 * Runs one authorization request using the values copied from an LxAuthAction. start() checks the
 * identification, the LxAuthConfig appId and appKey, the listener and the action. It then either
 * launches the target app at once or, when SdkChecker reports no init, first posts a signed init
 * request and launches only after a 200 reply whose init code it saves. The launch intent carries
 * the action id, caller package, saved init code, appId and identification. The returned result
 * intent goes to handleIntent, which fires at most one of onSuccess, onCancel or onFail.
 */
package com.talrivan.lxopensdk.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.talrivan.lxopensdk.BuildConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiConfig;
import unnamed.DeviceHelper;
import unnamed.LogHelper;
import unnamed.MarketTools;
import unnamed.Md5Helper;
import unnamed.PrefsHelper;
import unnamed.RandomHelper;
import unnamed.SdkChecker;
import unnamed.SslHelper;
import unnamed.ToastHelper;

public class LXHandler {
    private static final String TAG = "LXHandler";
    /**
     * 执行成功
     */
    public static final int CODE_SUCCESS = 200;

    /**
     * 用户取消了操作
     */
    public static final int CODE_CANCEL = -1;

    /**
     * 未执行操作
     */
    public static final int CODE_NONE = 0;

    /**
     * 操作类型
     */
    private Action action;

    /**
     * 回调监听器
     */
    private LxAuthListener listener;

    /**
     * 调用者Activity
     */
    private Activity activity;

    /**
     * 调用者用户标示
     */
    private String identification;

    /**
     * Copies all four values once, so later changes to the LxAuthAction are not seen by this
     * handler. Null values are only caught when start() runs.
     */
    public LXHandler(LxAuthAction lxAuthAction) {
        action = lxAuthAction.getAction();
        listener = lxAuthAction.getListener();
        activity = lxAuthAction.getActivity();
        identification = lxAuthAction.getIdentification();
    }

    /**
     * 回调数据至业务实现
     * @param code 返回的结果码
     * @param message 返回的提示消息
     * @param type 返回的操作类型
     */
    private void doCallback(int code, String message, String type) {
        // The type extra decides which constant the listener receives, not the action this handler
        // was built with. A missing or unknown type drops the result, so no listener method fires.
        Action action = Action.getAction(type);
        if (action == null) {
            return; // 空操作不继续
        }

        // 错误监听中以下特定错误码不属于错误
        if (code == CODE_SUCCESS) {
            listener.onSuccess(action);
        }
        else if (code == CODE_CANCEL) {
            listener.onCancel(action);
        }
        else {
            // Every code other than 200 and -1 lands here, including CODE_NONE (0), and the
            // sender's code and message are passed through unchanged.
            listener.onFail(action, code, message);
        }
    }

    /**
     * 启动灵犀app
     *
     */
    private void launchTargetApp(String identification) {

        // A null signature for the calling activity stops the launch before onStart, so the
        // listener sees onFail with ERROR_CERT and never onStart.
        if (SdkChecker.getSign(activity) == null) {
            listener.onFail(action, LXError.ERROR_CERT, "证书异常");
            return;
        }

        // onStart fires before the intent is sent, so a failing startActivity below is reported as
        // onFail after onStart.
        listener.onStart(action);

        String packageName = activity.getPackageName();
        // The preference key is the fixed prefix plus appId, so each appId keeps its own init
        // code, with a default of empty when nothing has been saved yet.
        String initCode = (String) PrefsHelper.get("key_init_code" + LxAuthConfig.appId, "");

        Intent intent = new Intent();
        intent.putExtra("key_action", action.getId()); // 传递操作的id
        intent.putExtra("key_package_name", packageName);
        intent.putExtra("key_init_code", initCode);
        intent.putExtra("key_app_id", LxAuthConfig.appId); // 传递业务id
        intent.putExtra("key_identification", identification); // 传递调用者用户标示
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setAction(Intent.ACTION_VIEW);
        // The view intent is bound to both this URI and a fixed target package, so only that
        // package can resolve it.
        intent.setData(Uri.parse("lssmartcityopensdk://opensdk"));
        intent.setPackage("com.longshine.smartcity");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFail(action, LXError.ERROR_NEED_UPDATE, "请下载最新版本灵锡");
            MarketTools.getTools().startMarket(activity, "com.longshine.smartcity");
        }
    }

    /**
     * Builds the same signed init request that LxAuthConfig.init sends on its first run and
     * enqueues it on a new OkHttp client. enqueue returns at once, and the callback later runs on
     * an OkHttp worker thread.
     */
    private void reInit(Callback callback) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // A fresh 16-character random string goes into both the body and the signed text, so each
        // request signs different input.
        String str = RandomHelper.randomString(16);
        JSONObject jsonObject = new JSONObject();
        String appId = LxAuthConfig.appId;
        String appKey = LxAuthConfig.appKey;
        String packageName = activity.getPackageName();
        try {
            jsonObject.put("appId", appId); // 应用id
            jsonObject.put("version", BuildConfig.VERSION_NAME); // 版本号
            jsonObject.put("appKey", appKey);
            jsonObject.put("packageName", packageName); // 包名
            jsonObject.put("randomSeries", str);

            StringBuffer buffer = new StringBuffer();
            // The signed text joins each field name with its value, in the order appId, appKey,
            // randomSeries, version. For example, appId a1, appKey k1, randomSeries r and version
            // 1.0 give "appIda1appKeyk1randomSeriesrversion1.0". packageName is sent in the body
            // but not signed.
            buffer.append("appId").append(LxAuthConfig.appId).append("appKey").append(appKey)
                    .append("randomSeries").append(str).append("version").append(BuildConfig.VERSION_NAME);
            String encryptContent = Md5Helper.encryptMD5ToString(buffer.toString());
            jsonObject.put("sign", encryptContent); // 签名：拼接字段后取MD5
        } catch (JSONException e) {
            // A JSONException here only logs, and the request still goes out with whichever fields
            // were put before the failure.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(mediaType, jsonObject.toString());
        Headers.Builder headersBuilder = new Headers.Builder();
        headersBuilder.add("sdk_phone_factory", Build.BRAND); // 手机厂商
        headersBuilder.add("sdk_platform_type", "android"); // 平台类型
        headersBuilder.add("sdk_platform_version", Build.VERSION.RELEASE); // 平台版本号
        headersBuilder.add("sdk_os_type", DeviceHelper.getOSType()); // 操作系统类型

        Request request = new Request.Builder().url(ApiConfig.baseUrl + "api/auth/open-platform/sdk/init")
                .headers(headersBuilder.build())
                .post(body)
                .build();


        // TLS uses the socket factory and trust manager from SslHelper, and hostnames go through
        // verifyHostname. The 10-second connect, read and write timeouts make a stalled server end
        // in onFailure.
        SslHelper.SslParams sslData = SslHelper.getSslSocketFactory();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslData.sslSocketFactory, sslData.trustManager) // https
                .hostnameVerifier((hostname, session) -> verifyHostname(hostname, session))
                .build();

        okHttpClient.newCall(request).enqueue(callback);
    }


    /**
     * 处理返回结果
     * @param intent
     */
    public void handleIntent(Intent intent) {
        if (intent == null) return; // 空intent不继续
        // A missing code extra defaults to CODE_CANCEL, so a result without a code reaches
        // onCancel as long as its type is known.
        int code = intent.getIntExtra("code", CODE_CANCEL);
        String message = intent.getStringExtra("message");
        String actionType = intent.getStringExtra("type");
        doCallback(code, message, actionType);
    }

    /**
     * 开始执行
     */
    public void start() {
        // Each failed check shows a toast and returns without any listener call, so the caller
        // receives no callback for these cases. The listener null check comes after the config
        // checks.
        if (TextUtils.isEmpty(identification)) {
            ToastHelper.showShortSafe("identification不能为空");
            return;
        }

        if (TextUtils.isEmpty(LxAuthConfig.appId)) {
            ToastHelper.showShortSafe("sdk初始化失败：请检查appId");
            return;
        }

        if (TextUtils.isEmpty(LxAuthConfig.appKey)) {
            ToastHelper.showShortSafe("sdk初始化失败：请检查appKey");
            return;
        }

        if (listener == null || action == null) {
            ToastHelper.showShortSafe("listener或action为空");
            return;
        }

        // The init flag is checked on every start, so while SdkChecker reports no init, each start
        // first posts an init request before launching.
        if (!SdkChecker.isInit()) {
            // 这里每次任务都需要检查初始化标识

            reInit(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // OkHttp calls back on a worker thread, so the listener call is posted to the
                    // activity's UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogHelper.e(e.getMessage());
                            listener.onFail(action, LXError.ERROR_INIT_FAILED, "sdk初始化失败");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // A response without a body returns with no callback at all, so the listener
                    // gets neither onStart nor onFail.
                    if (response.body() == null) {
                        return;
                    }
                    // The body is read here, on the worker thread, because string() does blocking
                    // I/O. Only the resulting text is handed to the runnable.
                    final String responseString = response.body().string();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = new JSONObject(responseString);
                                String dataString = jsonObject.optString("data");
                                jsonObject.optBoolean("success");
                                String info = jsonObject.optString("info");
                                int code = jsonObject.optInt("code");

                                // The app is launched only when the JSON code is 200. An absent
                                // code reads as 0 and leads to ERROR_INIT_FAILED. The init code is
                                // saved before launchTargetApp, which reads it back into the
                                // intent extra.
                                if (code == CODE_SUCCESS) {
                                    JSONObject dataObject = new JSONObject(dataString);
                                    String initCode = dataObject.optString("initCode");

                                    LogHelper.d(info);
                                    PrefsHelper.put("key_init_code" + LxAuthConfig.appId, initCode);

                                    launchTargetApp(identification);

                                } else {
                                    LogHelper.e(info);
                                    listener.onFail(action, LXError.ERROR_INIT_FAILED, "sdk初始化失败");
                                }
                            } catch (JSONException e) {
                                // Unparseable JSON, in either the body or its data field, only
                                // logs, so the listener again receives no callback.
                                LogHelper.e(e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        } else {
            // Already initialised: launch straight away with whatever init code is saved.
            launchTargetApp(identification);
        }
    }

    /**
     * Delegates to the platform's default HttpsURLConnection hostname verifier.
     */
    private static boolean verifyHostname(String hostname, SSLSession session){
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

}
