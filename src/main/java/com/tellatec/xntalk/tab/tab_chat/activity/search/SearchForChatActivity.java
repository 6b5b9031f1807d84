/*
 * Searches the user's friends, teams and recent conversations for the text typed into the search
 * box, and shows the hits in three sections. initData reads friend profiles at once and fills the
 * team and recent-contact lists from asynchronous SDK callbacks. Each text change then runs
 * filterData, which matches friend and team names locally and asks the message service to search
 * the history of each recent contact. The static key holds the current trimmed keyword, and search
 * replies for any other keyword are ignored. Tapping a hit opens a profile page, a team chat or
 * the matching conversation.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.socks.library.KLog;
import com.tellatec.framework.android.util.KeyBoardUtils;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.warpper.AppTextWatcher;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.tab.tab_chat.adapter.ConversationAdapter;
import com.tellatec.xntalk.tab.tab_chat.adapter.NimUserInfoAdapter;
import com.tellatec.xntalk.tab.tab_chat.adapter.TeamAdapter;
import com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchForChatActivity extends XXXBaseActivity {
    private static final int LAYOUT_ID = R.layout.activity_search;
    @Bind(R.id.view_search)
    ClearEditText viewSearch;
    @Bind(R.id.tv_no_result)
    TextView tvNoResult;
    @Bind(R.id.tv_buddy)
    TextView tvBuddy;
    @Bind(R.id.lv_buddy)
    ListView lvBuddy;
    @Bind(R.id.tv_group)
    TextView tvGroup;
    @Bind(R.id.lv_group)
    ListView lvGroup;
    @Bind(R.id.tv_conversation)
    TextView tvConversation;
    @Bind(R.id.lv_conversation)
    ListView lvConversation;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar commonTitleBar;
    @Bind(R.id.view_chat_search_range)
    LinearLayout viewChatSearchRange;
    /**
     * Static, so it is shared by every instance and outlives each one. The text watcher sets it,
     * the history-search callbacks compare against it to drop stale replies, and onDestroy resets
     * it.
     */
    public static String key=null;//当前搜索关键字
    private List<NimUserInfo> nimUserInfoList=new ArrayList<NimUserInfo>();//好友列表
    private List<com.netease.nimlib.sdk.team.model.Team> teamList=new ArrayList<com.netease.nimlib.sdk.team.model.Team>();//所有群
    private List<RecentContact> recentContactList=new ArrayList<RecentContact>();//最近聊天对象列表
    /**
     * Match count per recent contact for the current keyword. The search callbacks fill it, and it
     * is passed together with recentContacts to the conversation adapter.
     */
    private Map<RecentContact,Integer> map=new HashMap<RecentContact,Integer>();
    /**
     * Result lists for the current keyword. filterData clears these three and map in place before
     * refilling them, and the click handlers index into them by list position.
     */
    private List<NimUserInfo> nimUserInfos=new ArrayList<>();
    private List<com.netease.nimlib.sdk.team.model.Team> teams=new ArrayList<>();
    private List<RecentContact> recentContacts=new ArrayList<>();
    /**
     * The friend and team adapters are rebuilt on each search that has hits. conversationAdapter
     * is built the first time there are conversation hits and afterwards only notified.
     */
    private NimUserInfoAdapter nimUserInfoAdapter=null;
    private TeamAdapter teamAdapter=null;
    private ConversationAdapter conversationAdapter=null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        // Binding follows setContentView because the generated ViewBinder looks the ids up in the
        // layout that was just set.
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        commonTitleBar.setLeftSideVisible(View.VISIBLE);
        commonTitleBar.setTitle(getString(R.string.search));
        commonTitleBar.setRightVisibility(false);
        commonTitleBar.setRightSearchVisibility(false);
        // Back closes the soft keyboard before finishing, so the keyboard is not left open over
        // the previous screen.
        commonTitleBar.setLeftClickFinish(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(viewSearch,appContext);
                finish();
            }
        });
        viewSearch.requestFocus(); //搜索框自动获取焦点
        KeyBoardUtils.openKeybord(viewSearch,appContext);
    }

    @Override
    protected void bindEvent() {
        viewSearch.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. An empty box shakes the field and clears key, but leaves
                // the last results and sections as they are. Other text stores the trimmed keyword
                // in key and filters with the untrimmed text, so "ab " stores key "ab" but matches
                // only names containing "ab ".
                if(TextUtils.isEmpty(s.toString())){
                    viewSearch.setShakeAnimation();
                    key=null;
                }else{
                    key=s.toString().trim();
                    //模糊搜索
                    filterData(s.toString());
                }

            }
        });
        lvBuddy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(SearchForChatActivity.this, UnionActivity.class);
                // Position indexes nimUserInfos, the filtered list the adapter was built from. The
                // account is parsed with Long.valueOf, so a non-numeric account throws
                // NumberFormatException here.
                intent.putExtra("followUnionId",Long.valueOf(nimUserInfos.get(position).getAccount()));
                intent.putExtra("fromtype",1);
                //跳转
                startActivity(intent);
            }
        });
        lvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes teams, the filtered list behind lvGroup.
                SessionHelper.startTeamSession(appContext, teams.get(position).getId(),teams.get(position).getName());
            }
        });
        lvConversation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only P2P and Team sessions open anything; tapping a contact of any other session
                // type does nothing.
                if(recentContacts.get(position).getSessionType()== SessionTypeEnum.P2P){
                    NimUserInfo info=NIMClient.getService(UserService.class).getUserInfo(recentContacts.get(position).getContactId());
                    // A user not in the local cache opens by account; the chat names it.
                    SessionHelper.startP2PSession(appContext,recentContacts.get(position).getContactId(),info == null ? null : info.getName());
                }else if(recentContacts.get(position).getSessionType()==SessionTypeEnum.Team){
                    // The team comes from TeamDataCache by contact id, not from the search
                    // results.
                    com.netease.nimlib.sdk.team.model.Team team= TeamDataCache.getInstance().getTeamById(recentContacts.get(position).getContactId());
                    SessionHelper.startTeamSession(appContext,team.getId(),team.getName());
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Friend profiles are read synchronously, so the friend list is ready before the first
        // keystroke.
        List<String> accounts= NIMClient.getService(FriendService.class).getFriendAccounts();
        nimUserInfoList=NIMClient.getService(UserService.class).getUserInfoList(accounts);
         // Teams and recent contacts arrive in callbacks. Until those answer, teamList and
         // recentContactList stay the empty lists set at construction, so an early search finds no
         // teams or conversations.
         NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallbackWrapper<List<com.netease.nimlib.sdk.team.model.Team>>() {
             @Override
             public void onResult(int code, List<com.netease.nimlib.sdk.team.model.Team> result, Throwable exception) {
                 teamList=result;
             }
         });
         NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
             @Override
             public void onResult(int code, List<RecentContact> recents, Throwable e) {
                 recentContactList=recents;
                 KLog.e("最近会话列表",recentContactList.size()+"");
             }
         });
    }
    /**
     * 模糊过滤
     * @param s 匹配关键字
     */
    private void filterData(final String s) {
        // With no network only a toast appears, and the current results stay on screen.
        if(NetworkUtil.isNetAvailable(GlobalContext.getInstance())){
            // The wait dialog is dismissed at the end of this method, after the history searches
            // are issued, not when their replies come back.
            UIUtil.showWaitDialog(this);
            nimUserInfos.clear();
            teams.clear();
            recentContacts.clear();
            map.clear();
            //查找所有好友
            if(nimUserInfoList!=null&&nimUserInfoList.size()>0){
                // Matching is a case-sensitive substring test against the untrimmed text; for
                // example "An" matches "Ann" but not "dan". Team names below are matched the same
                // way.
                for (NimUserInfo info:nimUserInfoList){
                    if(info.getName().contains(s)){
                        nimUserInfos.add(info);
                    }
                }
            }
            if(nimUserInfos!=null&&nimUserInfos.size()>0){
                tvBuddy.setVisibility(View.VISIBLE);
                lvBuddy.setVisibility(View.VISIBLE);
                nimUserInfoAdapter=new NimUserInfoAdapter(appContext,nimUserInfos);
                lvBuddy.setAdapter(nimUserInfoAdapter);
                Utility.setListViewHeightBasedOnChildren(lvBuddy);
            }else{
                tvBuddy.setVisibility(View.GONE);
                lvBuddy.setVisibility(View.GONE);

            }
            //查找所有群
            if(teamList!=null&&teamList.size()>0){
                for(com.netease.nimlib.sdk.team.model.Team team:teamList){
                    if(team.getName().contains(s)){
                        teams.add(team);
                    }
                }
            }
            if(teams!=null&&teams.size()>0){
                tvGroup.setVisibility(View.VISIBLE);
                lvGroup.setVisibility(View.VISIBLE);
                teamAdapter =new TeamAdapter(appContext,teams);
                lvGroup.setAdapter(teamAdapter);
                Utility.setListViewHeightBasedOnChildren(lvGroup);
            }else{
                tvGroup.setVisibility(View.GONE);
                lvGroup.setVisibility(View.GONE);
            }
            //查找所有最近聊天
            final List<String> accounts=new ArrayList<String>();
            // A one-element array serves as a counter the anonymous callbacks can increment, since
            // a captured local must be effectively final.
            final int[] index = {0};
            // Issues one history search per recent contact. accounts is not reset inside the loop,
            // so the nth search covers the ids of the first n contacts, and each reply is credited
            // to the contact of its own iteration.
            for(final RecentContact recentContact:recentContactList){
                accounts.add(recentContact.getContactId());
                // An empty message with time 0 serves as the anchor for that contact's session,
                // and each reply holds at most 100 messages.
                IMMessage anchor = MessageBuilder.createEmptyMessage(recentContact.getContactId(), recentContact.getSessionType(),0);
                NIMClient.getService(MsgService.class).searchMessageHistory(s, accounts, anchor, 100)
                        .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                            @Override
                            public void onResult(int code, List<IMMessage> result, Throwable exception) {
                                // A reply for an earlier keyword is dropped: the lists now hold
                                // the hits of the keyword in the box.
                                if (!s.trim().equals(key)) {
                                    return;
                                }
                                // The counter rises only for replies that pass the keyword check,
                                // so the round for a keyword that has since changed never reaches
                                // recentContactList.size().
                                index[0]++;
                                if(result!=null&&result.size()>0){
                                    // Counts returned messages whose text contains s. If 3
                                    // messages come back and 2 contain "hi", this contact gets the
                                    // value 2; a contact with no such message is left out.
                                    int resultNum=0;
                                    for (IMMessage imMessage:result){
                                        if(imMessage.getContent()!=null&&imMessage.getContent().contains(s)){
                                            resultNum++;
                                        }
                                    }
                                    if(resultNum>0){
                                        map.put(recentContact,resultNum);
                                        recentContacts.add(recentContact);
                                    }
                                }
                                // Only the reply that brings the counter to
                                // recentContactList.size() updates the conversation section, so
                                // the section refreshes once per keyword rather than once per
                                // reply.
                                if(index[0]==recentContactList.size()){
                                    //设置结果
                                    if(recentContacts.size()>0) tvNoResult.setVisibility(View.GONE);
                                    // map and recentContacts are the objects passed to the
                                    // adapter's constructor, and they are cleared and refilled in
                                    // place rather than replaced. After the first build, a notify
                                    // is used instead of a new adapter.
                                    if(conversationAdapter==null){
                                        //此时表示有匹配的聊天记录
                                        if(recentContacts.size()>0){
                                            tvConversation.setVisibility(View.VISIBLE);
                                            lvConversation.setVisibility(View.VISIBLE);
                                            conversationAdapter=new ConversationAdapter(appContext,map,recentContacts);
                                            lvConversation.setAdapter(conversationAdapter);
                                            Utility.setListViewHeightBasedOnChildren(lvConversation);
                                        }
                                    }else{
                                        if(recentContacts.size()>0){
                                            tvConversation.setVisibility(View.VISIBLE);
                                            lvConversation.setVisibility(View.VISIBLE);
                                            conversationAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        });
            }
            // This runs right after the searches are issued, so it reflects only the hits recorded
            // so far. Hits that arrive later are shown by the callback above once all replies are
            // counted.
            if(recentContacts!=null&&recentContacts.size()>0){
                //此时表示有匹配的聊天记录
                if(conversationAdapter==null){
                    tvConversation.setVisibility(View.VISIBLE);
                    lvConversation.setVisibility(View.VISIBLE);
                    conversationAdapter=new ConversationAdapter(appContext,map,recentContacts);
                    lvConversation.setAdapter(conversationAdapter);
                    Utility.setListViewHeightBasedOnChildren(lvConversation);
                }else{
                    tvConversation.setVisibility(View.VISIBLE);
                    lvConversation.setVisibility(View.VISIBLE);
                    conversationAdapter.notifyDataSetChanged();
                }
            }else{
                tvConversation.setVisibility(View.GONE);
                lvConversation.setVisibility(View.GONE);
            }
            // Decides the empty state from the three lists as they stand now. Either way, the
            // search-range panel is hidden once a search has run.
            if(nimUserInfos.size()>0||teams.size()>0||recentContacts.size()>0){
                //此时表示有结果显示，隐藏搜索范围,隐藏无结果
                viewChatSearchRange.setVisibility(View.GONE);
                tvNoResult.setVisibility(View.GONE);
            }else if(nimUserInfos.size()==0&&teams.size()==0&&recentContacts.size()==0){
                //此时表示无结果，显示无结果，隐藏其他
                viewChatSearchRange.setVisibility(View.GONE);
                tvNoResult.setVisibility(View.VISIBLE);
                tvConversation.setVisibility(View.GONE);
                lvConversation.setVisibility(View.GONE);
            }
            UIUtil.dismissDlg();
        }else {
            //无网络
            ToastUtils.showToast(this, R.string.network_is_not_available);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static keyword keeps it from carrying into the next instance of this
        // screen. Any reply still pending then compares against null and is dropped.
        key=null;
    }
}
