/*
 * Looks up a union by its numeric id, a boxed Long that is null until setId assigns a value.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.UnionGetResponse;

/**
 * Request of the API method UnionGet.
 */
public class UnionGetRequest extends XiniuRequest<UnionGetResponse> {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
