/*
 * Holds one tenant id as the only parameter of a call typed to answer with
 * EmployeeGetAllListResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.EmployeeGetAllListResponse;

/**
 * Request of the API method EmployeeGetAllList.
 */
public class EmployeeGetAllListRequest extends XiniuRequest<EmployeeGetAllListResponse> {
    private Long tenantId;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }
}
