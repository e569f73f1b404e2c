/*
 * Stand-in (stubs/): a response interceptor of the okhttputil replacement; true takes the response
 * away from the call's callback.
 */
package com.hacker.okhttputil.interceptor;

import com.hacker.okhttputil.request.RequestCall;

import okhttp3.Response;

public interface IResponseInterceptor {
    boolean interceptResponse(RequestCall requestCall, Response response);
}
