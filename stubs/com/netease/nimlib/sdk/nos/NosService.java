/*
 * Stand-in (stubs/) for the IM cloud's file storage: an upload keeps the file where it is and answers
 * its file:// address; a missing file fails with 404.
 */
package com.netease.nimlib.sdk.nos;

import android.net.Uri;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.LocalFuture;

import java.io.File;

public class NosService {

    public AbortableFuture<String> upload(File file, String mimeType) {
        if (file == null || !file.isFile()) {
            return new LocalFuture<>(null, 404);
        }
        return new LocalFuture<>(Uri.fromFile(file).toString(), 200);
    }
}
