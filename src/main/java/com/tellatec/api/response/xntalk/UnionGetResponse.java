/*
 * Wraps a single Union object as the whole payload, stored by reference and null until setUnion
 * runs.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Union;

/**
 * Answer of the API method UnionGet.
 */
public class UnionGetResponse extends XiniuResponse {
    private Union union;

    public Union getUnion() {
        return union;
    }

    public void setUnion(Union union) {
        this.union = union;
    }
}
