/*
 * Mutable holder for one employee row, filled either by the eight-argument constructor or by the
 * no-argument constructor followed by setters. EmployeeTableDao builds instances through the
 * eight-argument constructor in column order ID, TENANT_ID, UNION_ID, USER_ID, ORGANIZATION_ID,
 * JOB_ID, NAME, MOBILE_PHONE. It refreshes existing instances through the setters. All fields are
 * boxed, so a NULL column maps to null.
 */
package com.tellatec.xntalk.greendao.bean;

/**
 * Row of the local table EMPLOYEE_TABLE.
 */
public class EmployeeTable {
    /**
     * Primary key. When it is null at insert time, EmployeeTableDao writes the new SQLite row id
     * back into it.
     */
    private Long id;
    private Long tenantId;
    private Long unionId;
    private Long userId;
    /**
     * Stored as a bare number; nothing in this class ties it to an OrganizationTable row.
     */
    private Long organizationId;
    private Long jobId;
    private String name;
    private String mobilePhone;

    public EmployeeTable() {
    }

    /**
     * The argument order is the one EmployeeTableDao.readEntity relies on. Reordering parameters
     * of the same type compiles but scrambles ids or text between fields.
     */
    public EmployeeTable(Long id, Long tenantId, Long unionId, Long userId, Long organizationId, Long jobId, String name, String mobilePhone) {
        this.id = id;
        this.tenantId = tenantId;
        this.unionId = unionId;
        this.userId = userId;
        this.organizationId = organizationId;
        this.jobId = jobId;
        this.name = name;
        this.mobilePhone = mobilePhone;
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
