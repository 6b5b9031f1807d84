/*
 * Holds one comment: its id, the id of what it belongs to, the author's name, the time it was
 * posted and its text. Fields start null and are set through the setters without checks.
 */
package com.tellatec.api.domain.xntalk;

import java.util.Date;

/**
 * CommentInfo as the API sends it.
 */
public class CommentInfo {
    private Long id;
    private Long businessId;
    private String userName;
    private Date postTime;
    private String content;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Date getPostTime() {
        return postTime;
    }

    /**
     * The Date is stored as given, not copied, so later changes to that object show here.
     */
    public void setPostTime(Date postTime) {
        this.postTime = postTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
