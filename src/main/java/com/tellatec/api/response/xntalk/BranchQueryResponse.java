/*
 * Holds two separate results of a branch query, a list of Branch and a list of Person; each is set
 * and read on its own with no copying or validation, and both stay null until their setters run.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Branch;
import com.tellatec.api.domain.xntalk.Person;
import java.util.List;

/**
 * Answer of the API method BranchQuery.
 */
public class BranchQueryResponse extends XiniuResponse {
    private List<Branch> branchList;
    private List<Person> personList;

    public List<Branch> getBranchList() {
        return branchList;
    }

    public void setBranchList(List<Branch> branchList) {
        this.branchList = branchList;
    }

    public List<Person> getPersonList() {
        return personList;
    }

    public void setPersonList(List<Person> personList) {
        this.personList = personList;
    }
}
