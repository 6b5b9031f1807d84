/*
 * Names the items to delete in one call as two id lists, one for files and one for folders, within
 * a tenant; the answer is typed as FolderFileDeleteByIdsResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.FolderFileDeleteByIdsResponse;
import java.util.List;

/**
 * Request of the API method FolderFileDeleteByIds.
 */
public class FolderFileDeleteByIdsRequest extends XiniuRequest<FolderFileDeleteByIdsResponse> {
    private Long tenantId;
    private List<Long> folderFileIdList;
    private List<Long> folderIdList;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public List<Long> getFolderFileIdList() {
        return folderFileIdList;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later edits to that list change the
     * request.
     */
    public void setFolderFileIdList(List<Long> folderFileIdList) {
        this.folderFileIdList = folderFileIdList;
    }

    public List<Long> getFolderIdList() {
        return folderIdList;
    }

    public void setFolderIdList(List<Long> folderIdList) {
        this.folderIdList = folderIdList;
    }
}
