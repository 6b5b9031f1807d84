/*
 * Carries a file name and the file content as a single string for a NimServerUpload call.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.NimServerUploadResponse;

/**
 * Request of the API method NimServerUpload.
 */
public class NimServerUploadRequest extends XiniuRequest<NimServerUploadResponse> {
    private String fileName;
    /**
     * The content travels as a String, and this class applies no encoding or size limit to it.
     */
    private String data;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
