/*
 * Holds a union id and a legal entity name, the same pair that Legalentity has, without an id of
 * its own. Fields start null and are set without checks.
 */
package com.tellatec.api.domain.xntalk;

/**
 * LegalentityImport as the API sends it.
 */
public class LegalentityImport {
    private Long unionId;
    private String legalentityName;

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }

    public String getLegalentityName() {
        return legalentityName;
    }

    public void setLegalentityName(String legalentityName) {
        this.legalentityName = legalentityName;
    }
}
