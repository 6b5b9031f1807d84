/*
 * Carries two boxed Long ids, id and unionId, for a ScanLoginUpdate call. Both stay null until
 * their setters are called, and nothing here checks either one.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.ScanLoginUpdateResponse;

/**
 * Request of the API method ScanLoginUpdate.
 */
public class ScanLoginUpdateRequest extends XiniuRequest<ScanLoginUpdateResponse> {
    private Long id;
    private Long unionId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }
}
