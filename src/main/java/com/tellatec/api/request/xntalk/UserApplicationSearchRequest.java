/*
 * Searches the applications of one tenant, narrowed by an ApplicationTypeEnum value.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.enumeration.ApplicationTypeEnum;
import com.tellatec.api.response.xntalk.UserApplicationSearchResponse;

/**
 * Request of the API method UserApplicationSearch.
 */
public class UserApplicationSearchRequest extends XiniuRequest<UserApplicationSearchResponse> {
    private Long tenantId;
    /**
     * Because this field is typed as an enum, it can hold only one of its declared constants or
     * null. tenantId likewise stays null when unset.
     */
    private ApplicationTypeEnum type;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public ApplicationTypeEnum getType() {
        return type;
    }

    public void setType(ApplicationTypeEnum type) {
        this.type = type;
    }
}
