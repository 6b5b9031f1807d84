/*
 * Carries a list of Person as its result, the same element type as the personList of
 * BranchQueryResponse; references are stored as given.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Person;
import java.util.List;

/**
 * Answer of the API method PersonFindByBranch.
 */
public class PersonFindByBranchResponse extends XiniuResponse {
    private List<Person> result;

    public List<Person> getResult() {
        return result;
    }

    public void setResult(List<Person> result) {
        this.result = result;
    }
}
