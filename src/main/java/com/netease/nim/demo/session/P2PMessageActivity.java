package com.netease.nim.demo.session;

import android.os.Bundle;
import android.widget.TextView;

import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ralbedor.healthserviceresident.R;

/**
 * 单聊会话：对方帐号和发给他的消息
 */
public class P2PMessageActivity extends UI {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2p_message);
        String account = getIntent().getStringExtra(SessionHelper.EXTRA_ACCOUNT);
        ((TextView) findViewById(R.id.tv_title)).setText(account);
        StringBuilder sb = new StringBuilder();
        for (IMMessage message : NIMClient.getService(MsgService.class).getSentMessages()) {
            if (account != null && account.equals(message.getSessionId())) {
                sb.append(message.getContent()).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_messages)).setText(sb.toString());
    }
}
