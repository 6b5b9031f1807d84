/*
 * Carries one attachment string from a single sender union id to a list of receiver union ids in
 * one call.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.MessageBatchAttachSendResponse;
import java.util.List;

/**
 * Request of the API method MessageBatchAttachSend.
 */
public class MessageBatchAttachSendRequest extends XiniuRequest<MessageBatchAttachSendResponse> {
    private Long sendUnionId;
    /**
     * The receiver list is kept by reference, not copied. An empty or null list is accepted here
     * without complaint.
     */
    private List<Long> receiveUnionIds;
    /**
     * The attachment travels as a single string, and this class enforces no format on it.
     */
    private String attachment;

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

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }
}
