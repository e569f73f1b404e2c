/*
 * Stand-in (stubs/) for an IM cloud message.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.File;

public class IMMessage {
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final File file;
    private final String content;

    public IMMessage(String sessionId, SessionTypeEnum sessionType, File file, String content) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.file = file;
        this.content = content;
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
}
