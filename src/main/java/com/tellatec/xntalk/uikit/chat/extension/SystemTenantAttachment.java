/*
 * Wraps one NimAttachMessage as an IM attachment and writes it back out as JSON, the same form
 * CustomAttachParser reads.
 */
package com.tellatec.xntalk.uikit.chat.extension;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.tellatec.api.domain.xntalk.NimAttachMessage;

/**
 * A tenant's application message carried by a custom IM message.
 */
public class SystemTenantAttachment implements MsgAttachment {
    private final NimAttachMessage nimAttachMessage;

    public SystemTenantAttachment(NimAttachMessage nimAttachMessage) {
        this.nimAttachMessage = nimAttachMessage;
    }

    public NimAttachMessage getNimAttachMessage() {
        return nimAttachMessage;
    }

    @Override
    public String toJson(boolean send) {
        // The send flag is not read, so sent and stored copies carry the same JSON.
        return JSON.toJSONString(nimAttachMessage);
    }
}
