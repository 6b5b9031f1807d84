/*
 * Holds one employee: its own id, the tenant, union, user, organization and job ids it points to,
 * a name and a mobile phone. Every field is boxed or a String and starts null, and the setters
 * store what they get without checks.
 */
package com.tellatec.api.domain.xntalk;

/**
 * Employee as the API sends it.
 */
public class Employee {
    /**
     * Kept apart from userId and unionId; the three are not checked against each other.
     */
    private Long id;
    private Long tenantId;
    private Long unionId;
    private Long userId;
    private Long organizationId;
    /**
     * Only the id is held, and the Job's name is not copied here.
     */
    private Long jobId;
    private String name;
    private String mobilePhone;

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

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getJobId() {
        return jobId;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
