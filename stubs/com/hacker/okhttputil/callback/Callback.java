/*
 * Stand-in (stubs/): the okhttputil library's callback: the response is parsed on the network
 * thread by parseNetworkResponse, the result handed to onResponse on the main looper.
 */
package com.hacker.okhttputil.callback;

import com.hacker.okhttputil.request.RequestCall;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, RequestCall call) throws Exception;

    public abstract void onError(Call call, Exception e, RequestCall requestCall);

    public abstract void onResponse(T response, RequestCall requestCall);

    /** 下载进度（0 到 1），在主线程回调 */
    public void inProgress(float progress, long total, RequestCall requestCall) {
    }
}
