/*
 * Holds the single keyword for a GlobalSearch call. Extending XiniuRequest with
 * GlobalSearchResponse binds this request to that answer type.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.GlobalSearchResponse;

/**
 * Request of the API method GlobalSearch.
 */
public class GlobalSearchRequest extends XiniuRequest<GlobalSearchResponse> {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
