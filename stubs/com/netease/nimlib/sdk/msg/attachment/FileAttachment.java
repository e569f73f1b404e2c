/*
 * Stand-in (stubs/) for the IM cloud's file attachment: a file of the message, with its local path
 * once it is on this device.
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;
import java.io.Serializable;

public class FileAttachment implements Serializable {
    private final File file;
    private boolean local;

    public FileAttachment(File file) {
        this.file = file;
    }

    /** 本地路径；尚未下载时为 null */
    public String getPath() {
        return local ? file.getAbsolutePath() : null;
    }

    public String getDisplayName() {
        return file.getName();
    }

    public long getSize() {
        return file.length();
    }

    /** 文件已在本机：此后 getPath 给出路径 */
    public boolean markDownloaded() {
        local = file.isFile();
        return local;
    }
}
