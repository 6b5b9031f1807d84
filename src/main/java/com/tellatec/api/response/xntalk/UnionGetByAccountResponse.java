/*
 * Returns both a boxed Long result and a Union object, each in its own field; they are set
 * independently, so either may be null without the other.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Union;

/**
 * Answer of the API method UnionGetByAccount.
 */
public class UnionGetByAccountResponse extends XiniuResponse {
    private Long result;
    private Union union;

    public Long getResult() {
        return result;
    }

    public void setResult(Long result) {
        this.result = result;
    }

    public Union getUnion() {
        return union;
    }

    public void setUnion(Union union) {
        this.union = union;
    }
}
