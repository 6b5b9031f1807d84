/*
 * Works like MessageBatchAttachSendRequest, but carries a message type and message data instead of
 * an attachment. The message goes from one sender union id to many receivers.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.MessageBatchSendResponse;
import java.util.List;

/**
 * Request of the API method MessageBatchSend.
 */
public class MessageBatchSendRequest extends XiniuRequest<MessageBatchSendResponse> {
    private Long sendUnionId;
    /**
     * Receivers are Long union ids held by reference; duplicates and an empty list are not
     * filtered here.
     */
    private List<Long> receiveUnionIds;
    /**
     * messageType and messageData are free strings; nothing here checks that the data suits the
     * type.
     */
    private String messageType;
    private String messageData;

    public Long getSendUnionId() {
        return sendUnionId;
    }

    public void setSendUnionId(Long sendUnionId) {
        this.sendUnionId = sendUnionId;
    }

    public List<Long> getReceiveUnionIds() {
        return receiveUnionIds;
    }

    public void setReceiveUnionIds(List<Long> receiveUnionIds) {
        this.receiveUnionIds = receiveUnionIds;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageData() {
        return messageData;
    }

    public void setMessageData(String messageData) {
        this.messageData = messageData;
    }
}
