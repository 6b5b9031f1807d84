/*
 * Carries a single String message, stored and returned as given and null until setMessage runs.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * Answer of the API method Test.
 */
public class TestResponse extends XiniuResponse {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
