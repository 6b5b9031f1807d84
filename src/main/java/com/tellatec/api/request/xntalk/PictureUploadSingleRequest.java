/*
 * Carries one picture, held as a string in data, alongside a union id for a PictureUploadSingle
 * call.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.PictureUploadSingleResponse;

/**
 * Request of the API method PictureUploadSingle.
 */
public class PictureUploadSingleRequest extends XiniuRequest<PictureUploadSingleResponse> {
    /**
     * No format, encoding or size check happens here; data is stored exactly as set.
     */
    private String data;
    private Long unionId;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }
}
