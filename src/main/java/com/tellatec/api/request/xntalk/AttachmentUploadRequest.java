/*
 * Carries a file name and its content as one String for an upload whose answer is typed as
 * AttachmentUploadResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.AttachmentUploadResponse;

/**
 * Request of the API method AttachmentUpload.
 */
public class AttachmentUploadRequest extends XiniuRequest<AttachmentUploadResponse> {
    private String fileName;
    /**
     * The whole content is one String held in memory; no encoding is set here.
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
