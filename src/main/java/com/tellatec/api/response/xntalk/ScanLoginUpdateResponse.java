/*
 * Carries one boxed Long result; the class stores it without checks, and it is null until set.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * Answer of the API method ScanLoginUpdate.
 */
public class ScanLoginUpdateResponse extends XiniuResponse {
    private Long result;

    public Long getResult() {
        return result;
    }

    public void setResult(Long result) {
        this.result = result;
    }
}
