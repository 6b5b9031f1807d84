/*
 * Looks up one user by id within a tenant, carrying both as boxed Longs. Either one stays null
 * when its setter is not called.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.UserGetResponse;

/**
 * Request of the API method UserGet.
 */
public class UserGetRequest extends XiniuRequest<UserGetResponse> {
    private Long id;
    private Long tenantId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }
}
