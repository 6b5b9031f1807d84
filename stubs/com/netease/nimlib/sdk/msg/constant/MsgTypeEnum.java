/* Stand-in for the NetEase IM SDK (pre-V2 API): message types. */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, custom, notification
}
