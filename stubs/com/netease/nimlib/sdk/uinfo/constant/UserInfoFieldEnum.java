/*
 * Stand-in (stubs/) for the IM cloud's user-profile fields.
 */
package com.netease.nimlib.sdk.uinfo.constant;

public enum UserInfoFieldEnum {
    Name, AVATAR
}
