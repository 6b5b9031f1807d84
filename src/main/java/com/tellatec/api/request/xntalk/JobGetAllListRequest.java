/*
 * Asks for the job list of one tenant, chosen by tenantId. As a boxed Long, that id stays null
 * until setTenantId is called.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.JobGetAllListResponse;

/**
 * Request of the API method JobGetAllList.
 */
public class JobGetAllListRequest extends XiniuRequest<JobGetAllListResponse> {
    private Long tenantId;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }
}
