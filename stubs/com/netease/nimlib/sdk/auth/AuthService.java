/*
 * Stand-in (stubs/) for the IM cloud's login service, in-process: a login with an account and a
 * token succeeds for that account; an empty account or token is refused with 302, as the cloud
 * refuses wrong credentials.
 */
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.LocalFuture;

public class AuthService {
    private static String currentAccount;

    /** 当前登录的帐号；未登录为 null */
    public static String getCurrentAccount() {
        return currentAccount;
    }

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return new LocalFuture<>(info, 302);
        }
        currentAccount = info.getAccount();
        return new LocalFuture<>(info, 200);
    }

    public void logout() {
        currentAccount = null;
    }

    public boolean openLocalCache(String account) {
        return !TextUtils.isEmpty(account);
    }

    /** 让本帐号的另一个在线终端下线 */
    public InvocationFuture<Void> kickOtherClient(OnlineClient client) {
        // client is ignored and success is always answered here, while the real service signs that
        // other client out.
        return new LocalFuture<>(null, 200);
    }
}
