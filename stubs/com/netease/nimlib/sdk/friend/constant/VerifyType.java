/* Stand-in for the NetEase IM SDK (pre-V2 API): how a friend is added. */
package com.netease.nimlib.sdk.friend.constant;

public enum VerifyType {
    DIRECT_ADD, VERIFY_REQUEST
}
