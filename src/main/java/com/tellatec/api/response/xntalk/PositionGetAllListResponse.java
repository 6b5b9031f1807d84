/*
 * Carries a list of Position as its result; EmployeeDetailGetResponse holds a single Position of
 * the same type. Stored as given.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Position;
import java.util.List;

/**
 * Answer of the API method PositionGetAllList.
 */
public class PositionGetAllListResponse extends XiniuResponse {
    private List<Position> result;

    public List<Position> getResult() {
        return result;
    }

    public void setResult(List<Position> result) {
        this.result = result;
    }
}
