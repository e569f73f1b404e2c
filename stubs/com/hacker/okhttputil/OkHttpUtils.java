/*
 * Stand-in (stubs/): small replacement for the okhttputil library over the served OkHttp 3:
 * builders make real requests; callbacks are delivered on the main looper.
 */
package com.hacker.okhttputil;

import com.hacker.okhttputil.builder.GetBuilder;
import com.hacker.okhttputil.builder.PostFormBuilder;
import com.hacker.okhttputil.builder.PostStringBuilder;
import com.hacker.okhttputil.interceptor.IRequestInterceptor;
import com.hacker.okhttputil.interceptor.IResponseInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpUtils instance;
    private final OkHttpClient client;
    private IRequestInterceptor requestInterceptor;
    private IResponseInterceptor responseInterceptor;

    private OkHttpUtils(OkHttpClient client) {
        this.client = client;
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils(new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build());
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** 拦截器：请求前、响应后（如令牌刷新） */
    public void setInterceptors(IRequestInterceptor request, IResponseInterceptor response) {
        this.requestInterceptor = request;
        this.responseInterceptor = response;
    }

    public IRequestInterceptor getRequestInterceptor() {
        return requestInterceptor;
    }

    public IResponseInterceptor getResponseInterceptor() {
        return responseInterceptor;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
