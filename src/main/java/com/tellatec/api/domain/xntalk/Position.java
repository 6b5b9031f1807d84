/*
 * Plain mutable holder that ties one position to its tenant, employee, user, union and
 * organization ids and carries display strings for the person's names, the job and the
 * organization. Values are stored and returned unchanged, and no id is checked against another.
 */
package com.tellatec.api.domain.xntalk;

/**
 * Position as the API sends it.
 */
public class Position {
    private Long id;
    private Long tenantId;
    /**
     * Every id here is a boxed Long, so each stays null until set.
     */
    private Long employeeId;
    private Long userId;
    private Long unionId;
    private Long organizationId;
    /**
     * First and last name are kept as two Strings; nothing here joins them into a full name.
     */
    private String firstName;
    private String lastName;
    private String jobName;
    /**
     * Set independently of organizationId; nothing keeps the two in step.
     */
    private String organizationName;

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

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }
}
