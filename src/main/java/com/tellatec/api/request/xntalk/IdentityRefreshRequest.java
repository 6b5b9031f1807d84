/*
 * Names the identity to refresh by its numeric id. identityId is a boxed Long, so an unset request
 * carries null rather than zero.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.IdentityRefreshResponse;

/**
 * Request of the API method IdentityRefresh.
 */
public class IdentityRefreshRequest extends XiniuRequest<IdentityRefreshResponse> {
    private Long identityId;

    public Long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(Long identityId) {
        this.identityId = identityId;
    }
}
