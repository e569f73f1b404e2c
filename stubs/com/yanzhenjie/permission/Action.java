/*
 * Small working replacement (stubs/) for the AndPermission library (not served): the callback
 * of a granted request.
 */
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
