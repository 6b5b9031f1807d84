/*
 * Asks for a member profile by unionId. That boxed Long stays null until setUnionId assigns a
 * value.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.MemberProfileGetResponse;

/**
 * Request of the API method MemberProfileGet.
 */
public class MemberProfileGetRequest extends XiniuRequest<MemberProfileGetResponse> {
    private Long unionId;

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }
}
