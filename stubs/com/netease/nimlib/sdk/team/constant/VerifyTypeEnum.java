/* Stand-in for the NetEase IM SDK (pre-V2 API): how a team is joined. */
package com.netease.nimlib.sdk.team.constant;

public enum VerifyTypeEnum {
    Free, Apply, Private
}
