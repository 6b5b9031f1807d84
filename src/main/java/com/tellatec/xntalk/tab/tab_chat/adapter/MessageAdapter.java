/*
 * Builds the conversation list as one mixed list. The caller's system entries keep their order at
 * the top, and recent contacts follow, sorted by last message time with the newest first. bind
 * tells the two kinds apart by type. A SystemMsgEntity gets a fixed friend-request title. A recent
 * contact gets its title name, last message, time, unread count, and a team icon or user avatar
 * from the local caches.
 */
package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.xntalk.support.widget.RowAdapter;
import com.tellatec.xntalk.support.widget.RowViews;
import com.tellatec.xntalk.tab.tab_chat.entity.SystemMsgEntity;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;
import com.tellatec.xntalk.uikit.common.util.sys.TimeUtil;
import com.tellatec.xntalk.uikit.userinfo.UserInfoHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The conversation list: the friend-request row first, then the recent contacts, newest first.
 */
public class MessageAdapter extends RowAdapter<Object> {

    public MessageAdapter(Context context, ArrayList<Object> systemMsgs, ArrayList<Object> recents) {
        // Starts from an empty list of the adapter's own, which initData fills, so the caller's
        // lists are not held.
        super(context, new ArrayList<Object>());
        initData(systemMsgs, recents);
    }

    /**
     * Replaces the whole content. This method does not call notifyDataSetChanged itself.
     */
    public void initData(ArrayList<Object> systemMsgs, ArrayList<Object> recents) {
        list.clear();
        list.addAll(systemMsgs);
        // Sorts a copy so the caller's recents keep their order. Every element must be a
        // RecentContact, or the cast in compare throws ClassCastException.
        List<Object> sorted = new ArrayList<Object>(recents);
        Collections.sort(sorted, new Comparator<Object>() {
            @Override
            public int compare(Object a, Object b) {
                // Comparing b to a gives descending time. With times 200 and 100, the contact at
                // 200 comes first.
                return Long.compare(((RecentContact) b).getTime(), ((RecentContact) a).getTime());
            }
        });
        list.addAll(sorted);
    }

    @Override
    protected void bind(RowViews row, Object item, int position) {
        if (item instanceof SystemMsgEntity) {
            SystemMsgEntity entity = (SystemMsgEntity) item;
            SystemMessage message = entity.getSystemMessage();
            row.title.setText("好友请求");
            // An entity with no message shows empty content and time but still shows its unread
            // count.
            row.content.setText(message == null ? "" : message.getContent());
            row.time.setText(message == null ? "" : TimeUtil.getTimeShowString(message.getTime(), true));
            row.unread(entity.getUnresad());
            row.avatar(context, null, "好友", "friend_request");
        } else {
            RecentContact recent = (RecentContact) item;
            String name = UserInfoHelper.getUserTitleName(recent.getContactId(), recent.getSessionType());
            row.title.setText(name);
            // Custom messages show a fixed app-message label instead of their content.
            row.content.setText(recent.getMsgType() == MsgTypeEnum.custom ? "[应用消息]" : recent.getContent());
            row.time.setText(TimeUtil.getTimeShowString(recent.getTime(), true));
            row.unread(recent.getUnreadCount());
            String avatar;
            // Team sessions take the icon from the team cache, and other sessions take the avatar
            // from the user cache. A cache miss passes null to the avatar loader.
            if (recent.getSessionType() == SessionTypeEnum.Team) {
                Team team = TeamDataCache.getInstance().getTeamById(recent.getContactId());
                avatar = team == null ? null : team.getIcon();
            } else {
                NimUserInfo info = NimUserInfoCache.getInstance().getUserInfo(recent.getContactId());
                avatar = info == null ? null : info.getAvatar();
            }
            row.avatar(context, avatar, name, recent.getContactId());
        }
    }
}
