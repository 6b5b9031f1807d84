/*
 * Holds one union id as the only parameter of a call typed to answer with
 * FollowGetAllListResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.FollowGetAllListResponse;

/**
 * Request of the API method FollowGetAllList.
 */
public class FollowGetAllListRequest extends XiniuRequest<FollowGetAllListResponse> {
    private Long unionId;

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }
}
