/*
 * Plain data holder for one group member entry: the group id, an administrator flag, the member's
 * union id, union name and nickname, and a rowVersion. Accessors only store and return values.
 */
package com.tellatec.api.domain.xntalk;

public class GroupMemberImport {
    private Long groupId;

    /**
     * A boxed Boolean, so it has three states: true, false and null when unset. Unboxing a null
     * result of getIsAdministrator() into a boolean throws NullPointerException.
     */
    private Boolean isAdministrator;

    private Long unionId;

    private String unionName;

    private String nickName;

    /**
     * Primitive long, reading 0 until set, unlike the nullable fields above it.
     */
    private long rowVersion;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    /**
     * Named getIsAdministrator rather than isAdministrator, so bean tools see a property called
     * isAdministrator.
     */
    public Boolean getIsAdministrator() {
        return isAdministrator;
    }

    public void setIsAdministrator(Boolean isAdministrator) {
        this.isAdministrator = isAdministrator;
    }

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }

    public String getUnionName() {
        return unionName;
    }

    public void setUnionName(String unionName) {
        this.unionName = unionName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getRowVersion() {
        return rowVersion;
    }

    public void setRowVersion(long rowVersion) {
        this.rowVersion = rowVersion;
    }
}
