/*
 * Holds plain String values rather than domain objects: the field legalEntityName is a list of
 * strings, kept by reference and null until set.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import java.util.List;

/**
 * Answer of the API method LegalEntityGetByUnionId.
 */
public class LegalEntityGetByUnionIdResponse extends XiniuResponse {
    private List<String> legalEntityName;

    public List<String> getLegalEntityName() {
        return legalEntityName;
    }

    public void setLegalEntityName(List<String> legalEntityName) {
        this.legalEntityName = legalEntityName;
    }
}
