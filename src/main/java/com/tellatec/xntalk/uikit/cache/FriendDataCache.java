/*
 * Looks up a friend by account straight from the IM FriendService on every call; despite the class
 * name, nothing is cached and the single instance holds no state.
 */
package com.tellatec.xntalk.uikit.cache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;

/**
 * Friends of the signed-in account, read through FriendService.
 */
public class FriendDataCache {
    private static final FriendDataCache INSTANCE = new FriendDataCache();

    public static FriendDataCache getInstance() {
        return INSTANCE;
    }

    public Friend getFriendByAccount(String account) {
        return NIMClient.getService(FriendService.class).getFriendByAccount(account);
    }
}
