/*
 * Asks for all users of one tenant, named by tenantId. That boxed Long is null until setTenantId
 * stores a value.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.UserGetAllListResponse;

/**
 * Request of the API method UserGetAllList.
 */
public class UserGetAllListRequest extends XiniuRequest<UserGetAllListResponse> {
    private Long tenantId;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }
}
