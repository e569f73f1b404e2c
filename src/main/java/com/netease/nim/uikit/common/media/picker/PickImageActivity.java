/*
 * Opens the system content picker for images, copies the chosen content into a new file in the
 * cache directory, returns its absolute path under "file_path", then finishes. The title resource
 * comes from EXTRA_TITLE, set by PickImageHelper. A cancelled pick or a failed copy finishes
 * without setting a result, so the caller gets RESULT_CANCELED.
 */
package com.netease.nim.uikit.common.media.picker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 从相册选一张图片，复制到缓存目录，以 "file_path" 返回
 */
public class PickImageActivity extends AppCompatActivity {
    static final String EXTRA_TITLE = "title";
    private static final int REQUEST_GALLERY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int titleResId = getIntent().getIntExtra(EXTRA_TITLE, 0);
        if (titleResId != 0) {
            setTitle(titleResId);
        }
        // Only on first creation: after recreation the picker is already open and its result still
        // arrives in onActivityResult.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_GALLERY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            File file = copyToCache(data.getData());
            if (file != null) {
                setResult(RESULT_OK, new Intent().putExtra("file_path", file.getAbsolutePath()));
            }
        }
        finish();
    }

    private File copyToCache(Uri uri) {
        // Named after the current time in milliseconds and always given a .jpg extension, whatever
        // type was picked.
        File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes both streams, even when the copy fails.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies 8 KB at a time until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            // Any error, such as an unreadable uri or a null stream, yields null and so no result.
            return null;
        }
    }
}
