/*
 * Wraps one Flow object as the whole payload, stored and returned by reference and null until set.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Flow;

/**
 * Answer of the API method FlowGet.
 */
public class FlowGetResponse extends XiniuResponse {
    private Flow flow;

    public Flow getFlow() {
        return flow;
    }

    public void setFlow(Flow flow) {
        this.flow = flow;
    }
}
