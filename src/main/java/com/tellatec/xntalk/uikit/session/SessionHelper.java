/*
 * Opens MessageActivity for a person or a team. It passes the session id, session type and title
 * as extras that MessageActivity.onCreate reads back, and it also picks a user's shown name.
 */
package com.tellatec.xntalk.uikit.session;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.tellatec.api.domain.xntalk.User;
import com.tellatec.xntalk.uikit.session.activity.MessageActivity;

/**
 * Opens the chat screens.
 */
public class SessionHelper {

    public static void startP2PSession(Context context, String account, String title) {
        start(context, account, SessionTypeEnum.P2P, title);
    }

    public static void startTeamSession(Context context, String teamId, String title) {
        start(context, teamId, SessionTypeEnum.Team, title);
    }

    /** The user's name, else the nickname. */
    public static String getName(User user) {
        // An empty or null name falls back to the nickname, which may itself be empty.
        return TextUtils.isEmpty(user.getName()) ? user.getNickName() : user.getName();
    }

    private static void start(Context context, String sessionId, SessionTypeEnum type, String title) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra(MessageActivity.EXTRA_ACCOUNT, sessionId);
        // The type travels as its enum name because MessageActivity rebuilds it with
        // SessionTypeEnum.valueOf.
        intent.putExtra(MessageActivity.EXTRA_TYPE, type.name());
        intent.putExtra(MessageActivity.EXTRA_TITLE, title);
        // NEW_TASK lets callers pass an application or service context, not only an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
