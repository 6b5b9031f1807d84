/*
 * Carries a list of Organization as its result; the class stores the reference passed to the
 * setter and returns it from the getter unchanged.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Organization;
import java.util.List;

/**
 * Answer of the API method OrganizationGetAllList.
 */
public class OrganizationGetAllListResponse extends XiniuResponse {
    private List<Organization> result;

    public List<Organization> getResult() {
        return result;
    }

    public void setResult(List<Organization> result) {
        this.result = result;
    }
}
