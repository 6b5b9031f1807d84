/*
 * Holds one group: its name, a conversation id and an avatar as text, and the union id of its
 * owner. It has no numeric id of its own, and the conversation id is its only identifier. Fields
 * start null.
 */
package com.tellatec.api.domain.xntalk;

/**
 * Group as the API sends it.
 */
public class Group {
    private String name;
    private String conversationId;
    private String avatar;
    private Long ownerUnionId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Long getOwnerUnionId() {
        return ownerUnionId;
    }

    public void setOwnerUnionId(Long ownerUnionId) {
        this.ownerUnionId = ownerUnionId;
    }
}
