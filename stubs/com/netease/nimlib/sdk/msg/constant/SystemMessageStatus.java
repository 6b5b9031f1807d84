/* Stand-in for the NetEase IM SDK (pre-V2 API): handling state of a system message. */
package com.netease.nimlib.sdk.msg.constant;

public enum SystemMessageStatus {
    init, passed, declined
}
