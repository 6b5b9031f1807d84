/* Stand-in for the NetEase IM SDK (pre-V2 API): user info fields. */
package com.netease.nimlib.sdk.uinfo.constant;

public enum UserInfoFieldEnum {
    Name, AVATAR
}
