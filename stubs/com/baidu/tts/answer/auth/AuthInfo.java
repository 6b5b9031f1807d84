/* Stand-in for the Baidu TTS 2.x speech engine: the answer of its key check (the stand-in has no auth service and always refuses). */
package com.baidu.tts.answer.auth;

import com.baidu.tts.client.SpeechError;

public class AuthInfo {
    private final SpeechError error;

    public AuthInfo(SpeechError error) {
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public SpeechError getTtsError() {
        return error;
    }
}
