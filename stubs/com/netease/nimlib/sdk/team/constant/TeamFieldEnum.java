/* Stand-in for the NetEase IM SDK (pre-V2 API): team fields. */
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    Name, Introduce, VerifyType, Announcement, Icon
}
