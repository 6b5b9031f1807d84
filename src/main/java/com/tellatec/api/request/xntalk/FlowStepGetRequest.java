/*
 * Carries one id, null until set, for a call whose answer is typed as FlowStepGetResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.FlowStepGetResponse;

/**
 * Request of the API method FlowStepGet.
 */
public class FlowStepGetRequest extends XiniuRequest<FlowStepGetResponse> {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
