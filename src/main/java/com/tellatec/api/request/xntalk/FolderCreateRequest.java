/*
 * Describes one new folder by tenant, disk, parent folder and name, for a call whose answer is
 * typed as FolderCreateResponse; every field stays null until set.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.FolderCreateResponse;

/**
 * Request of the API method FolderCreate.
 */
public class FolderCreateRequest extends XiniuRequest<FolderCreateResponse> {
    private Long tenantId;
    /**
     * Boxed Long, so it can be left null; the class gives null no meaning of its own.
     */
    private Long parentId;
    private Long diskId;
    private String name;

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

    public Long getDiskId() {
        return diskId;
    }

    public void setDiskId(Long diskId) {
        this.diskId = diskId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
