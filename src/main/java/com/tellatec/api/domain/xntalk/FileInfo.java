/*
 * Holds a file's id, extension and size; FolderFile carries one of these in its file field.
 */
package com.tellatec.api.domain.xntalk;

/**
 * FileInfo as the API sends it.
 */
public class FileInfo {
    private Long id;
    private String extension;
    private Long size;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public Long getSize() {
        return size;
    }

    /**
     * Boxed, so a size the answer omits stays null.
     */
    public void setSize(Long size) {
        this.size = size;
    }
}
