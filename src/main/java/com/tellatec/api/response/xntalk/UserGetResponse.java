/*
 * Wraps a single User object, held by reference and null until setUser is called.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.User;

/**
 * Answer of the API method UserGet.
 */
public class UserGetResponse extends XiniuResponse {
    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
