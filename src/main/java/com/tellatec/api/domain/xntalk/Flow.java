/*
 * Holds one flow: its id and tenant, a category text, who submitted it and when, and its current
 * status as a FlowStatusEnum. All fields start null, and the setters store values as given.
 * FlowStep refers to a flow through its flowId.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.enumeration.FlowStatusEnum;
import java.util.Date;

/**
 * Flow as the API sends it.
 */
public class Flow {
    private Long id;
    private Long tenantId;
    private String categoryType;
    private Long submitUserId;
    private String submitUserName;
    /**
     * The Date is stored as given, not copied.
     */
    private Date submitTime;
    /**
     * An enum field, so it holds only a FlowStatusEnum constant or null.
     */
    private FlowStatusEnum flowStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getSubmitUserId() {
        return submitUserId;
    }

    public void setSubmitUserId(Long submitUserId) {
        this.submitUserId = submitUserId;
    }

    public String getSubmitUserName() {
        return submitUserName;
    }

    public void setSubmitUserName(String submitUserName) {
        this.submitUserName = submitUserName;
    }

    public Date getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(Date submitTime) {
        this.submitTime = submitTime;
    }

    public FlowStatusEnum getFlowStatus() {
        return flowStatus;
    }

    public void setFlowStatus(FlowStatusEnum flowStatus) {
        this.flowStatus = flowStatus;
    }
}
