/*
 * Carries the same tenant, flow, id and description fields as the approve and reject requests,
 * plus the user to hand over to by id and name and a reason; the answer is typed as
 * FlowStepTransferResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.FlowStepTransferResponse;

/**
 * Request of the API method FlowStepTransfer.
 */
public class FlowStepTransferRequest extends XiniuRequest<FlowStepTransferResponse> {
    private Long tenantId;
    private Long flowId;
    private Long id;
    private String submitDescription;
    /**
     * The assignee's id and name are kept separately; nothing here fills one from the other or
     * checks that they match.
     */
    private Long assignUserId;
    private String assignUserName;
    /**
     * Stored apart from submitDescription, so the two texts can differ.
     */
    private String assignReason;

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

    public Long getAssignUserId() {
        return assignUserId;
    }

    public void setAssignUserId(Long assignUserId) {
        this.assignUserId = assignUserId;
    }

    public String getAssignUserName() {
        return assignUserName;
    }

    public void setAssignUserName(String assignUserName) {
        this.assignUserName = assignUserName;
    }

    public String getAssignReason() {
        return assignReason;
    }

    public void setAssignReason(String assignReason) {
        this.assignReason = assignReason;
    }
}
