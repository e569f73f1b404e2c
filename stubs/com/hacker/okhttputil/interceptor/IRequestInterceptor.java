/*
 * Stand-in (stubs/): a request interceptor of the okhttputil replacement; true keeps the call back.
 */
package com.hacker.okhttputil.interceptor;

import com.hacker.okhttputil.request.RequestCall;

public interface IRequestInterceptor {
    boolean interceptRequest(RequestCall requestCall);
}
