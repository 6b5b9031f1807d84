/*
 * Plain data holder for a block record: a record id, a union id, a second union id with its name,
 * and a rowVersion. Every accessor only reads or writes its field, with no checks or copying.
 */
package com.tellatec.api.domain.xntalk;

public class Block {
    private Long blockUnionId;//联盟Id

    private String blockUnionName;

    /**
     * A primitive long, so it reads 0 until set, while the Long ids read null until set.
     */
    private long rowVersion;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Declared below its accessors, but field order has no effect on behaviour here.
     */
    private Long id;

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }

    private Long unionId;//联盟Id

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
