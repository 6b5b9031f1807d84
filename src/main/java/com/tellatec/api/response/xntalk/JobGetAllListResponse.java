/*
 * Carries a list of Job as its result; the setter keeps the given reference and the getter returns
 * it unchanged.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Job;
import java.util.List;

/**
 * Answer of the API method JobGetAllList.
 */
public class JobGetAllListResponse extends XiniuResponse {
    private List<Job> result;

    public List<Job> getResult() {
        return result;
    }

    public void setResult(List<Job> result) {
        this.result = result;
    }
}
