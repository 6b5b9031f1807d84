/*
 * Carries one file to create: tenant, disk and folder ids, the file content as a String, and its
 * name and extension held apart; the answer is typed as FolderFileCreateResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.FolderFileCreateResponse;

/**
 * Request of the API method FolderFileCreate.
 */
public class FolderFileCreateRequest extends XiniuRequest<FolderFileCreateResponse> {
    private Long tenantId;
    private Long diskId;
    private Long folderId;
    /**
     * The whole content is one String held in memory; no encoding is set here.
     */
    private String fileData;
    private String fileName;
    /**
     * Separate from fileName; nothing here splits a name into name and extension or joins them.
     */
    private String fileExt;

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

    public Long getFolderId() {
        return folderId;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }

    public String getFileData() {
        return fileData;
    }

    public void setFileData(String fileData) {
        this.fileData = fileData;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileExt() {
        return fileExt;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }
}
