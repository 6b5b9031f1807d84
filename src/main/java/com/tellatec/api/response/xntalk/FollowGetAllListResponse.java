/*
 * Carries a list of Follow as its result; GlobalSearchResponse carries the same element type in
 * its followList. References are kept as given.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Follow;
import java.util.List;

/**
 * Answer of the API method FollowGetAllList.
 */
public class FollowGetAllListResponse extends XiniuResponse {
    private List<Follow> result;

    public List<Follow> getResult() {
        return result;
    }

    public void setResult(List<Follow> result) {
        this.result = result;
    }
}
