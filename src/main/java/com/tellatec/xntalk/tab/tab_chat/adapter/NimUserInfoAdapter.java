package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.xntalk.support.widget.RowViews;
import com.tellatec.xntalk.tab.tab_chat.activity.search.SearchForChatActivity;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.utils.Utility;

import java.util.List;

/**
 * Friends found by the chat search, the keyword highlighted.
 */
public class NimUserInfoAdapter extends BaseAdapter {
    private final Context context;
    private final List<NimUserInfo> list;

    public NimUserInfoAdapter(Context context, List<NimUserInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowViews row = new RowViews(context, parent);
        NimUserInfo info = list.get(position);
        String name = NimUserInfoCache.getInstance().getUserDisplayName(info.getAccount());
        row.title.setText(Utility.highlight(name, SearchForChatActivity.key));
        row.avatar(context, info.getAvatar(), name, info.getAccount());
        return row.view;
    }
}
