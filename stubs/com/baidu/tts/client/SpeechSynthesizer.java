/*
 * Stand-in for the Baidu TTS 2.x speech engine (a speech engine is not rebuilt): auth() always
 * refuses, as there is no auth service, so the engine stays unlicensed: initTts() fails and
 * speak() speaks nothing and reports the error to its listener, on the main thread.
 */
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.tts.answer.auth.AuthInfo;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "speech_model_file";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_HIGH_SPEED_NETWORK = "HIGH_SPEED_NETWORK";
    private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();

    private final Map<String, String> params = new HashMap<String, String>();
    private SpeechSynthesizerListener listener;
    private int utterances;

    public static SpeechSynthesizer getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public void setApiKey(String apiKey, String secretKey) {
    }

    public void setAppId(String appId) {
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public AuthInfo auth(TtsMode mode) {
        return new AuthInfo(new SpeechError("no speech auth service on this device"));
    }

    /** Fails: the engine has no licence. */
    public int initTts(TtsMode mode) {
        return -1;
    }

    /** Speaks nothing and reports the missing licence to the listener; returns -1. */
    public int speak(final String text) {
        final String id = String.valueOf(utterances++);
        final SpeechSynthesizerListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    l.onError(id, new SpeechError("speech engine not authorized"));
                }
            });
        }
        return -1;
    }
}
