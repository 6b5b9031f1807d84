/*
 * Describes one listing: tenant, parent folder id, a sort column and a file category filter, with
 * FolderFileFindResponse as the answer type.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.enumeration.FileSortColumnEnum;
import com.tellatec.api.enumeration.FindTypeEnum;
import com.tellatec.api.response.xntalk.FolderFileFindResponse;

/**
 * Request of the API method FolderFileFind.
 */
public class FolderFileFindRequest extends XiniuRequest<FolderFileFindResponse> {
    private Long tenantId;
    private Long parentId;
    /**
     * FILE_NAME or CREATION_TIME from FileSortColumnEnum, or null if left unset.
     */
    private FileSortColumnEnum sortColumn;
    /**
     * One of ALL, DOCUMENT, PICTURE or AUDIO_VIDEO; null when not set.
     */
    private FindTypeEnum type;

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

    public FileSortColumnEnum getSortColumn() {
        return sortColumn;
    }

    public void setSortColumn(FileSortColumnEnum sortColumn) {
        this.sortColumn = sortColumn;
    }

    public FindTypeEnum getType() {
        return type;
    }

    public void setType(FindTypeEnum type) {
        this.type = type;
    }
}
