/*
 * Carries a list of String contents together with a union id; the answer is typed as
 * FileUploadResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.FileUploadResponse;
import java.util.List;

/**
 * Request of the API method FileUpload.
 */
public class FileUploadRequest extends XiniuRequest<FileUploadResponse> {
    private List<String> contents;
    private Long unionId;

    public List<String> getContents() {
        return contents;
    }

    /**
     * Stores the caller's list reference, not a copy, so later edits to it show through; null
     * stays null.
     */
    public void setContents(List<String> contents) {
        this.contents = contents;
    }

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }
}
