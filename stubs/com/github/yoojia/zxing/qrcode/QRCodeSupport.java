/*
 * Stand-in for the yoojia QR helper's camera scanner. A camera is a device and is not rebuilt: this
 * holds the preview view and the listener, and hands a decoded text to the listener through
 * onScanResult(String) while scanning is on.
 */
package com.github.yoojia.zxing.qrcode;

import android.view.SurfaceView;

public class QRCodeSupport {
    private final SurfaceView preview;
    private final OnResultListener listener;
    private boolean scanning;

    public QRCodeSupport(SurfaceView preview, OnResultListener listener) {
        this.preview = preview;
        this.listener = listener;
    }

    public void onResume() {
        scanning = true;
    }

    public void onPause() {
        scanning = false;
    }

    public void startAuto(int periodMillis) {
        scanning = true;
    }

    public void stopAuto() {
        scanning = false;
    }

    /** What the camera would deliver after decoding a frame. */
    public void onScanResult(String text) {
        if (scanning && text != null) {
            listener.onScanResult(text);
        }
    }

    public interface OnResultListener {
        void onScanResult(String notNullResult);
    }
}
