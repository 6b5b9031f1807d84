/*
 * Carries a list of FlowStep as result with no paging count, unlike the task-find answers that
 * pair such a list with totalCount.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.FlowStep;
import java.util.List;

/**
 * Answer of the API method FlowStepFind.
 */
public class FlowStepFindResponse extends XiniuResponse {
    private List<FlowStep> result;

    public List<FlowStep> getResult() {
        return result;
    }

    public void setResult(List<FlowStep> result) {
        this.result = result;
    }
}
