/*
 * Plain mutable holder for one organization record with four properties; getters return the stored
 * values unchanged and setters accept null.
 */
package com.tellatec.api.domain.xntalk;

/**
 * Organization as the API sends it.
 */
public class Organization {
    private Long id;
    private Long tenantId;
    /**
     * Points to another record by id, so records can form a tree; null is stored as given.
     */
    private Long parentId;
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
