/* Stand-in for the NetEase IM SDK (pre-V2 API): result codes. */
package com.netease.nimlib.sdk;

public final class ResponseCode {
    public static final int RES_SUCCESS = 200;
    public static final int RES_EXCEPTION = 1000;

    private ResponseCode() {
    }
}
