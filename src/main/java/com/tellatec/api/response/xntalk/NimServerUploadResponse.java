/*
 * Carries only a String url for the upload, null until set and returned as stored.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * Answer of the API method NimServerUpload.
 */
public class NimServerUploadResponse extends XiniuResponse {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
