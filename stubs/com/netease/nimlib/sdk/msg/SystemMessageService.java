/* Stand-in for the NetEase IM SDK (pre-V2 API): system messages of the signed-in account. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SystemMessageService {

    private List<SystemMessage> inbox() {
        List<SystemMessage> list = NimServer.inbox.get(NimServer.current);
        if (list == null) {
            list = new ArrayList<SystemMessage>();
            NimServer.inbox.put(NimServer.current, list);
        }
        return list;
    }

    public List<SystemMessage> querySystemMessagesBlock(int offset, int limit) {
        List<SystemMessage> all = inbox();
        return new ArrayList<SystemMessage>(all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())));
    }

    public int querySystemMessageUnreadCountByType(List<SystemMessageType> types) {
        int count = 0;
        for (SystemMessage m : inbox()) {
            if (m.isUnread() && types.contains(m.getType())) {
                count++;
            }
        }
        return count;
    }

    public void resetSystemMessageUnreadCount() {
        for (SystemMessage m : inbox()) {
            m.setUnread(false);
        }
    }

    public void resetSystemMessageUnreadCountByType(List<SystemMessageType> types) {
        for (SystemMessage m : inbox()) {
            if (types.contains(m.getType())) {
                m.setUnread(false);
            }
        }
    }

    public void clearSystemMessagesByType(List<SystemMessageType> types) {
        for (Iterator<SystemMessage> it = inbox().iterator(); it.hasNext(); ) {
            if (types.contains(it.next().getType())) {
                it.remove();
            }
        }
    }
}
