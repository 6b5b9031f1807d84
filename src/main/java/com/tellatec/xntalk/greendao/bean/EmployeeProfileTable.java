/*
 * Mutable holder for one employee profile row, filled either by the eight-argument constructor or
 * by the no-argument constructor followed by setters. EmployeeProfileTableDao creates instances
 * through the eight-argument constructor in column order ID, TENANT_ID, UNION_ID, FIRST_NAME,
 * LAST_NAME, MOBILE_PHONE, WORK_PHONE, WORK_EMAIL. It refills existing instances through the
 * setters. Every field is a boxed type, so a NULL column arrives here as null rather than as 0 or
 * an empty string.
 */
package com.tellatec.xntalk.greendao.bean;

/**
 * Row of the local table EMPLOYEE_PROFILE_TABLE.
 */
public class EmployeeProfileTable {
    /**
     * Primary key. If it is null on insert, the DAO leaves the ID column unbound and afterwards
     * stores the row id that SQLite assigned.
     */
    private Long id;
    private Long tenantId;
    private Long unionId;
    private String firstName;
    private String lastName;
    private String mobilePhone;
    private String workPhone;
    private String workEmail;

    public EmployeeProfileTable() {
    }

    /**
     * The parameter order must match the order EmployeeProfileTableDao.readEntity passes columns
     * in. Swapping two Long or two String parameters would still compile but would silently move
     * values between fields.
     */
    public EmployeeProfileTable(Long id, Long tenantId, Long unionId, String firstName, String lastName, String mobilePhone, String workPhone, String workEmail) {
        this.id = id;
        this.tenantId = tenantId;
        this.unionId = unionId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobilePhone = mobilePhone;
        this.workPhone = workPhone;
        this.workEmail = workEmail;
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

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

    public String getWorkEmail() {
        return workEmail;
    }

    public void setWorkEmail(String workEmail) {
        this.workEmail = workEmail;
    }
}
