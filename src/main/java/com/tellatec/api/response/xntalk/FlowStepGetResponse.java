/*
 * Wraps a single FlowStep, where FlowStepFindResponse carries a list of them; the field is null
 * until set.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.FlowStep;

/**
 * Answer of the API method FlowStepGet.
 */
public class FlowStepGetResponse extends XiniuResponse {
    private FlowStep flowStep;

    public FlowStep getFlowStep() {
        return flowStep;
    }

    public void setFlowStep(FlowStep flowStep) {
        this.flowStep = flowStep;
    }
}
