/*
 * Stand-in (stubs/): the okhttputil builder of a POST with a string body (JSON by default).
 */
package com.hacker.okhttputil.builder;

import com.hacker.okhttputil.request.OkHttpRequest;
import com.hacker.okhttputil.request.RequestCall;

import okhttp3.MediaType;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private String content = "";
    private final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

    public PostStringBuilder content(String content) {
        this.content = content == null ? "" : content;
        return this;
    }

    @Override
    public RequestCall build() {
        return new RequestCall(new OkHttpRequest("POST", url, headers, content, mediaType));
    }
}
