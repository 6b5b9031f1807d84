/*
 * Gathers the settings for a new group: a type and a name, an owner given by union id and name, an
 * icon given both as a URL and as a numeric id, and the member union ids. Each field is a plain
 * property that no setter checks, and each starts as null until its setter is called.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.GroupCreateResponse;
import java.util.List;

/**
 * Request of the API method GroupCreate.
 */
public class GroupCreateRequest extends XiniuRequest<GroupCreateResponse> {
    private String type;
    private Long ownerUnionId;
    private String ownerUnionName;
    private String name;
    private String iconUrl;
    /**
     * Numeric icon id held beside iconUrl; nothing here links the two or requires either one.
     */
    private Long icon;
    /**
     * Member union ids are strings here, while ownerUnionId is a Long, so callers must convert
     * between the two forms.
     */
    private List<String> groupMemberUnionIds;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getOwnerUnionId() {
        return ownerUnionId;
    }

    public void setOwnerUnionId(Long ownerUnionId) {
        this.ownerUnionId = ownerUnionId;
    }

    public String getOwnerUnionName() {
        return ownerUnionName;
    }

    public void setOwnerUnionName(String ownerUnionName) {
        this.ownerUnionName = ownerUnionName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Long getIcon() {
        return icon;
    }

    public void setIcon(Long icon) {
        this.icon = icon;
    }

    public List<String> getGroupMemberUnionIds() {
        return groupMemberUnionIds;
    }

    public void setGroupMemberUnionIds(List<String> groupMemberUnionIds) {
        this.groupMemberUnionIds = groupMemberUnionIds;
    }
}
