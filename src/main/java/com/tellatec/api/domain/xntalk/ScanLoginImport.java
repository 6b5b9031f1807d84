/*
 * Links a union id to an identity id, plus a rowVersion, through plain getters and setters.
 */
package com.tellatec.api.domain.xntalk;

public class ScanLoginImport {
    private Long unionId;//联盟Id

    private Long identityId;

    /**
     * Reads 0 until set, while both Long ids read null.
     */
    private long rowVersion;

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }

    public Long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(Long identityId) {
        this.identityId = identityId;
    }

    public long getRowVersion() {
        return rowVersion;
    }

    public void setRowVersion(long rowVersion) {
        this.rowVersion = rowVersion;
    }
}
