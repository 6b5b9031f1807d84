/*
 * Plain mutable holder that combines ids with names in one object: employee, user, union and
 * organization ids next to first and last name, job name and organization name. All ten fields are
 * nullable. Nothing here keeps a name consistent with its matching id, so a caller updating
 * organizationId must also set organizationName itself.
 */
package com.tellatec.xntalk.greendao.bean;

/**
 * Row of the local table POSITION_TABLE.
 */
public class PositionTable {
    private Long id;
    private Long tenantId;
    /**
     * These four ids are independent Long values. The class neither derives one from another nor
     * checks them against each other.
     */
    private Long employeeId;
    private Long userId;
    private Long unionId;
    private Long organizationId;
    private String firstName;
    private String lastName;
    /**
     * Stored text only; there is no jobId field in this class to pair it with.
     */
    private String jobName;
    private String organizationName;

    public PositionTable() {
    }

    /**
     * Ten positional arguments: six Long values followed by four Strings. Swapping two arguments
     * of the same type compiles but mislabels the data.
     */
    public PositionTable(Long id, Long tenantId, Long employeeId, Long userId, Long unionId, Long organizationId, String firstName, String lastName, String jobName, String organizationName) {
        this.id = id;
        this.tenantId = tenantId;
        this.employeeId = employeeId;
        this.userId = userId;
        this.unionId = unionId;
        this.organizationId = organizationId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.jobName = jobName;
        this.organizationName = organizationName;
    }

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
