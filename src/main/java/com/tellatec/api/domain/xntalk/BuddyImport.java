/*
 * Same fields as Buddy minus the record id: a union id, a buddy union id and name, and a
 * rowVersion. Accessors only store and return values.
 */
package com.tellatec.api.domain.xntalk;

public class BuddyImport {
    private Long unionId;//联盟Id

    private Long buddyUnionId;

    private String buddyUnionName;

    /**
     * Defaults to 0 if never set, whereas the Long ids and the name default to null.
     */
    private long rowVersion;

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }

    public Long getBuddyUnionId() {
        return buddyUnionId;
    }

    public void setBuddyUnionId(Long buddyUnionId) {
        this.buddyUnionId = buddyUnionId;
    }

    public String getBuddyUnionName() {
        return buddyUnionName;
    }

    public void setBuddyUnionName(String buddyUnionName) {
        this.buddyUnionName = buddyUnionName;
    }

    public long getRowVersion() {
        return rowVersion;
    }

    public void setRowVersion(long rowVersion) {
        this.rowVersion = rowVersion;
    }
}
