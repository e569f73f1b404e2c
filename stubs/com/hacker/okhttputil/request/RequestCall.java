/*
 * Stand-in (stubs/): the okhttputil call: runs the request on OkHttp's threads, parses the
 * response with the callback there, and delivers onResponse / onError on the main looper.
 */
package com.hacker.okhttputil.request;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.callback.Callback;
import com.hacker.okhttputil.interceptor.IRequestInterceptor;
import com.hacker.okhttputil.interceptor.IResponseInterceptor;
import com.hacker.okhttputil.utils.Platform;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class RequestCall {
    private OkHttpRequest okHttpRequest;
    private Callback callback;
    private Call call;
    private long readTimeOut, writeTimeOut, connTimeOut;
    private boolean checkRequest = true;
    private boolean checkResponse = true;

    public RequestCall(OkHttpRequest request) {
        this.okHttpRequest = request;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    /** 是否经过请求拦截器（如令牌检查）；下载文件时关闭 */
    public RequestCall setCheckRequest(boolean checkRequest) {
        this.checkRequest = checkRequest;
        return this;
    }

    /** 是否经过响应拦截器（如令牌过期重发）；下载文件时关闭 */
    public RequestCall setCheckResponse(boolean checkResponse) {
        this.checkResponse = checkResponse;
        return this;
    }

    public OkHttpRequest getOkHttpRequest() {
        return okHttpRequest;
    }

    public Callback getCallback() {
        return callback;
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    /** 以新的头（如刷新后的令牌）重新发送 */
    public void reExecute(String header, String value) {
        okHttpRequest.getHeaders().put(header, value);
        execute(callback);
    }

    public void execute(final Callback cb) {
        this.callback = cb;
        IRequestInterceptor ri = OkHttpUtils.getInstance().getRequestInterceptor();
        if (checkRequest && ri != null && ri.interceptRequest(this)) {
            return;
        }
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        if (readTimeOut > 0 || writeTimeOut > 0 || connTimeOut > 0) {
            OkHttpClient.Builder b = client.newBuilder();
            if (readTimeOut > 0) b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            if (connTimeOut > 0) b.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            client = b.build();
        }
        try {
            call = client.newCall(okHttpRequest.toRequest());
        } catch (final Exception e) {
            fail(null, e);
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(c, e);
            }

            @Override
            public void onResponse(final Call c, Response response) {
                try {
                    IResponseInterceptor ri = OkHttpUtils.getInstance().getResponseInterceptor();
                    if (checkResponse && ri != null && ri.interceptResponse(RequestCall.this, response)) {
                        return;
                    }
                    if (!response.isSuccessful()) {
                        fail(c, new IOException("request failed, response's code is : " + response.code()));
                        return;
                    }
                    final Object o = cb == null ? null : cb.parseNetworkResponse(response, RequestCall.this);
                    Platform.get().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (cb != null) cb.onResponse(o, RequestCall.this);
                        }
                    });
                } catch (Exception e) {
                    fail(c, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void fail(final Call c, final Exception e) {
        Platform.get().execute(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onError(c, e, RequestCall.this);
            }
        });
    }
}
