/*
 * Carries a tenant id and a union id, each a boxed Long that stays null until set; the answer is
 * typed as DiskByObjectIdResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.DiskByObjectIdResponse;

/**
 * Request of the API method DiskByObjectId.
 */
public class DiskByObjectIdRequest extends XiniuRequest<DiskByObjectIdResponse> {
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
