/*
 * Opens the peer chat screen for an account by starting P2PMessageActivity with the account under
 * EXTRA_ACCOUNT.
 */
package com.netease.nim.demo.session;

import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 打开与某个云信帐号的单聊会话
 */
public class SessionHelper {
    /**
     * P2PMessageActivity reads the account back with this same key.
     */
    public static final String EXTRA_ACCOUNT = "account";

    public static void startP2PSession(Context context, String account) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        context.startActivity(intent);
    }

    /** 打开会话，定位到 anchor 这条消息（搜索结果） */
    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        // Opens the same session as the two-argument overload.
        startP2PSession(context, account);
    }
}
