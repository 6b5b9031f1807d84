/*
 * Holds one job's id, tenant id and name; Employee points at a job through its jobId. Fields start
 * null and are set without checks.
 */
package com.tellatec.api.domain.xntalk;

/**
 * Job as the API sends it.
 */
public class Job {
    private Long id;
    private Long tenantId;
    private String name;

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
