package com.tellatec.xntalk.tab.tab_contact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tellatec.api.domain.xntalk.Group;
import com.tellatec.xntalk.support.widget.RowViews;
import com.tellatec.xntalk.tab.tab_contact.activity.search.SearchActivity;
import com.tellatec.xntalk.utils.Utility;

import java.util.List;

/**
 * Groups (teams) with their name and avatar; a search keyword is highlighted.
 */
public class GroupAdapter extends BaseAdapter {
    private final Context context;
    private final List<Group> list;

    public GroupAdapter(Context context, List<Group> list) {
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
        Group group = list.get(position);
        row.title.setText(Utility.highlight(group.getName(), SearchActivity.key));
        row.avatar(context, group.getAvatar(), group.getName(), group.getConversationId());
        return row.view;
    }
}
