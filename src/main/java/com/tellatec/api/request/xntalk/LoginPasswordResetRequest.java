/*
 * Names an account by its account string and carries the password to set. Unlike
 * LoginPasswordChangeRequest, it has no field for the old password.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.LoginPasswordResetResponse;

/**
 * Request of the API method LoginPasswordReset.
 */
public class LoginPasswordResetRequest extends XiniuRequest<LoginPasswordResetResponse> {
    /**
     * Neither field is checked here, so empty or null values pass through unchanged.
     */
    private String account;
    private String newPassword;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
