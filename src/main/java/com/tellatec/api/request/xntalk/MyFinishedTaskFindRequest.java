/*
 * Holds a tenant id, a keyword and paging values for a MyFinishedTaskFind call; its fields match
 * MyCreatedTaskFindRequest and MyToDoTaskFindRequest one for one. pageSize and pageNumber are
 * primitive ints that default to 0, while tenantId and keyword default to null.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.MyFinishedTaskFindResponse;

/**
 * Request of the API method MyFinishedTaskFind.
 */
public class MyFinishedTaskFindRequest extends XiniuRequest<MyFinishedTaskFindResponse> {
    private Long tenantId;
    private int pageSize;
    /**
     * The setters store any int, including 0 or negative numbers, without checks.
     */
    private int pageNumber;
    private String keyword;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
