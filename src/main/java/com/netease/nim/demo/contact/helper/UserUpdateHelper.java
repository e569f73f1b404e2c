/*
 * Changes one field of the signed-in user's profile through the NIM UserService. On success it
 * tells UserInfoHelper that the current account's info changed, and then it passes the outcome on
 * to the caller.
 */
package com.netease.nim.demo.contact.helper;

import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 修改云信中本人资料的一个字段，成功后通知资料变化
 */
public class UserUpdateHelper {

    public static void update(UserInfoFieldEnum field, Object value, final RequestCallbackWrapper<Void> callback) {
        // A single-entry map, since exactly one field is sent per call.
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
        fields.put(field, value);
        NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == ResponseCode.RES_SUCCESS) {
                    // Listeners are refreshed only on success, and only for the current account.
                    UserInfoHelper.notifyChanged(Collections.singletonList(AuthService.getCurrentAccount()));
                }
                // The caller's callback runs in every case with the same code, result and
                // exception, so it must not be null.
                callback.onResult(code, result, exception);
            }
        });
    }
}
