/*
 * One-parameter request holding a single union id, typed to answer with BuddyGetAllListResponse;
 * the id stays null until set.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.BuddyGetAllListResponse;

/**
 * Request of the API method BuddyGetAllList.
 */
public class BuddyGetAllListRequest extends XiniuRequest<BuddyGetAllListResponse> {
    private Long unionId;

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }
}
