/*
 * Stand-in (stubs/) for the IM cloud's pending result that can be aborted.
 */
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
