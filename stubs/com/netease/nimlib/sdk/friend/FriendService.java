/* Stand-in for the NetEase IM SDK (pre-V2 API): friends of the signed-in account. */
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FriendService {

    public InvocationFuture<Void> addFriend(AddFriendData data) {
        if (!NimServer.users.containsKey(data.getAccount())) {
            return NimServer.failed(404);
        }
        // The change is already made when this returns, unlike the real SDK, which completes it
        // asynchronously over the network; only the callback is posted to the main thread.
        NimServer.addFriend(NimServer.current, data.getAccount(), data.getVerifyType(), data.getMsg());
        return NimServer.done(null);
    }

    /** Answers the friend request of account: both become friends, or the sender is told no. */
    public InvocationFuture<Void> ackAddFriendRequest(String account, boolean agree) {
        String me = NimServer.current;
        List<SystemMessage> inbox = NimServer.inbox.get(me);
        if (inbox != null) {
            for (SystemMessage m : inbox) {
                if (account.equals(m.getFromAccount()) && m.getStatus() == SystemMessageStatus.init) {
                    m.setStatus(agree ? SystemMessageStatus.passed : SystemMessageStatus.declined);
                }
            }
        }
        if (agree) {
            NimServer.befriend(me, account);
        }
        NimServer.notifyFriend(me, account, agree ? AddFriendNotify.Event.RECV_AGREE_ADD_FRIEND
                : AddFriendNotify.Event.RECV_REJECT_ADD_FRIEND, "");
        return NimServer.done(null);
    }

    public InvocationFuture<Void> deleteFriend(String account) {
        NimServer.friendsOf(NimServer.current).remove(account);
        NimServer.friendsOf(account).remove(NimServer.current);
        return NimServer.done(null);
    }

    public boolean isMyFriend(String account) {
        return NimServer.friendsOf(NimServer.current).containsKey(account);
    }

    public List<String> getFriendAccounts() {
        return new ArrayList<String>(NimServer.friendsOf(NimServer.current).keySet());
    }

    public Friend getFriendByAccount(String account) {
        return NimServer.friendsOf(NimServer.current).get(account);
    }

    /**
     * Only ALIAS is applied here; the real SDK's friend fields also include an extension field,
     * which this stub cannot update.
     */
    public InvocationFuture<Void> updateFriendFields(String account, Map<FriendFieldEnum, Object> fields) {
        Friend friend = getFriendByAccount(account);
        if (friend == null) {
            return NimServer.failed(404);
        }
        if (fields.containsKey(FriendFieldEnum.ALIAS)) {
            friend.setAlias(String.valueOf(fields.get(FriendFieldEnum.ALIAS)));
        }
        return NimServer.done(null);
    }
}
