/* Stand-in for the Baidu TTS 2.x speech engine: its log switch. */
package com.baidu.tts.chainofresponsibility.logger;

public final class LoggerProxy {
    private static boolean printable;

    private LoggerProxy() {
    }

    public static void printable(boolean on) {
        printable = on;
    }
}
