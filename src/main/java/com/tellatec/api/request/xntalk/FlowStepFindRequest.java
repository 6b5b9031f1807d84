/*
 * Lists by flow id only; the single boxed parameter stays null until set, and the answer is
 * FlowStepFindResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.FlowStepFindResponse;

/**
 * Request of the API method FlowStepFind.
 */
public class FlowStepFindRequest extends XiniuRequest<FlowStepFindResponse> {
    private Long flowId;

    public Long getFlowId() {
        return flowId;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }
}
