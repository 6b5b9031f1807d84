/* Stand-in for the NetEase IM SDK (pre-V2 API): the pending result of a call; the callback runs on the main thread. */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class InvocationFuture<T> {
    private final T result;
    private final int code;

    private InvocationFuture(T result, int code) {
        this.result = result;
        this.code = code;
    }

    static <T> InvocationFuture<T> success(T result) {
        return new InvocationFuture<T>(result, ResponseCode.RES_SUCCESS);
    }

    static <T> InvocationFuture<T> failure(int code) {
        return new InvocationFuture<T>(null, code);
    }

    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (code == ResponseCode.RES_SUCCESS) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }
}
