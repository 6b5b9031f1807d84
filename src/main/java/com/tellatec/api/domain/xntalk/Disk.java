/*
 * Holds one disk with its tenant and union ids, the ids of its root and trash folders, its name
 * and its creation time. Fields start null, and the setters store values as given.
 */
package com.tellatec.api.domain.xntalk;

import java.util.Date;

/**
 * Disk as the API sends it.
 */
public class Disk {
    private Long id;
    private Long tenantId;
    private Long unionId;
    /**
     * Only ids are held here; the Folder objects themselves are not.
     */
    private Long rootFolderId;
    private Long trashFolderId;
    private String name;
    private Date creationTime;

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

    public Long getRootFolderId() {
        return rootFolderId;
    }

    public void setRootFolderId(Long rootFolderId) {
        this.rootFolderId = rootFolderId;
    }

    public Long getTrashFolderId() {
        return trashFolderId;
    }

    public void setTrashFolderId(Long trashFolderId) {
        this.trashFolderId = trashFolderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getCreationTime() {
        return creationTime;
    }

    /**
     * The Date is stored as given, not copied.
     */
    public void setCreationTime(Date creationTime) {
        this.creationTime = creationTime;
    }
}
