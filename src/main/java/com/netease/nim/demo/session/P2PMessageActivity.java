/*
 * Peer chat screen, opened by SessionHelper with the peer's account under EXTRA_ACCOUNT. The title
 * shows the matching contact's name from MyContactManager, or the raw account when there is none.
 * Sending builds a P2P text message, clears the input and rebuilds the message list. That list
 * joins, one per line, the content of each message from MsgService.getSentMessages whose session
 * id equals the account.
 */
package com.netease.nim.demo.session;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.MyContactManager;
import com.ralbedor.healthserviceresident.vo.DoctorsBean;

/**
 * 单聊会话：对方（通讯录中的医生显示其姓名）、本会话的消息，和写一条文字发出去
 */
public class P2PMessageActivity extends UI {
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2p_message);
        // Null when the intent lacks the extra; showMessages then matches no message.
        account = getIntent().getStringExtra(SessionHelper.EXTRA_ACCOUNT);
        DoctorsBean doctor = MyContactManager.getInstance().getContactByIm(account);
        ((TextView) findViewById(R.id.tv_title)).setText(doctor != null ? doctor.getName() : account);
        EditText input = findViewById(R.id.et_message);
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            // Trimmed first, so blank or whitespace-only input sends nothing.
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text), false);
            input.setText("");
            // Rebuilt after sending so the list is read again from MsgService.
            showMessages();
        });
        // Fills the list once on open; it changes afterwards only when this screen sends.
        showMessages();
    }

    private void showMessages() {
        StringBuilder sb = new StringBuilder();
        for (IMMessage message : NIMClient.getService(MsgService.class).getSentMessages()) {
            // Calling equals on account avoids a null check on the message's session id.
            if (account != null && account.equals(message.getSessionId())) {
                sb.append(message.getContent()).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_messages)).setText(sb.toString());
    }
}
