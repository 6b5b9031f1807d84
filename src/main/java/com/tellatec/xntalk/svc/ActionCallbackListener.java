package com.tellatec.xntalk.svc;

/**
 * Result of an AppService call, delivered on the main thread.
 */
public interface ActionCallbackListener<T> {
    void onSuccess(T data);

    void onFailure(String errorCode, String message);
}
