/* Stand-in for the Baidu TTS 2.x speech engine: an error. */
package com.baidu.tts.client;

public class SpeechError {
    private final String detailMessage;

    public SpeechError(String detailMessage) {
        this.detailMessage = detailMessage;
    }

    public String getDetailMessage() {
        return detailMessage;
    }
}
