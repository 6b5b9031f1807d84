/*
 * Carries one new nickname string. It stays null until setNickName is called and is not checked
 * for length or blankness.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.UnionUpdateNickNameResponse;

/**
 * Request of the API method UnionUpdateNickName.
 */
public class UnionUpdateNickNameRequest extends XiniuRequest<UnionUpdateNickNameResponse> {
    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
