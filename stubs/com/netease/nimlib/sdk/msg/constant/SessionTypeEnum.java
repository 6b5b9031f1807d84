/* Stand-in for the NetEase IM SDK (pre-V2 API): session types. */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None, P2P, Team, System
}
