/* Stand-in for the NetEase IM SDK (pre-V2 API): makes messages. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.NimServer;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** A message that only marks a session and a time (an anchor for queries). */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum type, long time) {
        IMMessage m = NimServer.newMessage(sessionId, type);
        m.setTime(time);
        return m;
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        IMMessage m = NimServer.newMessage(sessionId, type);
        m.setMsgType(MsgTypeEnum.text);
        m.setContent(text);
        return m;
    }
}
