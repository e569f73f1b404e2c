/*
 * Static access point to one shared observable. Any code can subscribe to profile changes or
 * announce which accounts changed, and every call reaches the same observer list.
 */
package com.netease.nim.uikit.uinfo;

import java.util.List;

/**
 * 用户资料：监听资料变化
 */
public class UserInfoHelper {
    private static final UserInfoObservable observable = new UserInfoObservable();

    public static void registerObserver(UserInfoObservable.UserInfoObserver observer) {
        observable.registerObserver(observer);
    }

    public static void unregisterObserver(UserInfoObservable.UserInfoObserver observer) {
        observable.unregisterObserver(observer);
    }

    /** 这些帐号的资料有了变化 */
    public static void notifyChanged(List<String> accounts) {
        observable.notifyUserInfoChanged(accounts);
    }
}
