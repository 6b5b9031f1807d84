/*
 * Stand-in for the NetEase IM service: the service side of the SDK stand-in, one store in the
 * app's process for the accounts of this device. Users, friends, teams, sessions, recent contacts
 * and system messages live here; the signed-in account's observers hear the changes on the main
 * thread. registerUser, sendCustomMessage and sendCustomNotification are what the service's
 * servers do (the API stand-in registers its accounts; tests and the README example deliver
 * notifications).
 */
package com.netease.nimlib.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * All state here lives in static fields of the app's process and is lost when the process ends,
 * whereas the real service keeps accounts, friends, teams and messages on its servers.
 */
public final class NimServer {
    public static Context context;
    public static String current;
    public static MsgAttachmentParser attachmentParser;
    public static final Map<String, NimUserInfo> users = new LinkedHashMap<String, NimUserInfo>();
    public static final Map<String, Map<String, Friend>> friends = new LinkedHashMap<String, Map<String, Friend>>();
    public static final Map<String, List<SystemMessage>> inbox = new LinkedHashMap<String, List<SystemMessage>>();
    public static final Map<String, Team> teams = new LinkedHashMap<String, Team>();
    public static final Map<String, List<String>> teamMembers = new LinkedHashMap<String, List<String>>();
    public static final Map<String, List<IMMessage>> sessions = new LinkedHashMap<String, List<IMMessage>>();
    public static final Map<String, Map<String, RecentContact>> recents = new LinkedHashMap<String, Map<String, RecentContact>>();
    public static final Map<String, String> chatting = new LinkedHashMap<String, String>();
    public static final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<Observer<List<RecentContact>>>();
    public static final List<Observer<RecentContact>> deleteObservers = new CopyOnWriteArrayList<Observer<RecentContact>>();
    public static final List<Observer<SystemMessage>> systemObservers = new CopyOnWriteArrayList<Observer<SystemMessage>>();
    public static final List<Observer<CustomNotification>> customObservers = new CopyOnWriteArrayList<Observer<CustomNotification>>();
    public static final List<Observer<List<IMMessage>>> messageObservers = new CopyOnWriteArrayList<Observer<List<IMMessage>>>();
    private static long nextId = 1000;

    private NimServer() {
    }

    /** Forgets everything: a fresh service with no accounts. */
    public static synchronized void reset() {
        current = null;
        for (Map<?, ?> map : new Map<?, ?>[]{users, friends, inbox, teams, teamMembers, sessions, recents, chatting}) {
            map.clear();
        }
        recentObservers.clear();
        deleteObservers.clear();
        systemObservers.clear();
        customObservers.clear();
        messageObservers.clear();
    }

    /** Creates or renames the account of the IM service. */
    public static synchronized void registerUser(String account, String name) {
        NimUserInfo info = users.get(account);
        if (info == null) {
            info = new NimUserInfo();
            info.setAccount(account);
            users.put(account, info);
        }
        info.setName(name);
    }

    /** Delivers a custom notification to an account, as the service's servers do. */
    public static void sendCustomNotification(String toAccount, String content) {
        CustomNotification n = new CustomNotification();
        n.setSessionId(toAccount);
        n.setSessionType(SessionTypeEnum.P2P);
        n.setContent(content);
        n.setTime(System.currentTimeMillis());
        if (toAccount.equals(current)) {
            fire(customObservers, n);
            if (context != null) {
                context.sendBroadcast(new Intent(context.getPackageName() + ".ACTION.RECEIVE_CUSTOM_NOTIFICATION")
                        .setPackage(context.getPackageName())
                        .putExtra("com.netease.nim.EXTRA.BROADCAST_MSG", n));
            }
        }
    }

    /** Creates a team with the creator and the members. */
    public static synchronized Team createTeam(String id, String name, String icon, String creator, List<String> members) {
        Team team = new Team();
        team.setId(id);
        team.setName(name);
        team.setIcon(icon);
        team.setCreator(creator);
        team.setType(TeamTypeEnum.Normal);
        List<String> all = new ArrayList<String>();
        all.add(creator);
        for (String m : members) {
            if (!all.contains(m)) {
                all.add(m);
            }
        }
        team.setMemberCount(all.size());
        teams.put(id, team);
        teamMembers.put(id, all);
        return team;
    }

    /** Delivers a text message from one account to another, as the service does for a server's send. */
    public static void sendTextMessage(String from, String to, String text) {
        IMMessage m = newMessage(to, SessionTypeEnum.P2P);
        m.setFromAccount(from);
        m.setMsgType(MsgTypeEnum.text);
        m.setContent(text);
        deliver(m);
    }

    /** Delivers a custom message (attachment JSON, parsed by the registered parser) from one account to another. */
    public static synchronized void sendCustomMessage(String from, String to, String attachJson) {
        IMMessage m = newMessage(to, SessionTypeEnum.P2P);
        m.setFromAccount(from);
        m.setMsgType(MsgTypeEnum.custom);
        m.setContent("");
        MsgAttachment a = attachmentParser == null ? null : attachmentParser.parse(attachJson);
        m.setAttachment(a);
        deliver(m);
    }

    public static synchronized long newId() {
        return ++nextId;
    }

    public static IMMessage newMessage(String sessionId, SessionTypeEnum type) {
        IMMessage m = new IMMessage();
        m.setUuid(UUID.randomUUID().toString());
        m.setSessionId(sessionId);
        m.setSessionType(type);
        m.setTime(System.currentTimeMillis());
        return m;
    }

    public static String sessionKey(String a, String b, SessionTypeEnum type) {
        if (type == SessionTypeEnum.Team) {
            return "team:" + b;
        }
        return a.compareTo(b) < 0 ? "p2p:" + a + ":" + b : "p2p:" + b + ":" + a;
    }

    public static String userName(String account) {
        NimUserInfo u = users.get(account);
        return u == null || u.getName() == null ? account : u.getName();
    }

    /** Stores a message of its sender's session and updates every party's recent contact. */
    public static synchronized void deliver(IMMessage m) {
        String from = m.getFromAccount();
        m.setFromNick(userName(from));
        String to = m.getSessionId();
        String key = sessionKey(from, to, m.getSessionType());
        List<IMMessage> list = sessions.get(key);
        if (list == null) {
            list = new ArrayList<IMMessage>();
            sessions.put(key, list);
        }
        list.add(m);
        List<String> parties = new ArrayList<String>();
        if (m.getSessionType() == SessionTypeEnum.Team) {
            List<String> members = teamMembers.get(to);
            if (members != null) {
                parties.addAll(members);
            }
        } else {
            parties.add(from);
            if (!to.equals(from)) {
                parties.add(to);
            }
        }
        for (String party : parties) {
            String contactId = m.getSessionType() == SessionTypeEnum.Team || !party.equals(to) ? to : from;
            RecentContact r = recent(party, contactId, m.getSessionType(), true);
            r.setRecentMessageId(m.getUuid());
            r.setFromAccount(from);
            r.setFromNick(m.getFromNick());
            r.setMsgType(m.getMsgType());
            r.setContent(m.getContent());
            r.setAttachment(m.getAttachment());
            r.setTime(m.getTime());
            if (!party.equals(from) && !contactId.equals(chatting.get(party))) {
                r.setUnreadCount(r.getUnreadCount() + 1);
            }
            if (party.equals(current)) {
                List<RecentContact> changed = new ArrayList<RecentContact>();
                changed.add(r);
                fire(recentObservers, changed);
                if (!party.equals(from)) {
                    List<IMMessage> received = new ArrayList<IMMessage>();
                    received.add(m);
                    fire(messageObservers, received);
                }
            }
        }
    }

    public static RecentContact recent(String account, String contactId, SessionTypeEnum type, boolean create) {
        Map<String, RecentContact> map = recents.get(account);
        if (map == null) {
            map = new LinkedHashMap<String, RecentContact>();
            recents.put(account, map);
        }
        RecentContact r = map.get(type + ":" + contactId);
        if (r == null && create) {
            r = new RecentContact();
            r.setContactId(contactId);
            r.setSessionType(type);
            map.put(type + ":" + contactId, r);
        }
        return r;
    }

    public static Map<String, Friend> friendsOf(String account) {
        Map<String, Friend> map = friends.get(account);
        if (map == null) {
            map = new LinkedHashMap<String, Friend>();
            friends.put(account, map);
        }
        return map;
    }

    public static synchronized void befriend(String a, String b) {
        Friend fa = new Friend();
        fa.setAccount(b);
        friendsOf(a).put(b, fa);
        Friend fb = new Friend();
        fb.setAccount(a);
        friendsOf(b).put(a, fb);
    }

    /** Puts an AddFriend system message in the inbox of to. */
    public static synchronized void notifyFriend(String from, String to, AddFriendNotify.Event event, String msg) {
        SystemMessage s = new SystemMessage();
        s.setMessageId(newId());
        s.setType(SystemMessageType.AddFriend);
        s.setFromAccount(from);
        s.setTargetId(to);
        s.setContent(msg);
        s.setTime(System.currentTimeMillis());
        s.setAttachObject(new AddFriendNotify(from, event, msg));
        s.setStatus(SystemMessageStatus.init);
        s.setUnread(true);
        List<SystemMessage> list = inbox.get(to);
        if (list == null) {
            list = new ArrayList<SystemMessage>();
            inbox.put(to, list);
        }
        list.add(0, s);
        if (to.equals(current)) {
            fire(systemObservers, s);
        }
    }

    public static synchronized void addFriend(String from, String to, VerifyType type, String msg) {
        if (type == VerifyType.DIRECT_ADD) {
            befriend(from, to);
            notifyFriend(from, to, AddFriendNotify.Event.RECV_ADD_FRIEND_DIRECT, msg);
        } else {
            notifyFriend(from, to, AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST, msg);
        }
    }

    public static <T> void fire(List<Observer<T>> observers, final T event) {
        for (final Observer<T> o : observers) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    o.onEvent(event);
                }
            });
        }
    }

    public static <T> void register(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    public static <T> InvocationFuture<T> done(T result) {
        return InvocationFuture.success(result);
    }

    public static <T> InvocationFuture<T> failed(int code) {
        return InvocationFuture.failure(code);
    }
}
