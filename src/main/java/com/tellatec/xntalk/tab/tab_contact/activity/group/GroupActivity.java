/*
 * Lists the teams the user belongs to, read from the NIM SDK rather than the app server. initView
 * opens a wait dialog and the team-query callback closes it. Each Team becomes a Group with its
 * creator, name, id and icon, and is appended to groupList, which backs both the adapter and the
 * row-tap handler. Tapping a row starts a team chat session for that group's id and name.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.group;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.tellatec.api.domain.xntalk.Group;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.tab.tab_contact.adapter.GroupAdapter;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的群组
 */
public class GroupActivity extends XXXBaseActivity {

    private final static int LAYOUT_ID = R.layout.layout_contact_group;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.lv_group)
    ListView lvGroup;
    @Bind(R.id.ll_no_group)
    LinearLayout llNoGroup;

    private GroupAdapter groupAdapter = null;
    private List<Group> groupList = new ArrayList<>();
    /**
     * A scratch object: one new Group is created for each team in the loop and added to groupList.
     */
    private Group group = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Dismissed only in the team-query callback in initData, whatever the result code is.
        UIUtil.showWaitDialog(this);
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.my_group));
        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    @Override
    protected void bindEvent() {
        lvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // conversationId holds the team id set in the loop below, so the session opens on
                // that team.
                SessionHelper.startTeamSession(appContext, groupList.get(position).getConversationId(), groupList.get(position).getName());
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The result code i is not checked. Only a non-empty teams list counts as success, and any
        // other result shows the empty panel.
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallbackWrapper<List<Team>>() {
            @Override
            public void onResult(int i, List<Team> teams, Throwable throwable) {
                UIUtil.dismissDlg();
                if (teams != null && teams.size() > 0) {
                    for (Team team : teams) {
                        group = new Group();
                        // The creator account is parsed as a number. A non-numeric creator throws
                        // NumberFormatException inside the callback.
                        group.setOwnerUnionId(Long.valueOf(team.getCreator()));
                        group.setName(team.getName());
                        group.setConversationId(team.getId());
                        group.setAvatar(team.getIcon());
                        // Teams are appended without clearing first, so a repeated query would add
                        // duplicates.
                        groupList.add(group);
                    }
                    // The adapter is created only after the list is filled, so no
                    // notifyDataSetChanged call is needed.
                    groupAdapter = new GroupAdapter(appContext, groupList);
                    lvGroup.setAdapter(groupAdapter);
                } else {
                    llNoGroup.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
