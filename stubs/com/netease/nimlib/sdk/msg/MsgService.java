/*
 * Stand-in (stubs/) for the IM cloud's message service: keeps the messages sent, in order.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.LocalFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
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

    /** 下载附件：文件在本机即完成，否则失败；结果经消息状态通知 */
    public void downloadAttachment(IMMessage message, boolean thumb) {
        boolean ok = message.getAttachment() != null && message.getAttachment().markDownloaded();
        message.setAttachStatus(ok ? AttachStatusEnum.transferred : AttachStatusEnum.fail);
        NIMClient.getService(MsgServiceObserve.class).deliverMsgStatus(message);
    }

    /** 清空本地消息记录 */
    public void clearMsgDatabase(boolean clearRecent) {
        sent.clear();
    }

    /** 在与 accounts 的会话中找内容含 keyword 的消息，时间早于 anchor，最多 limit 条 */
    public InvocationFuture<List<IMMessage>> searchAllMessageHistory(String keyword, List<String> accounts, long anchor, int limit) {
        // anchor is ignored here, so every kept message is searched in sending order, while the
        // real search takes only messages older than anchor.
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage message : sent) {
            if (found.size() >= limit) {
                break;
            }
            if (accounts.contains(message.getSessionId()) && message.getContent() != null
                    && message.getContent().contains(keyword)) {
                found.add(message);
            }
        }
        return new LocalFuture<>(found, 200);
    }
}
