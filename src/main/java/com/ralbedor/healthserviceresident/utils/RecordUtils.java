package com.ralbedor.healthserviceresident.utils;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;

/**
 * 网页调用的录音：录到缓存目录中的 record.amr
 */
public class RecordUtils {
    private static MediaRecorder recorder;

    public static void startRecordAudio(Context context) {
        stopRecordAudio();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(new File(context.getCacheDir(), "record.amr").getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            recorder = null;
        }
    }

    public static void stopRecordAudio() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
    }
}
