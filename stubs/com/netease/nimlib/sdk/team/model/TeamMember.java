/* Stand-in for the NetEase IM SDK (pre-V2 API): a member of a team. */
package com.netease.nimlib.sdk.team.model;

public class TeamMember {
    private String tid;
    private String account;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
