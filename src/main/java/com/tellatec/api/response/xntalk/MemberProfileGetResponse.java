/*
 * Carries a list of EmployeeProfile as its result, the same payload type as
 * EmployeeProfileGetResponse; the list is stored and returned without copying.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.EmployeeProfile;
import java.util.List;

/**
 * Answer of the API method MemberProfileGet.
 */
public class MemberProfileGetResponse extends XiniuResponse {
    private List<EmployeeProfile> result;

    public List<EmployeeProfile> getResult() {
        return result;
    }

    public void setResult(List<EmployeeProfile> result) {
        this.result = result;
    }
}
