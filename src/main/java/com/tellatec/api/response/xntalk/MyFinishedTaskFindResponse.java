/*
 * Pairs a list of FlowStep with a boxed Long totalCount, the same shape as MyToDoTaskFindResponse;
 * the fields are set independently and no check ties the count to the list size.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.FlowStep;
import java.util.List;

/**
 * Answer of the API method MyFinishedTaskFind.
 */
public class MyFinishedTaskFindResponse extends XiniuResponse {
    private Long totalCount;
    private List<FlowStep> result;

    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    public List<FlowStep> getResult() {
        return result;
    }

    public void setResult(List<FlowStep> result) {
        this.result = result;
    }
}
