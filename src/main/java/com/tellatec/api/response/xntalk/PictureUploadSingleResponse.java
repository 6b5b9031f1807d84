/*
 * Wraps one UploadResult object, unlike FileUploadResponse which exposes id and url directly; the
 * field is stored by reference and null until set.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.UploadResult;

/**
 * Answer of the API method PictureUploadSingle.
 */
public class PictureUploadSingleResponse extends XiniuResponse {
    private UploadResult uploadResult;

    public UploadResult getUploadResult() {
        return uploadResult;
    }

    public void setUploadResult(UploadResult uploadResult) {
        this.uploadResult = uploadResult;
    }
}
