/*
 * Carries the full answer as one list of Employee under the field result; the list reference is
 * stored and returned as given.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Employee;
import java.util.List;

/**
 * Answer of the API method EmployeeGetAllList.
 */
public class EmployeeGetAllListResponse extends XiniuResponse {
    private List<Employee> result;

    public List<Employee> getResult() {
        return result;
    }

    public void setResult(List<Employee> result) {
        this.result = result;
    }
}
