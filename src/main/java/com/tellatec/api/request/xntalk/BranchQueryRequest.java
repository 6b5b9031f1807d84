/*
 * Parameters for a branch query, scoped by tenant id and a parent id, with BranchQueryResponse as
 * the typed answer.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.BranchQueryResponse;

/**
 * Request of the API method BranchQuery.
 */
public class BranchQueryRequest extends XiniuRequest<BranchQueryResponse> {
    private Long tenantId;
    /**
     * Boxed Long, so it can be left null; both fields stay null until set.
     */
    private Long parentId;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
