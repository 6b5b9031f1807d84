/*
 * Shows each user found by the chat search as a row. The title is the cached display name, with
 * the keyword in SearchForChatActivity.key highlighted, and the avatar is keyed by the account.
 */
package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.xntalk.support.widget.RowAdapter;
import com.tellatec.xntalk.support.widget.RowViews;
import com.tellatec.xntalk.tab.tab_chat.activity.search.SearchForChatActivity;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.utils.Utility;

import java.util.List;

/**
 * Friends found by the chat search, the keyword highlighted.
 */
public class NimUserInfoAdapter extends RowAdapter<NimUserInfo> {

    public NimUserInfoAdapter(Context context, List<NimUserInfo> list) {
        super(context, list);
    }

    @Override
    protected void bind(RowViews row, NimUserInfo item, int position) {
        // The name is looked up in the cache by account rather than taken from the item, and the
        // same text feeds both the title and the avatar loader.
        String name = NimUserInfoCache.getInstance().getUserDisplayName(item.getAccount());
        row.title.setText(Utility.highlight(name, SearchForChatActivity.key));
        row.avatar(context, item.getAvatar(), name, item.getAccount());
    }
}
