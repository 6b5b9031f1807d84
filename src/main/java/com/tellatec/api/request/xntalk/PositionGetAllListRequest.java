/*
 * Asks for all positions of one tenant by tenantId. That boxed Long stays null until setTenantId
 * assigns a value.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.PositionGetAllListResponse;

/**
 * Request of the API method PositionGetAllList.
 */
public class PositionGetAllListRequest extends XiniuRequest<PositionGetAllListResponse> {
    private Long tenantId;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }
}
