/*
 * Carries a union id and a tenant id, both boxed Longs that stay null until set, for a call typed
 * to answer with EmployeeProfileGetResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.EmployeeProfileGetResponse;

/**
 * Request of the API method EmployeeProfileGet.
 */
public class EmployeeProfileGetRequest extends XiniuRequest<EmployeeProfileGetResponse> {
    private Long unionId;
    private Long tenantId;

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }
}
