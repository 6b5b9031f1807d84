/* Stand-in for the NetEase IM SDK (pre-V2 API): user info. */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserService {

    public NimUserInfo getUserInfo(String account) {
        return NimServer.users.get(account);
    }

    public List<NimUserInfo> getUserInfoList(List<String> accounts) {
        List<NimUserInfo> list = new ArrayList<NimUserInfo>();
        for (String account : accounts) {
            NimUserInfo info = NimServer.users.get(account);
            if (info != null) {
                list.add(info);
            }
        }
        return list;
    }

    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        NimUserInfo me = NimServer.users.get(NimServer.current);
        if (me == null) {
            return NimServer.failed(404);
        }
        // Only Name and AVATAR are applied here and any other key in the map is ignored, unlike
        // the SDK, whose updateUserInfo updates every field given.
        if (fields.containsKey(UserInfoFieldEnum.Name)) {
            me.setName(String.valueOf(fields.get(UserInfoFieldEnum.Name)));
        }
        if (fields.containsKey(UserInfoFieldEnum.AVATAR)) {
            me.setAvatar(String.valueOf(fields.get(UserInfoFieldEnum.AVATAR)));
        }
        return NimServer.done(null);
    }
}
