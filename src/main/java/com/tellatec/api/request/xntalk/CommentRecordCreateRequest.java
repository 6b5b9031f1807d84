/*
 * Carries one new comment: its tenant, the business record it belongs to by id and type, the text,
 * and an anonymity flag; the answer is typed as CommentRecordCreateResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.CommentRecordCreateResponse;

/**
 * Request of the API method CommentRecordCreate.
 */
public class CommentRecordCreateRequest extends XiniuRequest<CommentRecordCreateResponse> {
    private Long tenantId;
    /**
     * Stored apart from businessType; nothing here checks that the two match.
     */
    private Long businessId;
    private String businessType;
    /**
     * Primitive boolean, so a new request is not anonymous unless setAnonymous(true) is called.
     */
    private boolean anonymous;
    private String content;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public boolean getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
