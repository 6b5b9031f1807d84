/* Stand-in for the NetEase IM SDK (pre-V2 API): system message types. */
package com.netease.nimlib.sdk.msg.constant;

public enum SystemMessageType {
    AddFriend, TeamInvite
}
