/* Stand-in for the NetEase IM SDK (pre-V2 API): friend fields. */
package com.netease.nimlib.sdk.friend.constant;

public enum FriendFieldEnum {
    ALIAS
}
