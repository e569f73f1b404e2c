/*
 * Gates the features that need the logged-in user's profile.
 */
package com.ralbedor.healthserviceresident.utils;

import com.ralbedor.healthserviceresident.activity.MyApplication;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;

/**
 * 进入需要用户信息的功能前的检查
 */
public class UserUtil {

    /** 网络可用且已取到用户信息；否则提示并重新获取用户信息 */
    public static boolean isUserInfoAndNetWorkOK() {
        // The network is checked first. When the profile is missing, the method starts
        // makeUserInfo and still returns false, so the caller must let the user try again once the
        // profile has arrived.
        if (!NetworkUtil.isNetworkConnected(MyApplication.newInstance())) {
            ToastUtil.showLongToast("网络不可用，请检查网络");
            return false;
        }
        if (UserSession.getInstance().getUserInfo() == null) {
            ToastUtil.showLongToast("正在获取用户信息，请稍后重试。");
            LoginManager.getInstance().makeUserInfo();
            return false;
        }
        return true;
    }
}
