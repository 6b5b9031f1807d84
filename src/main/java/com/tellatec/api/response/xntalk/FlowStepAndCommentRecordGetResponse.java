/*
 * Carries a list whose elements are of type FC as its result; the list reference is stored and
 * returned without copying.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.FC;
import java.util.List;

/**
 * Answer of the API method FlowStepAndCommentRecordGet.
 */
public class FlowStepAndCommentRecordGetResponse extends XiniuResponse {
    private List<FC> result;

    public List<FC> getResult() {
        return result;
    }

    public void setResult(List<FC> result) {
        this.result = result;
    }
}
