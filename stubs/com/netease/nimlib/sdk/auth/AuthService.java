/* Stand-in for the NetEase IM SDK (pre-V2 API): sign-in; token checks are the real service's business. */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.n.c.b.b;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServer;

public class AuthService {

    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        b.fetchAddress(NIMClient.lbs(), true);
        if (!NimServer.users.containsKey(info.getAccount())) {
            NimServer.registerUser(info.getAccount(), info.getAccount());
        }
        NimServer.current = info.getAccount();
        return NimServer.done(info);
    }

    public void logout() {
        NimServer.current = null;
    }
}
