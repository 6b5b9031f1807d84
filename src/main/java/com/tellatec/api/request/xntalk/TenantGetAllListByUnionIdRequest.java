/*
 * Asks for the tenant list by union id. unionId is a boxed Long, so an unset request carries null.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.TenantGetAllListByUnionIdResponse;

/**
 * Request of the API method TenantGetAllListByUnionId.
 */
public class TenantGetAllListByUnionIdRequest extends XiniuRequest<TenantGetAllListByUnionIdResponse> {
    private Long unionId;

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }
}
