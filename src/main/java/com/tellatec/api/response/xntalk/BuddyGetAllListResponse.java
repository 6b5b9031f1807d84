/*
 * Carries a single list of Buddy as its result; the getter returns the stored reference as is, and
 * it stays null until set.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Buddy;
import java.util.List;

/**
 * Answer of the API method BuddyGetAllList.
 */
public class BuddyGetAllListResponse extends XiniuResponse {
    private List<Buddy> result;

    public List<Buddy> getResult() {
        return result;
    }

    public void setResult(List<Buddy> result) {
        this.result = result;
    }
}
