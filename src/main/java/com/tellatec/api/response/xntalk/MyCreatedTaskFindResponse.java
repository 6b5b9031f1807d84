/*
 * Pairs a list of Flow objects with a boxed Long totalCount; the two fields are set separately, so
 * nothing here keeps totalCount equal to the list size.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Flow;
import java.util.List;

/**
 * Answer of the API method MyCreatedTaskFind.
 */
public class MyCreatedTaskFindResponse extends XiniuResponse {
    private Long totalCount;
    private List<Flow> result;

    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    public List<Flow> getResult() {
        return result;
    }

    public void setResult(List<Flow> result) {
        this.result = result;
    }
}
