/*
 * Stand-in (stubs/) for the IM cloud's user-profile service: keeps the fields it is given.
 */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.LocalFuture;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.EnumMap;
import java.util.Map;

public class UserService {
    private final Map<UserInfoFieldEnum, Object> fields = new EnumMap<>(UserInfoFieldEnum.class);

    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> values) {
        fields.putAll(values);
        return new LocalFuture<>(null, 200);
    }
}
