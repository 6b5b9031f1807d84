/*
 * Carries one id, null until set, for a call whose answer is typed as FlowFormGetResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.FlowFormGetResponse;

/**
 * Request of the API method FlowFormGet.
 */
public class FlowFormGetRequest extends XiniuRequest<FlowFormGetResponse> {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
