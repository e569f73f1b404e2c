/*
 * Stand-in (stubs/): the okhttputil builder of a plain POST (no form fields are added by callers).
 */
package com.hacker.okhttputil.builder;

import com.hacker.okhttputil.request.OkHttpRequest;
import com.hacker.okhttputil.request.RequestCall;

import okhttp3.MediaType;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    @Override
    public RequestCall build() {
        return new RequestCall(new OkHttpRequest("POST", url, headers, "",
                MediaType.parse("application/x-www-form-urlencoded")));
    }
}
