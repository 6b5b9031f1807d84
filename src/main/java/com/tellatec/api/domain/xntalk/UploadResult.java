/*
 * Pairs the id of an uploaded item with its URL; both are plain mutable properties that stay null
 * until set.
 */
package com.tellatec.api.domain.xntalk;

/**
 * UploadResult as the API sends it.
 */
public class UploadResult {
    private Long id;
    private String url;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
