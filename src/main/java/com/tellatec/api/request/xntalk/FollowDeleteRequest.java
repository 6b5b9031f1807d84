/*
 * Carries one id, null until set, for a call whose answer is typed as FollowDeleteResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.FollowDeleteResponse;

/**
 * Request of the API method FollowDelete.
 */
public class FollowDeleteRequest extends XiniuRequest<FollowDeleteResponse> {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
