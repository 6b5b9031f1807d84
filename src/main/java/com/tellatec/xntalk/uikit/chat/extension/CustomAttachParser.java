/*
 * Turns a custom IM attachment string into a SystemTenantAttachment by parsing the string as JSON
 * into a NimAttachMessage.
 */
package com.tellatec.xntalk.uikit.chat.extension;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.tellatec.api.domain.xntalk.NimAttachMessage;

/**
 * Parses the custom attachments of IM messages: a tenant's application message.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String attach) {
        // Any runtime failure while parsing, such as malformed JSON, gives null instead of an
        // exception.
        try {
            return new SystemTenantAttachment(JSON.parseObject(attach, NimAttachMessage.class));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
