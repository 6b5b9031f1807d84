/*
 * Both overloads end in the String one. That method shows a short toast at once when called on the
 * main thread, and otherwise posts the toast to a Handler bound to the main looper.
 */
package com.tellatec.framework.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts; callable from any thread (the toast is posted to the main thread).
 */
public class ToastUtils {

    public static void showToast(Context context, int resId) {
        // The string resource is resolved on the calling thread, before any posting.
        showToast(context, context.getString(resId));
    }

    public static void showToast(final Context context, final String message) {
        // Comparing the loopers tells whether the current thread is the main one. A worker thread
        // has no looper, or a different one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
