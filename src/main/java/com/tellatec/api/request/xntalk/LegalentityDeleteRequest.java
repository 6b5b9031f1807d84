/*
 * Names the legal entity to delete by its id, a boxed Long that stays null until setId stores a
 * value.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.LegalentityDeleteResponse;

/**
 * Request of the API method LegalentityDelete.
 */
public class LegalentityDeleteRequest extends XiniuRequest<LegalentityDeleteResponse> {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
