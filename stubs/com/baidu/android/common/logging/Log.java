/* Stand-in for the Baidu TTS 2.x speech engine's logging: written to android.util.Log. */
package com.baidu.android.common.logging;

public final class Log {
    private Log() {
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }
}
