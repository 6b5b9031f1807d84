/*
 * Same data as Block without the record id: a union id, a second union id and name, and a
 * rowVersion. Accessors only get and set the fields.
 */
package com.tellatec.api.domain.xntalk;

public class BlockImport {
    private Long unionId;//联盟Id

    private Long blockUnionId;

    private String blockUnionName;

    /**
     * Reads 0 when never set, unlike the Long ids, which stay null, so a null check can't tell
     * whether this was set.
     */
    private long rowVersion;

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }

    public Long getBlockUnionId() {
        return blockUnionId;
    }

    public void setBlockUnionId(Long blockUnionId) {
        this.blockUnionId = blockUnionId;
    }

    public String getBlockUnionName() {
        return blockUnionName;
    }

    public void setBlockUnionName(String blockUnionName) {
        this.blockUnionName = blockUnionName;
    }

    public long getRowVersion() {
        return rowVersion;
    }

    public void setRowVersion(long rowVersion) {
        this.rowVersion = rowVersion;
    }
}
