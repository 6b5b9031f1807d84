/*
 * Returns two objects from a login, a Union and an Identity, each held in its own field and set
 * independently; either may be null, and both are returned by reference.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Identity;
import com.tellatec.api.domain.xntalk.Union;

/**
 * Answer of the API method Login.
 */
public class LoginResponse extends XiniuResponse {
    private Union union;
    private Identity identity;

    public Union getUnion() {
        return union;
    }

    public void setUnion(Union union) {
        this.union = union;
    }

    public Identity getIdentity() {
        return identity;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }
}
