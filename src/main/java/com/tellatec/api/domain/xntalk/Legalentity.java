/*
 * Holds one legal entity's id, union id and name; LegalentityImport carries the same union id and
 * name but no id. Fields start null.
 */
package com.tellatec.api.domain.xntalk;

/**
 * Legalentity as the API sends it.
 */
public class Legalentity {
    private Long id;
    private Long unionId;
    private String legalentityName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
