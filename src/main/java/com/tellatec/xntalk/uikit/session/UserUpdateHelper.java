/*
 * Sends a one-field profile update for the signed-in account through the IM SDK's UserService. It
 * then tells UserInfoHelper's observers that this account changed and hands the result on to the
 * caller.
 */
package com.tellatec.xntalk.uikit.session;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.tellatec.xntalk.app.XNTalkCache;
import com.tellatec.xntalk.uikit.userinfo.UserInfoHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Updates a field of the signed-in user's IM profile.
 */
public class UserUpdateHelper {

    public static void update(UserInfoFieldEnum field, Object value, final RequestCallbackWrapper<Void> callback) {
        // Each call sends one field, so several fields mean several separate requests.
        Map<UserInfoFieldEnum, Object> fields = new HashMap<UserInfoFieldEnum, Object>();
        fields.put(field, value);
        NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                // Observers hear only about successful updates, and they are notified before the
                // caller's callback runs.
                if (code == ResponseCode.RES_SUCCESS) {
                    UserInfoHelper.observable().notifyObservers(Collections.singletonList(XNTalkCache.getAccount()));
                }
                // The callback is optional. When given, it receives every result, success or
                // failure, with the SDK's code, result and exception passed on as they came.
                if (callback != null) {
                    callback.onResult(code, result, exception);
                }
            }
        });
    }
}
