/* Stand-in for the NetEase IM SDK (pre-V2 API): a team (group). */
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

/**
 * The SDK declares Team as an interface that the SDK fills in, whereas this class has a public
 * setter for every field.
 */
public class Team implements Serializable {
    private String id;
    private String name;
    private String icon;
    private String creator;
    private String announcement;
    private String introduce;
    private TeamTypeEnum type;
    private int memberCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public TeamTypeEnum getType() {
        return type;
    }

    public void setType(TeamTypeEnum type) {
        this.type = type;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }
}
