/* Stand-in for the NetEase IM SDK (pre-V2 API): team types. */
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Normal, Advanced
}
