/*
 * Holds one file placed in a folder: its id, its tenant, disk and folder ids, its file name and
 * path, a creation time, and a nested FileInfo with the extension and size. The nested object is
 * stored and returned by reference, so changes to it show through this bean. All fields start
 * null, and the setters store values without checks.
 */
package com.tellatec.api.domain.xntalk;

import java.util.Date;

/**
 * FolderFile as the API sends it.
 */
public class FolderFile {
    private Long id;
    private Long tenantId;
    private Long diskId;
    private Long folderId;
    private String fileName;
    private String path;
    private Date creationTime;
    /**
     * Null until set, so calling getFile().getSize() on a fresh bean throws a
     * NullPointerException.
     */
    private FileInfo file;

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

    public Long getFolderId() {
        return folderId;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Date getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(Date creationTime) {
        this.creationTime = creationTime;
    }

    public FileInfo getFile() {
        return file;
    }

    public void setFile(FileInfo file) {
        this.file = file;
    }
}
