/*
 * Keeps one shared holder of the system AudioManager and switches voice playback between the
 * earpiece and the loudspeaker.
 */
package com.netease.nim.uikit.session.audio;

import android.content.Context;
import android.media.AudioManager;

/**
 * 语音消息的播放通道：听筒或扬声器
 */
public class MessageAudioControl {
    private static MessageAudioControl instance;
    private final AudioManager audioManager;

    private MessageAudioControl(Context context) {
        // Only the application context is asked for the service, so the instance keeps no
        // reference to the calling activity.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Later calls ignore their context argument and return the instance built by the first call.
     */
    public static synchronized MessageAudioControl getInstance(Context context) {
        if (instance == null) {
            instance = new MessageAudioControl(context);
        }
        return instance;
    }

    /** 听筒模式：关闭扬声器，按通话方式播放 */
    public void setEarPhoneModeEnable(boolean enable) {
        audioManager.setSpeakerphoneOn(!enable);
        audioManager.setMode(enable ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
    }
}
