/*
 * Looks up a union by its account string rather than by the numeric id that UnionGetRequest uses.
 * The account is null until it is set.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.UnionGetByAccountResponse;

/**
 * Request of the API method UnionGetByAccount.
 */
public class UnionGetByAccountRequest extends XiniuRequest<UnionGetByAccountResponse> {
    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
