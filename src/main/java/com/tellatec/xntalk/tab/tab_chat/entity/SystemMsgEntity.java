package com.tellatec.xntalk.tab.tab_chat.entity;

import com.netease.nimlib.sdk.msg.model.SystemMessage;

/**
 * The friend-request row of the conversation list: the newest request and the unread count.
 */
public class SystemMsgEntity {
    private SystemMessage systemMessage;
    private int tag;
    private int unresad;

    public SystemMessage getSystemMessage() {
        return systemMessage;
    }

    public void setSystemMessage(SystemMessage systemMessage) {
        this.systemMessage = systemMessage;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getUnresad() {
        return unresad;
    }

    public void setUnresad(int unresad) {
        this.unresad = unresad;
    }
}
