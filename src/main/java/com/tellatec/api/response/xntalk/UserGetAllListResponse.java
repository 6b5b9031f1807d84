/*
 * Carries a list of User as its result, where UserGetResponse holds a single User instead; stored
 * by reference and returned unchanged.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.User;
import java.util.List;

/**
 * Answer of the API method UserGetAllList.
 */
public class UserGetAllListResponse extends XiniuResponse {
    private List<User> result;

    public List<User> getResult() {
        return result;
    }

    public void setResult(List<User> result) {
        this.result = result;
    }
}
