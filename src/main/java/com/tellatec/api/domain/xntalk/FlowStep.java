/*
 * Holds one step of a flow: its own id, the flowId of the flow it belongs to, the tenant, a
 * category text, the start time, the submitter's name, the owner's id and name, the step status,
 * the action taken and a description. The step status uses FlowStepStatusEnum, while the submit
 * action uses FlowStatusEnum, the same type as Flow's status. All fields start null, and the
 * setters store values as given.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.enumeration.FlowStatusEnum;
import com.tellatec.api.enumeration.FlowStepStatusEnum;
import java.util.Date;

/**
 * FlowStep as the API sends it.
 */
public class FlowStep {
    private Long id;
    /**
     * Points at a Flow by its id; nothing here checks that such a flow exists.
     */
    private Long flowId;
    private Long tenantId;
    private String categoryType;
    private Date beginTime;
    /**
     * Only a name is held for the submitter, while the owner has both an id and a name.
     */
    private String submitUserName;
    private Long ownerUserId;
    private String ownerUserName;
    private FlowStepStatusEnum stepStatus;
    /**
     * Typed as FlowStatusEnum, not FlowStepStatusEnum, so it takes the same constants as
     * Flow.getFlowStatus.
     */
    private FlowStatusEnum submitAction;
    private String submitDescription;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFlowId() {
        return flowId;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public Date getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    public String getSubmitUserName() {
        return submitUserName;
    }

    public void setSubmitUserName(String submitUserName) {
        this.submitUserName = submitUserName;
    }

    public Long getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(Long ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public String getOwnerUserName() {
        return ownerUserName;
    }

    public void setOwnerUserName(String ownerUserName) {
        this.ownerUserName = ownerUserName;
    }

    public FlowStepStatusEnum getStepStatus() {
        return stepStatus;
    }

    public void setStepStatus(FlowStepStatusEnum stepStatus) {
        this.stepStatus = stepStatus;
    }

    public FlowStatusEnum getSubmitAction() {
        return submitAction;
    }

    public void setSubmitAction(FlowStatusEnum submitAction) {
        this.submitAction = submitAction;
    }

    public String getSubmitDescription() {
        return submitDescription;
    }

    public void setSubmitDescription(String submitDescription) {
        this.submitDescription = submitDescription;
    }
}
