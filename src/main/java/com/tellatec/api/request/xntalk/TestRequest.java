/*
 * Carries a single free-form message string for a Test call. The string is null until setMessage
 * is called.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.TestResponse;

/**
 * Request of the API method Test.
 */
public class TestRequest extends XiniuRequest<TestResponse> {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
