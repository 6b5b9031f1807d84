/*
 * Looks up a passport by a union id within one tenant, so it carries both ids as boxed Longs.
 * Either id may be null if its setter is never called.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.PassportGetByUnionIdResponse;

/**
 * Request of the API method PassportGetByUnionId.
 */
public class PassportGetByUnionIdRequest extends XiniuRequest<PassportGetByUnionIdResponse> {
    private Long tenantId;
    private Long unionId;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }
}
