package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.netease.nimlib.sdk.team.model.Team;
import com.tellatec.xntalk.support.widget.RowViews;
import com.tellatec.xntalk.tab.tab_chat.activity.search.SearchForChatActivity;
import com.tellatec.xntalk.utils.Utility;

import java.util.List;

/**
 * Teams found by the chat search.
 */
public class TeamAdapter extends BaseAdapter {
    private final Context context;
    private final List<Team> list;

    public TeamAdapter(Context context, List<Team> list) {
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
        Team team = list.get(position);
        row.title.setText(Utility.highlight(team.getName(), SearchForChatActivity.key));
        row.avatar(context, team.getIcon(), team.getName(), team.getId());
        return row.view;
    }
}
