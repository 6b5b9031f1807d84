/*
 * Holds an identity's id, its union id and the time it expires.
 */
package com.tellatec.api.domain.xntalk;

import java.util.Date;

/**
 * Identity as the API sends it.
 */
public class Identity {
    private Long id;
    private Long unionId;
    /**
     * Stored as given; nothing here compares it with the current time.
     */
    private Date expireTime;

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

    public Date getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Date expireTime) {
        this.expireTime = expireTime;
    }
}
