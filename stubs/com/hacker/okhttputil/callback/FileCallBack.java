/*
 * Stand-in (stubs/): the okhttputil library's download callback: writes the response body to
 * destFileDir/destFileName, reporting progress on the main looper, and answers the file.
 */
package com.hacker.okhttputil.callback;

import android.os.Handler;
import android.os.Looper;

import com.hacker.okhttputil.request.RequestCall;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final RequestCall call) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new java.io.IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        final long total = response.body().contentLength();
        long sum = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                sum += n;
                final float progress = total > 0 ? sum * 1.0f / total : 0f;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(progress, total, call);
                    }
                });
            }
        }
        return file;
    }
}
