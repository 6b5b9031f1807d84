/*
 * Carries the name of a new legal entity together with a union id for a LegalentityCreate call.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.LegalentityCreateResponse;

/**
 * Request of the API method LegalentityCreate.
 */
public class LegalentityCreateRequest extends XiniuRequest<LegalentityCreateResponse> {
    /**
     * Both fields are unchecked at this level: no setter rejects null or blank values, and both
     * start as null.
     */
    private String legalentityName;
    private Long unionId;

    public String getLegalentityName() {
        return legalentityName;
    }

    public void setLegalentityName(String legalentityName) {
        this.legalentityName = legalentityName;
    }

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }
}
