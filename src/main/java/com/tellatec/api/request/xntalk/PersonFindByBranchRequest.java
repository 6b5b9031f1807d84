/*
 * Asks for persons across a whole list of Branch entries in a single call.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.domain.xntalk.Branch;
import com.tellatec.api.response.xntalk.PersonFindByBranchResponse;
import java.util.List;

/**
 * Request of the API method PersonFindByBranch.
 */
public class PersonFindByBranchRequest extends XiniuRequest<PersonFindByBranchResponse> {
    /**
     * The list is held by reference, so changes made to it after setBranchList are visible here.
     */
    private List<Branch> branchList;

    public List<Branch> getBranchList() {
        return branchList;
    }

    public void setBranchList(List<Branch> branchList) {
        this.branchList = branchList;
    }
}
