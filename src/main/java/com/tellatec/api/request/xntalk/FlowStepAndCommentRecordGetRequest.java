/*
 * Carries a single id, null until set, for one call whose answer is typed as
 * FlowStepAndCommentRecordGetResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.FlowStepAndCommentRecordGetResponse;

/**
 * Request of the API method FlowStepAndCommentRecordGet.
 */
public class FlowStepAndCommentRecordGetRequest extends XiniuRequest<FlowStepAndCommentRecordGetResponse> {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
