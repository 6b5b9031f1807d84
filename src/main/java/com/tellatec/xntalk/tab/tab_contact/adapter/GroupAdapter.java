/*
 * Shows each group as a row titled by its name, with the contact search's keyword from
 * SearchActivity.key highlighted. The avatar is keyed by the group's conversation id.
 */
package com.tellatec.xntalk.tab.tab_contact.adapter;

import android.content.Context;

import com.tellatec.api.domain.xntalk.Group;
import com.tellatec.xntalk.support.widget.RowAdapter;
import com.tellatec.xntalk.support.widget.RowViews;
import com.tellatec.xntalk.tab.tab_contact.activity.search.SearchActivity;
import com.tellatec.xntalk.utils.Utility;

import java.util.List;

/**
 * Groups (teams) with their name and avatar; a search keyword is highlighted.
 */
public class GroupAdapter extends RowAdapter<Group> {

    public GroupAdapter(Context context, List<Group> list) {
        super(context, list);
    }

    @Override
    protected void bind(RowViews row, Group item, int position) {
        row.title.setText(Utility.highlight(item.getName(), SearchActivity.key));
        row.avatar(context, item.getAvatar(), item.getName(), item.getConversationId());
    }
}
