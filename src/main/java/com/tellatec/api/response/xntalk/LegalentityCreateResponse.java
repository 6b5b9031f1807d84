/*
 * Carries one boxed Long id, left null until setId stores a value; no validation is applied.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * Answer of the API method LegalentityCreate.
 */
public class LegalentityCreateResponse extends XiniuResponse {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
