/*
 * Carries a list of LegalentityImport entries for one LegalentityListImport call.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.domain.xntalk.LegalentityImport;
import com.tellatec.api.response.xntalk.LegalentityListImportResponse;
import java.util.List;

/**
 * Request of the API method LegalentityListImport.
 */
public class LegalentityListImportRequest extends XiniuRequest<LegalentityListImportResponse> {
    /**
     * setList keeps the caller's list reference without copying it, so later changes to that list
     * show up in this request.
     */
    private List<LegalentityImport> list;

    public List<LegalentityImport> getList() {
        return list;
    }

    public void setList(List<LegalentityImport> list) {
        this.list = list;
    }
}
