/*
 * Carries one reject action, made of tenant, flow id, id and a text note, for a call answered by
 * FlowStepRejectResponse. Its fields match FlowStepApproveRequest one for one.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.FlowStepRejectResponse;

/**
 * Request of the API method FlowStepReject.
 */
public class FlowStepRejectRequest extends XiniuRequest<FlowStepRejectResponse> {
    private Long tenantId;
    private Long flowId;
    private Long id;
    /**
     * Free text sent as given; null when not set.
     */
    private String submitDescription;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getFlowId() {
        return flowId;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSubmitDescription() {
        return submitDescription;
    }

    public void setSubmitDescription(String submitDescription) {
        this.submitDescription = submitDescription;
    }
}
