/*
 * Holds the id of the account whose password changes, plus the old and the new password as given
 * strings.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.LoginPasswordChangeResponse;

/**
 * Request of the API method LoginPasswordChange.
 */
public class LoginPasswordChangeRequest extends XiniuRequest<LoginPasswordChangeResponse> {
    private Long id;
    /**
     * oldLoginPassword and loginPassword are separate fields; no setter compares the two or checks
     * their format, and either may be null.
     */
    private String oldLoginPassword;
    private String loginPassword;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOldLoginPassword() {
        return oldLoginPassword;
    }

    public void setOldLoginPassword(String oldLoginPassword) {
        this.oldLoginPassword = oldLoginPassword;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }
}
