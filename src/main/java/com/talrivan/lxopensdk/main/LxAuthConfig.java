/*
 * Stores the appId and appKey in static fields that LXHandler reads, and on each init call
 * contacts the server in the background. When an init code is already saved for this appId, it
 * posts a check request and clears the saved code if the check fails. Otherwise it posts an init
 * request and saves the returned code. Both requests carry the same kind of signed JSON body and
 * device headers. Neither request blocks init or reports to the caller; the outcome only changes
 * the preference that LXHandler reads when launching.
 */
package com.talrivan.lxopensdk.main;

import android.content.Context;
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
import unnamed.AppContextHolder;
import unnamed.DeviceHelper;
import unnamed.LogHelper;
import unnamed.Md5Helper;
import unnamed.PrefsHelper;
import unnamed.RandomHelper;
import unnamed.SslHelper;

/**
 * 业务实现
 */
public class LxAuthConfig {
    private static final String TAG = "LxAuthConfig";
    /**
     * 业务id，解决同一设备可能绑定不同业务账号的问题
     */
    public static String appId = "";

    /**
     * 业务key
     */
    public static String appKey = "";

    /**
     * 初始化
     *
     * @param context 全局上下文
     * @param appId   这个是由第三方项目Id
     * @param appKey  这个是由第三方项目秘钥
     */
    public static void init(Context context, String appId, String appKey) {
        // The context holder is set before validation, so it is initialised even when the appId or
        // appKey check below returns early.
        AppContextHolder.init(context);
        // An empty appId or appKey only logs and returns, leaving the previous static values in
        // place. On a first call those values stay empty, so LXHandler.start later stops with a
        // toast.
        if (TextUtils.isEmpty(appId)) {
            LogHelper.e("appId不能为空");
            return;
        }

        if (TextUtils.isEmpty(appKey)) {
            LogHelper.e("appKey不能为空");
            return;
        }

        // LXHandler reads its credentials only from these statics. If init never reaches this
        // point, they stay empty.
        LxAuthConfig.appId = appId;
        LxAuthConfig.appKey = appKey;

        // This uses the same prefix-plus-appId key that LXHandler reads and writes, so a new appId
        // starts without a saved code.
        String initCode = (String) PrefsHelper.get("key_init_code" + LxAuthConfig.appId, "");
        // A saved code leads to the check request, and an empty one leads to a fresh init request.
        if (!TextUtils.isEmpty(initCode)) { // 已有初始化码时进行校验

            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            String str = RandomHelper.randomString(16);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("appId", appId); // 应用id
                jsonObject.put("version", BuildConfig.VERSION_NAME); // 版本号
                jsonObject.put("appKey", appKey);
                jsonObject.put("packageName", context.getPackageName()); // 包名
                jsonObject.put("randomSeries", str);

                // The sign is built exactly as in LXHandler.reInit: the field names and values for
                // appId, appKey, randomSeries and version are joined in that order and hashed with
                // MD5, while packageName is sent but not signed.
                StringBuffer buffer = new StringBuffer();
                buffer.append("appId").append(appId).append("appKey").append(appKey)
                        .append("randomSeries").append(str)
                        .append("version").append(BuildConfig.VERSION_NAME);
                String encryptContent = Md5Helper.encryptMD5ToString(buffer.toString());
                jsonObject.put("sign", encryptContent); // 签名：拼接字段后取MD5
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(mediaType, jsonObject.toString());
            Headers.Builder headersBuilder = new Headers.Builder();
            headersBuilder.add("sdk_phone_factory", Build.BRAND); // 手机厂商
            headersBuilder.add("sdk_platform_type", "android"); // 平台类型
            headersBuilder.add("sdk_platform_version", Build.VERSION.RELEASE); // 平台版本号
            headersBuilder.add("sdk_os_type", DeviceHelper.getOSType()); // 操作系统类型

            // Only the endpoint differs from the init branch; the body and headers are built the
            // same way.
            Request request = new Request.Builder().url(ApiConfig.baseUrl + "api/auth/open-platform/sdk/check")
                    .headers(headersBuilder.build())
                    .post(body)
                    .build();


            SslHelper.SslParams sslData = SslHelper.getSslSocketFactory();
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .sslSocketFactory(sslData.sslSocketFactory, sslData.trustManager) // https
                    .hostnameVerifier((hostname, session) -> verifyCheckHost(hostname, session))
                    .build();

            // These callbacks run on an OkHttp worker thread and touch only logs and preferences,
            // so nothing is posted to a UI thread.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogHelper.e(e.getMessage());
                    // A network failure on the check clears the saved code, so the next init call
                    // takes the init branch instead of checking again.
                    PrefsHelper.put("key_init_code" + LxAuthConfig.appId, "");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // A response without a body leaves the saved code untouched.
                    if (response.body() == null) {
                        return;
                    }

                    try {
                        String responseString = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseString);
                        String info = jsonObject.optString("info");
                        int code = jsonObject.optInt("code");

                        // A 200 keeps the saved code. Any other value, including a missing code
                        // read as 0, clears it.
                        if (code == LXHandler.CODE_SUCCESS) {
                            LogHelper.d(info);
                        } else {
                            LogHelper.e(info);
                            PrefsHelper.put("key_init_code" + LxAuthConfig.appId, "");
                        }
                    } catch (JSONException e) {
                        // Unparseable JSON only logs and keeps the saved code.
                        LogHelper.e(e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // No saved code: request a new one from the init endpoint, using a body with a fresh
            // random string and sign.
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            String str = RandomHelper.randomString(16);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("appId", appId); // 应用id
                jsonObject.put("version", BuildConfig.VERSION_NAME); // 版本号
                jsonObject.put("appKey", appKey);
                jsonObject.put("packageName", context.getPackageName()); // 包名
                jsonObject.put("randomSeries", str);

                StringBuffer buffer = new StringBuffer();
                buffer.append("appId").append(appId).append("appKey").append(appKey)
                        .append("randomSeries").append(str).append("version").append(BuildConfig.VERSION_NAME);
                String encryptContent = Md5Helper.encryptMD5ToString(buffer.toString());
                jsonObject.put("sign", encryptContent); // 签名：拼接字段后取MD5
            } catch (JSONException e) {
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


            SslHelper.SslParams sslData = SslHelper.getSslSocketFactory();
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .sslSocketFactory(sslData.sslSocketFactory, sslData.trustManager) // https
                    .hostnameVerifier((hostname, session) -> verifyInitHost(hostname, session))
                    .build();

            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failure only logs and nothing is stored, so no code is saved until a later
                    // init call or LXHandler's own init request succeeds.
                    LogHelper.e(e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.body() == null) {
                        return;
                    }

                    // The body is read before the try, so an IOException while reading propagates
                    // out of onResponse instead of being caught with the JSON errors.
                    String responseString = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        String dataString = jsonObject.optString("data");
                        jsonObject.optBoolean("success");
                        String info = jsonObject.optString("info");
                        int code = jsonObject.optInt("code");

                        // Only code 200 stores the initCode from the data object. A data field
                        // that is missing or not a JSON object throws, lands in the catch and
                        // stores nothing.
                        if (code == LXHandler.CODE_SUCCESS) {
                            JSONObject dataObject = new JSONObject(dataString);
                            String initCode = dataObject.optString("initCode");

                            LogHelper.d(info);
                            // optString gives an empty value for a missing initCode, and the next
                            // init call treats that the same as having no saved code.
                            PrefsHelper.put("key_init_code" + LxAuthConfig.appId, initCode);
                        } else {
                            LogHelper.e(info);
                        }
                    } catch (JSONException e) {
                        LogHelper.e(e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Each endpoint's client has its own verifier, and both delegate to the platform's default
     * HttpsURLConnection hostname verifier.
     */
    private static boolean verifyCheckHost(String hostname, SSLSession session){
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
    private static boolean verifyInitHost(String hostname, SSLSession session){
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
