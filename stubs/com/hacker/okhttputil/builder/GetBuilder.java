/*
 * Stand-in (stubs/): the okhttputil GET builder.
 */
package com.hacker.okhttputil.builder;

import com.hacker.okhttputil.request.OkHttpRequest;
import com.hacker.okhttputil.request.RequestCall;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    public RequestCall build() {
        return new RequestCall(new OkHttpRequest("GET", url, headers, null, null));
    }
}
