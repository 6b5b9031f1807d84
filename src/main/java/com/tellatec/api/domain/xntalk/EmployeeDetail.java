/*
 * Holds one employee's details: ids for the record, its tenant and its union, the first and last
 * name, the mobile phone, the work email and the gender. The name is kept as two separate fields,
 * and no full name is built here. All fields start null and are set without checks.
 */
package com.tellatec.api.domain.xntalk;

/**
 * EmployeeDetail as the API sends it.
 */
public class EmployeeDetail {
    private Long id;
    private Long tenantId;
    private Long unionId;
    private String firstName;
    private String lastName;
    private String mobilePhone;
    private String workEmail;
    /**
     * A plain String, not an enum, so any text the answer carries is kept as it is.
     */
    private String gender;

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

    public String getWorkEmail() {
        return workEmail;
    }

    public void setWorkEmail(String workEmail) {
        this.workEmail = workEmail;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
