/*
 * Stand-in (stubs/): the result of a call that the IM stand-in answers in-process; the callback
 * runs on the main looper, as the IM cloud's client delivers it.
 */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class LocalFuture<T> implements AbortableFuture<T> {
    private final T result;
    private final int failCode;
    private boolean aborted;

    /** failCode 200 answers onSuccess(result), any other code onFailed(code) */
    public LocalFuture(T result, int failCode) {
        this.result = result;
        this.failCode = failCode;
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (aborted) {
                    return;
                }
                if (failCode == 200) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(failCode);
                }
            }
        });
    }

    @Override
    public boolean abort() {
        aborted = true;
        return true;
    }
}
