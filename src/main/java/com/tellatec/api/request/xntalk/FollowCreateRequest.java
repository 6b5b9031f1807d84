/*
 * Carries a union id, a second union id to follow and that union's name, for a call answered by
 * FollowCreateResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.FollowCreateResponse;

/**
 * Request of the API method FollowCreate.
 */
public class FollowCreateRequest extends XiniuRequest<FollowCreateResponse> {
    private Long unionId;
    private Long followUnionId;
    /**
     * Sent along with the id; nothing here checks the name against followUnionId.
     */
    private String followUnionName;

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
