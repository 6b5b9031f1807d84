/*
 * Plain mutable holder of three boxed ids that tie one record to a tenant and a union; no value is
 * checked or derived.
 */
package com.tellatec.api.domain.xntalk;

/**
 * Passport as the API sends it.
 */
public class Passport {
    private Long id;
    private Long tenantId;
    /**
     * Null until set, since the field is a boxed Long.
     */
    private Long unionId;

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
}
