/*
 * Carries a new gender as a free string rather than an enum, so any value, including null, is
 * accepted here.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.UnionUpdateGenderResponse;

/**
 * Request of the API method UnionUpdateGender.
 */
public class UnionUpdateGenderRequest extends XiniuRequest<UnionUpdateGenderResponse> {
    private String gender;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
