/* Stand-in for the Baidu TTS 2.x speech engine: its modes. */
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE, MIX
}
