/*
 * Carries a boxed Boolean isVerified, so callers must treat null, meaning never set, separately
 * from true and false.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * Answer of the API method VefificationCodeCheck.
 */
public class VefificationCodeCheckResponse extends XiniuResponse {
    private Boolean isVerified;

    public Boolean getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(Boolean isVerified) {
        this.isVerified = isVerified;
    }
}
