/*
 * Returns a boxed Long passportId alongside a result list typed as List<Object>, so callers must
 * cast or inspect each element themselves; both fields are set independently.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import java.util.List;

/**
 * Answer of the API method UserApplicationSearch.
 */
public class UserApplicationSearchResponse extends XiniuResponse {
    private Long passportId;
    private List<Object> result;

    public Long getPassportId() {
        return passportId;
    }

    public void setPassportId(Long passportId) {
        this.passportId = passportId;
    }

    public List<Object> getResult() {
        return result;
    }

    public void setResult(List<Object> result) {
        this.result = result;
    }
}
