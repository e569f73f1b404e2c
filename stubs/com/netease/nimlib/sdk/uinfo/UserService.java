/*
 * Stand-in (stubs/) for the IM cloud's user-profile service: keeps the fields each account gives
 * for itself.
 */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.LocalFuture;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UserService {
    private final Map<String, Map<UserInfoFieldEnum, Object>> users = new HashMap<>();

    /** 改的是当前登录帐号的资料 */
    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> values) {
        String account = AuthService.getCurrentAccount();
        if (!users.containsKey(account)) {
            users.put(account, new EnumMap<>(UserInfoFieldEnum.class));
        }
        // Values stay only in this object's memory, keyed by the current account, while the SDK
        // sends the update to the server.
        users.get(account).putAll(values);
        return new LocalFuture<>(null, 200);
    }

    /** 帐号的资料，从未设置过则为 null */
    public NimUserInfo getUserInfo(String account) {
        Map<UserInfoFieldEnum, Object> fields = users.get(account);
        return fields == null ? null : new NimUserInfo(fields);
    }
}
