/*
 * Gathers the data for a new union: account, mobile phone, nickname and login password, all as
 * plain strings.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.UnionCreateResponse;

/**
 * Request of the API method UnionCreate.
 */
public class UnionCreateRequest extends XiniuRequest<UnionCreateResponse> {
    private String account;
    /**
     * No setter validates format or emptiness, so a null or blank account, phone or password
     * passes through as set.
     */
    private String mobilePhone;
    private String nickName;
    /**
     * Stored exactly as given; this class does not transform the value.
     */
    private String loginPassword;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }
}
