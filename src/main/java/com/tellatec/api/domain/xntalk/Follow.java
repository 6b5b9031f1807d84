/*
 * Plain data holder for a follow record: a record id, the following union's id, the followed
 * union's id and name, and a rowVersion. Accessors only get and set, with no checks.
 */
package com.tellatec.api.domain.xntalk;

public class Follow {
    private Long id;//记录Id

    private Long unionId;//联盟Id

    private Long followUnionId;//关注的联盟Id

    private String followUnionName;//关注的联盟名称

    /**
     * A primitive long with no comment of its own; it reads 0 until set, while the Long fields
     * read null.
     */
    private long rowVersion;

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

    public long getRowVersion() {
        return rowVersion;
    }

    public void setRowVersion(long rowVersion) {
        this.rowVersion = rowVersion;
    }
}
