/*
 * Pairs an EmployeeDetail with a Position in one answer; the two fields are independent, either
 * may be null if never set, and the getters hand back the stored objects without copying.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.EmployeeDetail;
import com.tellatec.api.domain.xntalk.Position;

/**
 * Answer of the API method EmployeeDetailGet.
 */
public class EmployeeDetailGetResponse extends XiniuResponse {
    private EmployeeDetail employeeDetail;
    private Position position;

    public EmployeeDetail getEmployeeDetail() {
        return employeeDetail;
    }

    public void setEmployeeDetail(EmployeeDetail employeeDetail) {
        this.employeeDetail = employeeDetail;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }
}
