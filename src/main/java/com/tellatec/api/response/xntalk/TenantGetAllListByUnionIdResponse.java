/*
 * Carries a list of Tenant as its result, the type GlobalSearchResponse uses for tenantList; the
 * reference is stored and returned unchanged.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Tenant;
import java.util.List;

/**
 * Answer of the API method TenantGetAllListByUnionId.
 */
public class TenantGetAllListByUnionIdResponse extends XiniuResponse {
    private List<Tenant> result;

    public List<Tenant> getResult() {
        return result;
    }

    public void setResult(List<Tenant> result) {
        this.result = result;
    }
}
