/*
 * Records microphone audio as AAC in ADTS format to one fixed cache file, and returns it
 * Base64-encoded when stopped. The recorder and file live in static fields shared by all callers,
 * so only one recording exists at a time and each start reuses the same file. stopRecordAudio
 * needs a successful startRecordAudio before it.
 */
package com.ralbedor.healthserviceresident.utils;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 网页调用的录音：AAC 录到缓存目录，结束时以 Base64 返回录音内容
 */
public class RecordUtils {
    private static MediaRecorder recorder;
    private static File output;

    public static void startRecordAudio(Context context) {
        // Releases any recorder from an earlier start, so starting twice replaces the old recorder
        // instead of leaving it open.
        release();
        output = new File(context.getCacheDir(), "record.aac");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(output.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the recorder is released and set to null, so a later stop throws instead
            // of reading the file.
            release();
        }
    }

    /** 停止录音，返回录音文件的 Base64；没有录音时抛出异常 */
    public static String stopRecordAudio() throws IOException {
        if (recorder == null) {
            throw new IOException("没有正在进行的录音");
        }
        try {
            recorder.stop();
        } finally {
            // finally releases the recorder even when stop() throws, which MediaRecorder does if
            // no valid audio was captured. The exception still reaches the caller.
            release();
        }
        // The buffer is sized from the file length. The loop keeps reading because one read may
        // return fewer bytes. It stops early at end of stream, and any unread tail stays zero.
        byte[] data = new byte[(int) output.length()];
        try (InputStream in = new FileInputStream(output)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        }
        // NO_WRAP produces a single Base64 line with no line breaks.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    private static void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
