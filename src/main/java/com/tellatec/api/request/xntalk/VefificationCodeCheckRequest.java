/*
 * Carries a VerificationTypeEnum, an object string and a code string for a VefificationCodeCheck
 * call.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.enumeration.VerificationTypeEnum;
import com.tellatec.api.response.xntalk.VefificationCodeCheckResponse;

/**
 * Request of the API method VefificationCodeCheck.
 */
public class VefificationCodeCheckRequest extends XiniuRequest<VefificationCodeCheckResponse> {
    /**
     * This field is named type, while VefificationCodeCreateRequest names the same enum
     * verificationType, so code that moves values between the two must map the names.
     */
    private VerificationTypeEnum type;
    private String object;
    /**
     * Stored as given; no length or digit check happens here.
     */
    private String code;

    public VerificationTypeEnum getType() {
        return type;
    }

    public void setType(VerificationTypeEnum type) {
        this.type = type;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
