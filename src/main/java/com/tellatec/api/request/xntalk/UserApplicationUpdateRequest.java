/*
 * Carries a tenant id, a list of Long ids and an ApplicationTypeEnum for a UserApplicationUpdate
 * call. It has the same tenantId and type fields as UserApplicationSearchRequest and adds the
 * list, though it does not extend that class.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.enumeration.ApplicationTypeEnum;
import com.tellatec.api.response.xntalk.UserApplicationUpdateResponse;
import java.util.List;

/**
 * Request of the API method UserApplicationUpdate.
 */
public class UserApplicationUpdateRequest extends XiniuRequest<UserApplicationUpdateResponse> {
    private Long tenantId;
    /**
     * The list is held by reference, not copied; duplicates and empty lists are stored as given.
     */
    private List<Long> list;
    private ApplicationTypeEnum type;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public List<Long> getList() {
        return list;
    }

    public void setList(List<Long> list) {
        this.list = list;
    }

    public ApplicationTypeEnum getType() {
        return type;
    }

    public void setType(ApplicationTypeEnum type) {
        this.type = type;
    }
}
