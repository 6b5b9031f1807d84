/*
 * Looks up a legal entity by the union id it stores. The id is a boxed Long, so an unset request
 * holds null, not zero.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.LegalEntityGetByUnionIdResponse;

/**
 * Request of the API method LegalEntityGetByUnionId.
 */
public class LegalEntityGetByUnionIdRequest extends XiniuRequest<LegalEntityGetByUnionIdResponse> {
    private Long unionId;

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }
}
