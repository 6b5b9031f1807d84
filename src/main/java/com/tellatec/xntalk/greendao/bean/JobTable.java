/*
 * Plain mutable holder for a job entry: an id, the owning tenantId and a name. The fields are
 * boxed, so any of them may be null, and the class validates nothing.
 */
package com.tellatec.xntalk.greendao.bean;

/**
 * Row of the local table JOB_TABLE.
 */
public class JobTable {
    private Long id;
    private Long tenantId;
    private String name;

    public JobTable() {
    }

    /**
     * Assigns id, tenantId and name in that order, without checks.
     */
    public JobTable(Long id, Long tenantId, String name) {
        this.id = id;
        this.tenantId = tenantId;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
