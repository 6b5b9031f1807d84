/*
 * Wraps the refreshed Identity; LoginResponse also carries an Identity, alongside a Union. Stored
 * by reference and null until set.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Identity;

/**
 * Answer of the API method IdentityRefresh.
 */
public class IdentityRefreshResponse extends XiniuResponse {
    private Identity identity;

    public Identity getIdentity() {
        return identity;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }
}
