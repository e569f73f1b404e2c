/*
 * Refreshes the logged-in user's profile from the server and stores it in UserSession. It first
 * requires a login and a network connection, and otherwise shows a toast and stops; the request
 * itself is asynchronous. When the session held no user before, the response also sends a login
 * analytics event with the user id. When the profile has a name, that name is pushed to the NIM
 * user service.
 */
package com.ralbedor.healthserviceresident.utils;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.activity.MyApplication;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MakeUserInfoManager {

    public void makeUserInfo() {
        if (!UserSession.getInstance().isLogin()) {
            ToastUtil.showLongToast("你尚未登录");
            return;
        }
        if (!NetworkUtil.isNetworkConnected(MyApplication.newInstance())) {
            ToastUtil.showLongToast("网络不可用");
            return;
        }
        RequestEntity<String> entity = new RequestEntity();
        OkHttpUtils.get().url(Contants.APIURL.GET_USER_INFO.getUrl()).headers(entity.getHeader())
                .build().execute(new JsonCallBack<ResponseEntity<UserInfo>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                // A failed request only shows a toast; the session keeps whatever it held.
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<UserInfo> response, RequestCall requestCall) {
                if (!response.isOK()) {
                    ToastUtil.showLongToast("服务器异常，请稍后尝试。");
                } else {
                    // The analytics login event fires only when profile data fills an empty
                    // session, so repeated refreshes are not counted as logins.
                    if (UserSession.getInstance().getUserInfo() == null && response.getRstData() != null) {
                        UserSession.getInstance().setUserInfo(response.getRstData());
                        Map<String, Object> map = SystemUtils.getUMEventObjectMap();
                        map.put("sys_user_id", response.getRstData().getUserId() + "");
                        MobclickAgent.onEventObject(MyApplication.newInstance(), "jkej_login", map);
                    }
                    // Overwrites the session on every OK response, including with a null profile
                    // when the server returns none.
                    UserSession.getInstance().setUserInfo(response.getRstData());

                    // 支持修改服务端的昵称
                    if (response.getRstData() != null
                            && response.getRstData().getName() != null) {
                        // Only the name field is sent, so the other NIM profile fields are not
                        // part of the update.
                        Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
                        fields.put(UserInfoFieldEnum.Name, response.getRstData().getName());
                        NIMClient.getService(UserService.class).updateUserInfo(fields);
                    }
                }
            }
        });
    }
}
