/*
 * Asks for all organizations of one tenant, named by tenantId. That boxed Long is null until
 * setTenantId stores a value.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.OrganizationGetAllListResponse;

/**
 * Request of the API method OrganizationGetAllList.
 */
public class OrganizationGetAllListRequest extends XiniuRequest<OrganizationGetAllListResponse> {
    private Long tenantId;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }
}
