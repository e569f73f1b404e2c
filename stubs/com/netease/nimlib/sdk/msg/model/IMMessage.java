/*
 * Stand-in (stubs/) for an IM cloud message.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.File;
import java.io.Serializable;

public class IMMessage implements Serializable {
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final File file;
    private final String content;
    private final FileAttachment attachment;
    private final String fromAccount = AuthService.getCurrentAccount();
    private AttachStatusEnum attachStatus = AttachStatusEnum.def;

    public IMMessage(String sessionId, SessionTypeEnum sessionType, File file, String content) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.file = file;
        this.content = content;
        this.attachment = file == null ? null : new FileAttachment(file);
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public File getFile() {
        return file;
    }

    public String getContent() {
        return content;
    }

    public FileAttachment getAttachment() {
        return attachment;
    }

    public AttachStatusEnum getAttachStatus() {
        return attachStatus;
    }

    public void setAttachStatus(AttachStatusEnum attachStatus) {
        this.attachStatus = attachStatus;
    }

    /**
     * True here only for the very same object, while the real message compares message ids, so a
     * copy of a message counts as the same.
     */
    public boolean isTheSame(IMMessage other) {
        return other == this;
    }

    /** 发送者（本设备发出的消息即当前登录帐号） */
    public String getFromNick() {
        return fromAccount;
    }
}
