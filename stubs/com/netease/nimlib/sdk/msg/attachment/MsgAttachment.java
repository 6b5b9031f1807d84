/* Stand-in for the NetEase IM SDK (pre-V2 API): the attachment of a custom message. */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
