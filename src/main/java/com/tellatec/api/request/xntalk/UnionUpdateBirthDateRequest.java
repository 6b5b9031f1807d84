/*
 * Carries a new birth date as a plain string, so this class parses and checks no date format.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.UnionUpdateBirthDateResponse;

/**
 * Request of the API method UnionUpdateBirthDate.
 */
public class UnionUpdateBirthDateRequest extends XiniuRequest<UnionUpdateBirthDateResponse> {
    private String birthDate;

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }
}
