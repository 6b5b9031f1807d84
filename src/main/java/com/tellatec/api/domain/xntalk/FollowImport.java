/*
 * Follow without the record id: a union id, the followed union's id and name, and a rowVersion,
 * each with a plain getter and setter.
 */
package com.tellatec.api.domain.xntalk;

public class FollowImport {
    private Long unionId;//联盟Id

    private Long followUnionId;

    private String followUnionName;

    /**
     * Defaults to 0 rather than null, so an unset value looks like version zero.
     */
    private long rowVersion;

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

    public long getRowVersion() {
        return rowVersion;
    }

    public void setRowVersion(long rowVersion) {
        this.rowVersion = rowVersion;
    }
}
