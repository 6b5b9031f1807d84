/*
 * Holds one folder: its id, its tenant, the disk it is on, its parent folder's id, a name and a
 * creation time. Folders link upward only through parentId, and no children are held here. Fields
 * start null, and the setters store values as given.
 */
package com.tellatec.api.domain.xntalk;

import java.util.Date;

/**
 * Folder as the API sends it.
 */
public class Folder {
    private Long id;
    private Long tenantId;
    private Long diskId;
    private Long parentId;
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

    public Long getDiskId() {
        return diskId;
    }

    public void setDiskId(Long diskId) {
        this.diskId = diskId;
    }

    public Long getParentId() {
        return parentId;
    }

    /**
     * Only the id is kept, so the parent Folder object cannot be reached from here.
     */
    public void setParentId(Long parentId) {
        this.parentId = parentId;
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

    public void setCreationTime(Date creationTime) {
        this.creationTime = creationTime;
    }
}
