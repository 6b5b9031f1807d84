/*
 * Holds only a page size for a LegalentityFind call. As a primitive int, it defaults to 0 rather
 * than null when never set.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.LegalentityFindResponse;

/**
 * Request of the API method LegalentityFind.
 */
public class LegalentityFindRequest extends XiniuRequest<LegalentityFindResponse> {
    private int pageSize;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
