/* Stand-in for the NetEase IM SDK (pre-V2 API): result callback. */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
