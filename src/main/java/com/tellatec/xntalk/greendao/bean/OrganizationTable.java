/*
 * Plain mutable holder for an organization entry: id, tenantId, parentId and name, all nullable.
 * Setters and the constructor store values without checks.
 */
package com.tellatec.xntalk.greendao.bean;

/**
 * Row of the local table ORGANIZATION_TABLE.
 */
public class OrganizationTable {
    private Long id;
    private Long tenantId;
    /**
     * Only a number. This class does not check that it names an existing row, and it does not
     * prevent an entry from naming itself.
     */
    private Long parentId;
    private String name;

    public OrganizationTable() {
    }

    /**
     * Assigns id, tenantId, parentId and name in that order.
     */
    public OrganizationTable(Long id, Long tenantId, Long parentId, String name) {
        this.id = id;
        this.tenantId = tenantId;
        this.parentId = parentId;
        this.name = name;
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

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
