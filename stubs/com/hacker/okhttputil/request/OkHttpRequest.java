/*
 * Stand-in (stubs/): what an okhttputil builder made: method, url, headers and body.
 */
package com.hacker.okhttputil.request;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OkHttpRequest {
    private final String method;
    private final String url;
    private final Map<String, String> headers;
    private final String content;
    private final MediaType mediaType;

    public OkHttpRequest(String method, String url, Map<String, String> headers, String content, MediaType mediaType) {
        this.method = method;
        this.url = url;
        this.headers = new LinkedHashMap<>(headers);
        this.content = content;
        this.mediaType = mediaType;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    Request toRequest() {
        Headers.Builder hb = new Headers.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getValue() != null && !"Content-Type".equalsIgnoreCase(e.getKey())) {
                hb.add(e.getKey(), e.getValue());
            }
        }
        Request.Builder rb = new Request.Builder().url(url).headers(hb.build());
        if ("GET".equals(method)) {
            rb.get();
        } else {
            rb.method(method, RequestBody.create(mediaType, content == null ? "" : content));
        }
        return rb.build();
    }
}
