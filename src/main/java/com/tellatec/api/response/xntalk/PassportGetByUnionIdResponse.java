/*
 * Wraps a single Passport object as the answer payload; it is held by reference and stays null if
 * never set.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Passport;

/**
 * Answer of the API method PassportGetByUnionId.
 */
public class PassportGetByUnionIdResponse extends XiniuResponse {
    private Passport passport;

    public Passport getPassport() {
        return passport;
    }

    public void setPassport(Passport passport) {
        this.passport = passport;
    }
}
