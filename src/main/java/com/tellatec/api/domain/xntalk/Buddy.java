/*
 * Plain data holder for a buddy record: a record id, a union id, a second union id with its name,
 * and a rowVersion. Getters and setters pass values straight through, with no checks.
 */
package com.tellatec.api.domain.xntalk;

public class Buddy {
    private Long buddyUnionId;//联盟Id

    private String buddyUnionName;

    /**
     * Primitive, so it defaults to 0 where the boxed Long ids default to null.
     */
    private long rowVersion;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Declared after its accessors; this placement does not affect behaviour.
     */
    private Long id;

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }

    private Long unionId;//联盟Id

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
