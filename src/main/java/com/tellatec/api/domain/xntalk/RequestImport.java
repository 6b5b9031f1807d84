/*
 * Plain data holder for a request record: when it was made and its type, the inviting, sending and
 * receiving unions, an optional group id, and reply details with their own time. Each getter
 * returns the field as stored and each setter overwrites it. No field depends on another here, so
 * nothing ties a reply to its request or forces a reply time after the request time.
 */
package com.tellatec.api.domain.xntalk;

import java.util.Date;

public class RequestImport {

    /**
     * java.util.Date is mutable, and the setter and getter pass the same reference, so changing a
     * Date after setTime, or after getTime, changes this record's value too.
     */
    private Date time;

    /**
     * A free-form String; this class does not limit which type values are accepted.
     */
    private String type;

    private Long inviteUnionId;

    private Long fromUnionId;

    private String fromUnionName;

    private Long toUnionId;

    private String toUnionName;

    /**
     * A Long, so it is null when no group is set.
     */
    private Long groupId;

    private Long replyUnionId;

    private String replyUnionName;

    /**
     * Also a free-form String with no allowed values enforced here.
     */
    private String replyType;

    /**
     * Shares the mutability of time: the same Date reference goes in and out.
     */
    private Date replyTime;

    /**
     * Primitive, so it reads 0 until set, while every other field reads null.
     */
    private long rowVersion;

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getInviteUnionId() {
        return inviteUnionId;
    }

    public void setInviteUnionId(Long inviteUnionId) {
        this.inviteUnionId = inviteUnionId;
    }

    public Long getFromUnionId() {
        return fromUnionId;
    }

    public void setFromUnionId(Long fromUnionId) {
        this.fromUnionId = fromUnionId;
    }

    public String getFromUnionName() {
        return fromUnionName;
    }

    public void setFromUnionName(String fromUnionName) {
        this.fromUnionName = fromUnionName;
    }

    public Long getToUnionId() {
        return toUnionId;
    }

    public void setToUnionId(Long toUnionId) {
        this.toUnionId = toUnionId;
    }

    public String getToUnionName() {
        return toUnionName;
    }

    public void setToUnionName(String toUnionName) {
        this.toUnionName = toUnionName;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getReplyUnionId() {
        return replyUnionId;
    }

    public void setReplyUnionId(Long replyUnionId) {
        this.replyUnionId = replyUnionId;
    }

    public String getReplyUnionName() {
        return replyUnionName;
    }

    public void setReplyUnionName(String replyUnionName) {
        this.replyUnionName = replyUnionName;
    }

    public String getReplyType() {
        return replyType;
    }

    public void setReplyType(String replyType) {
        this.replyType = replyType;
    }

    public Date getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(Date replyTime) {
        this.replyTime = replyTime;
    }

    public long getRowVersion() {
        return rowVersion;
    }

    public void setRowVersion(long rowVersion) {
        this.rowVersion = rowVersion;
    }
}
