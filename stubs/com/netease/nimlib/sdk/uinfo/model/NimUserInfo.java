/*
 * Stand-in (stubs/) for the IM cloud's user profile: the fields kept for one account.
 */
package com.netease.nimlib.sdk.uinfo.model;

import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.Map;

public class NimUserInfo {
    private final Map<UserInfoFieldEnum, Object> fields;

    public NimUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        this.fields = fields;
    }

    public String getAvatar() {
        return (String) fields.get(UserInfoFieldEnum.AVATAR);
    }
}
