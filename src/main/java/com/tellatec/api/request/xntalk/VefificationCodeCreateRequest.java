/*
 * Carries a VerificationTypeEnum and an object string for a VefificationCodeCreate call.
 * VefificationCodeCheckRequest takes the same pair plus a code.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.enumeration.VerificationTypeEnum;
import com.tellatec.api.response.xntalk.VefificationCodeCreateResponse;

/**
 * Request of the API method VefificationCodeCreate.
 */
public class VefificationCodeCreateRequest extends XiniuRequest<VefificationCodeCreateResponse> {
    private VerificationTypeEnum verificationType;
    /**
     * object is a free string; nothing here checks that it suits the chosen verification type.
     */
    private String object;

    public VerificationTypeEnum getVerificationType() {
        return verificationType;
    }

    public void setVerificationType(VerificationTypeEnum verificationType) {
        this.verificationType = verificationType;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }
}
