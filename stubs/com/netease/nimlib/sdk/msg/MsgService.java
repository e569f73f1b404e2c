/*
 * Stand-in (stubs/) for the IM cloud's message service: keeps the messages sent, in order.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.LocalFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MsgService {
    private final List<IMMessage> sent = new ArrayList<>();

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        sent.add(message);
        return new LocalFuture<>(null, 200);
    }

    public List<IMMessage> getSentMessages() {
        return sent;
    }
}
