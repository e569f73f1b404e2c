/*
 * Keeps a synchronized observer list with no duplicates and calls each observer with the list of
 * changed accounts.
 */
package com.netease.nim.uikit.uinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户资料变化的通知
 */
public class UserInfoObservable {
    private final List<UserInfoObserver> observers = new ArrayList<>();

    public synchronized void registerObserver(UserInfoObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void unregisterObserver(UserInfoObserver observer) {
        observers.remove(observer);
    }

    public synchronized void notifyUserInfoChanged(List<String> accounts) {
        // Iterates over a copy, so an observer may register or unregister inside its callback
        // without breaking the loop.
        for (UserInfoObserver observer : new ArrayList<>(observers)) {
            observer.onUserInfoChanged(accounts);
        }
    }

    public interface UserInfoObserver {
        void onUserInfoChanged(List<String> accounts);
    }
}
