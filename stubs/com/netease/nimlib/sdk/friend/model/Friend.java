/* Stand-in for the NetEase IM SDK (pre-V2 API): a friend of the signed-in account. */
package com.netease.nimlib.sdk.friend.model;

public class Friend {
    private String account;
    private String alias;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
