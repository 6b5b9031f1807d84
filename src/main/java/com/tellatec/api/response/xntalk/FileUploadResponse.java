/*
 * Returns two values for an upload, a boxed Long id and a String url, set separately; either stays
 * null if its setter is not called.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * Answer of the API method FileUpload.
 */
public class FileUploadResponse extends XiniuResponse {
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
