/*
 * Shows each team found by the chat search as a row titled by its name, with
 * SearchForChatActivity.key highlighted. The avatar is built from the team icon, the name and the
 * team id.
 */
package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;

import com.netease.nimlib.sdk.team.model.Team;
import com.tellatec.xntalk.support.widget.RowAdapter;
import com.tellatec.xntalk.support.widget.RowViews;
import com.tellatec.xntalk.tab.tab_chat.activity.search.SearchForChatActivity;
import com.tellatec.xntalk.utils.Utility;

import java.util.List;

/**
 * Teams found by the chat search.
 */
public class TeamAdapter extends RowAdapter<Team> {

    public TeamAdapter(Context context, List<Team> list) {
        super(context, list);
    }

    @Override
    protected void bind(RowViews row, Team item, int position) {
        row.title.setText(Utility.highlight(item.getName(), SearchForChatActivity.key));
        row.avatar(context, item.getIcon(), item.getName(), item.getId());
    }
}
