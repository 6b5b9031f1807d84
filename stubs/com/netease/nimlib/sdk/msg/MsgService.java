/* Stand-in for the NetEase IM SDK (pre-V2 API): messages, sessions and recent contacts of the signed-in account. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class MsgService {
    public static final String MSG_CHATTING_ACCOUNT_ALL = "all";
    public static final String MSG_CHATTING_ACCOUNT_NONE = "";

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        NimServer.attachmentParser = parser;
    }

    /**
     * The resend flag is ignored here, whereas the real SDK uses it to mark a re-send of an
     * earlier message.
     */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        message.setFromAccount(NimServer.current);
        NimServer.deliver(message);
        return NimServer.done(null);
    }

    /** The session being read: its unread count is cleared and stays 0 while it is open. */
    public void setChattingAccount(String account, SessionTypeEnum type) {
        NimServer.chatting.put(NimServer.current, account);
        RecentContact r = NimServer.recent(NimServer.current, account, type, false);
        if (r != null) {
            r.setUnreadCount(0);
        }
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        Map<String, RecentContact> map = NimServer.recents.get(NimServer.current);
        List<RecentContact> list = map == null ? new ArrayList<RecentContact>() : new ArrayList<RecentContact>(map.values());
        Collections.sort(list, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return NimServer.done(list);
    }

    public int getTotalUnreadCount() {
        Map<String, RecentContact> map = NimServer.recents.get(NimServer.current);
        int total = 0;
        if (map != null) {
            for (RecentContact r : map.values()) {
                total += r.getUnreadCount();
            }
        }
        return total;
    }

    public void deleteRecentContact(RecentContact recent) {
        Map<String, RecentContact> map = NimServer.recents.get(NimServer.current);
        if (map != null && map.remove(recent.getSessionType() + ":" + recent.getContactId()) != null) {
            NimServer.fire(NimServer.deleteObservers, recent);
        }
    }

    /** Messages of the anchor's session whose text holds the keyword, from the given accounts (all when empty). */
    public InvocationFuture<List<IMMessage>> searchMessageHistory(String keyword, List<String> fromAccounts, IMMessage anchor, int limit) {
        List<IMMessage> found = new ArrayList<IMMessage>();
        for (IMMessage m : session(anchor)) {
            if (m.getContent() != null && m.getContent().contains(keyword)
                    && (fromAccounts == null || fromAccounts.isEmpty() || fromAccounts.contains(m.getFromAccount()))) {
                found.add(m);
            }
        }
        return NimServer.done(found.size() > limit ? found.subList(0, limit) : found);
    }

    /** The messages before the anchor's time (0 = now), newest first. */
    public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
        long before = anchor.getTime() == 0 ? Long.MAX_VALUE : anchor.getTime();
        List<IMMessage> list = new ArrayList<IMMessage>();
        List<IMMessage> all = session(anchor);
        for (int i = all.size() - 1; i >= 0 && list.size() < limit; i--) {
            if (all.get(i).getTime() <= before) {
                list.add(all.get(i));
            }
        }
        return NimServer.done(list);
    }

    private List<IMMessage> session(IMMessage anchor) {
        List<IMMessage> list = NimServer.sessions.get(NimServer.sessionKey(NimServer.current, anchor.getSessionId(), anchor.getSessionType()));
        return list == null ? new ArrayList<IMMessage>() : new ArrayList<IMMessage>(list);
    }
}
