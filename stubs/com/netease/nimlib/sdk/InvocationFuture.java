/*
 * Stand-in (stubs/) for the IM cloud's pending result of an asynchronous call.
 */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
