/*
 * Carries the form as a list of FlowFormItem under result; the setter stores the given list
 * reference and the getter returns it unchanged.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.FlowFormItem;
import java.util.List;

/**
 * Answer of the API method FlowFormGet.
 */
public class FlowFormGetResponse extends XiniuResponse {
    private List<FlowFormItem> result;

    public List<FlowFormItem> getResult() {
        return result;
    }

    public void setResult(List<FlowFormItem> result) {
        this.result = result;
    }
}
