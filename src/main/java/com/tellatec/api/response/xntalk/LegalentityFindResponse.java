/*
 * Carries a list of Legalentity as its result; the list reference is stored on set and handed back
 * as is on get.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Legalentity;
import java.util.List;

/**
 * Answer of the API method LegalentityFind.
 */
public class LegalentityFindResponse extends XiniuResponse {
    private List<Legalentity> result;

    public List<Legalentity> getResult() {
        return result;
    }

    public void setResult(List<Legalentity> result) {
        this.result = result;
    }
}
