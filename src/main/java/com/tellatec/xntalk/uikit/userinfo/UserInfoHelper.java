package com.tellatec.xntalk.uikit.userinfo;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;

/**
 * Display names of sessions and the user info observers.
 */
public class UserInfoHelper {
    private static final UserInfoObservable OBSERVABLE = new UserInfoObservable();

    public static void registerObserver(UserInfoObservable.UserInfoObserver observer) {
        OBSERVABLE.registerObserver(observer);
    }

    public static void unregisterObserver(UserInfoObservable.UserInfoObserver observer) {
        OBSERVABLE.unregisterObserver(observer);
    }

    public static UserInfoObservable observable() {
        return OBSERVABLE;
    }

    /** The name shown for a session: the person's display name, or the team's name. */
    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        if (sessionType == SessionTypeEnum.Team) {
            Team team = TeamDataCache.getInstance().getTeamById(id);
            return team == null ? id : team.getName();
        }
        return NimUserInfoCache.getInstance().getUserDisplayName(id);
    }
}
