/*
 * Plain mutable holder for four values: its own id, a unionId, a followUnionId and a display name
 * stored alongside that id. Every field is boxed or a String, so each may be null, and no setter
 * or constructor checks anything.
 */
package com.tellatec.xntalk.greendao.bean;

/**
 * Row of the local table FOLLOW_TABLE.
 */
public class FollowTable {
    private Long id;
    private Long unionId;
    private Long followUnionId;
    /**
     * Kept as a copy next to followUnionId; this class does nothing to keep the two in step.
     */
    private String followUnionName;

    public FollowTable() {
    }

    /**
     * Copies each argument into the field of the same name as given, nulls included.
     */
    public FollowTable(Long id, Long unionId, Long followUnionId, String followUnionName) {
        this.id = id;
        this.unionId = unionId;
        this.followUnionId = followUnionId;
        this.followUnionName = followUnionName;
    }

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

    public Long getFollowUnionId() {
        return followUnionId;
    }

    public void setFollowUnionId(Long followUnionId) {
        this.followUnionId = followUnionId;
    }

    public String getFollowUnionName() {
        return followUnionName;
    }

    public void setFollowUnionName(String followUnionName) {
        this.followUnionName = followUnionName;
    }
}
