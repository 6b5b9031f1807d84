/*
 * Carries one id, null until set, for a call whose answer is typed as FlowGetResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.FlowGetResponse;

/**
 * Request of the API method FlowGet.
 */
public class FlowGetRequest extends XiniuRequest<FlowGetResponse> {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
