/*
 * Carries one boxed Long result, null until set; this class does not interpret its value.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * Answer of the API method FlowStepApprove.
 */
public class FlowStepApproveResponse extends XiniuResponse {
    private Long result;

    public Long getResult() {
        return result;
    }

    public void setResult(Long result) {
        this.result = result;
    }
}
