/*
 * Shows the activated users as a pinyin-sorted, letter-indexed list and acts on the rows picked in
 * it, in one of two modes chosen by the "isCheckbox" extra. In create mode, confirming either asks
 * the NIM TeamService to create a discussion group and opens its session, or returns the picked
 * ids to the caller. In friend mode, it sends a friend request to each picked user. The adapter
 * reports the selection through setCommonTitleBar, which swaps the title bar's confirm button.
 * Typing in the search box re-filters and re-sorts the list, and the side bar jumps to a letter's
 * section.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.api.domain.xntalk.User;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.support.db.UserTask;
import com.tellatec.xntalk.support.warpper.AppTextWatcher;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.sortlistview.CharacterParser;
import com.tellatec.xntalk.support.widget.sortlistview.PinyinComparator;
import com.tellatec.xntalk.support.widget.sortlistview.SideBar;
import com.tellatec.xntalk.support.widget.sortlistview.SortAdapter;
import com.tellatec.xntalk.support.widget.sortlistview.SortModel;
import com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.UIUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class GroupCreateActivity extends XXXBaseActivity{

    private static final int LAYOUT_ID= R.layout.layout_group_create;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.view_buddy_nickname)
    ClearEditText viewBuddyNickName;
    @Bind(R.id.lv_content)
    ListView lvContent;
    @Bind(R.id.view_group_sidebar)
    SideBar viewGroupSidebar;


    /**
     * Stays null when there are no activated users, and the sidebar and filter handlers check for
     * that.
     */
    private SortAdapter adapter = null;
    /**
     * Full sorted row list built once from the user list; the filter always starts from it.
     */
    private List<SortModel> SourceDateList;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private long unioId;
    /**
     * True for group creation, false for adding friends; it also tells the adapter which mode to
     * render.
     */
    private boolean flag=true;
    /**
     * In create mode, 0 means create the group here; any other value returns the picked ids to the
     * caller.
     */
    private int fromType;
    private List<User> userList = new ArrayList<User>();

    /**
     * Set to the latest instance once its data has loaded, so code elsewhere can reach the live
     * screen through getInstance.
     */
    private static GroupCreateActivity globalContext =null;
    public static GroupCreateActivity getInstance() {
        return globalContext;
    }
    /**
     * Intent key under which the picked ids are returned as a string list.
     */
    public static final String RESULT_DATA = "RESULT_DATA";

    /**
     * Search text with surrounding whitespace removed.
     */
    public String getBuddyNickName() {
        return viewBuddyNickName.getText().toString().trim();
    }
    public void setBuddyNickName(String BuddyNickName) {
        this.viewBuddyNickName.setText(BuddyNickName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LAYOUT_ID);
        // Binding must follow setContentView so the ids resolve, and must precede doInit because
        // the init steps use the bound views.
        ButterKnife.bind(this);

        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        // A missing extra counts as create mode.
        flag=getIntent().getBooleanExtra("isCheckbox",true);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setRightVisibility(false);
        if (flag){
            viewCommonTitleBar.setTitle(getString(R.string.create_group));
        }else {
            viewCommonTitleBar.setTitle(getString(R.string.add_friend));
        }
        viewCommonTitleBar.setRightSearchVisibility(false);

        // Both filledListData and filterData rely on the parser and comparator set here.
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        viewGroupSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            public void onTouchingLetterChanged(String s) {
                // -1 means there is no row to jump to, either because the list never got an
                // adapter or because no section has that letter.
                int position = adapter == null ? -1 : adapter.getPositionForSection(s.charAt(0));
                if (position != -1){
                    lvContent.setSelection(position);
                }
            }
        });
        lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent,View view, int position, long id){
                // A row tap opens the user's profile page instead of toggling selection, with
                // fromtype 2 passed along.
                SortModel sortModel = (SortModel) parent.getItemAtPosition(position);
                Intent intent = new Intent(GroupCreateActivity.this,UnionActivity.class);
                intent.putExtra("followUnionId",sortModel.getUnionId());
                intent.putExtra("fromtype",2);
                startActivity(intent);
            }
        });
        // Every keystroke re-runs the filter on the full list.
        viewBuddyNickName.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterData(s.toString());
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        UIUtil.showWaitDialog(this);
        // The union id and type extras are read only in create mode.
        if (flag){
            unioId = getIntent().getExtras().getLong("unionId");
            fromType=getIntent().getExtras().getInt("type");
        }
        userList=UserTask.getInstance().getActivateList();
        // An empty or null user list leaves the ListView without an adapter.
        if (userList!=null&&userList.size()>0){
            SourceDateList = filledListData(userList);
            Collections.sort(SourceDateList, pinyinComparator);
            adapter = new SortAdapter(this,SourceDateList,flag);
            lvContent.setAdapter(adapter);
        }

        // The instance is exposed only after the list is built.
        globalContext=this;

        GlobalContext.getInstance().setActivity(this);
        UIUtil.dismissDlg();
    }

    /**
     * 根据已选列表设置标题栏右侧按钮
     */
    public void setCommonTitleBar(final List<SortModel> unionList) {
        // An empty selection hides the confirm button, so neither action can run with nothing
        // picked.
        if (unionList.size()>0){
            if (flag){
                // The button label includes the count, so picking three rows shows it formatted
                // with 3.
                viewCommonTitleBar.setRedRightTextButton(getString(R.string.ok_1,unionList.size()), new View.OnClickListener() {
                    public void onClick(View v) {
                        ArrayList<String> unions =new ArrayList<String>();
                        String id;
                        // Ids are sent as strings, in the order the rows were picked.
                        for(SortModel sortModel:unionList){
                            id=String.valueOf(sortModel.getUnionId());
                            unions.add(id);
                        }
                        if (fromType==0){
                            //创建群逻辑
                            if(unionList.size()<2||unionList.size()>200) {
                                ToastUtils.showToast(GroupCreateActivity.this,getString(R.string.create_group_more_then_tip));
                                return;
                            }
                            UIUtil.showWaitDialog(GroupCreateActivity.this);
                            TeamTypeEnum type = TeamTypeEnum.Normal;
                            // 创建讨论组时验证方式统一为自由加入
                            VerifyTypeEnum verifyType = VerifyTypeEnum.Free;

                            HashMap<TeamFieldEnum, Serializable> fields = new HashMap<>();
                            fields.put(TeamFieldEnum.Name, getString(R.string.discussion_group));
                            fields.put(TeamFieldEnum.Introduce, getString(R.string.default_description));
                            fields.put(TeamFieldEnum.VerifyType, verifyType);
                            KLog.json(JSON.toJSONString(unions));
                            // Creation is asynchronous. On success the team session opens and this
                            // screen finishes. On failure or exception the wait dialog is
                            // dismissed and a toast is shown, so the user can try again.
                            NIMClient.getService(TeamService.class).createTeam(fields, type, "", unions).setCallback(new RequestCallback<Team>() {
                                @Override
                                public void onSuccess(Team team) {
                                    SessionHelper.startTeamSession(GroupCreateActivity.this, team.getId(), team.getName());
                                    GroupCreateActivity.this.finish();
                                }

                                @Override
                                public void onFailed(int code) {
                                    UIUtil.dismissDlg();
                                    ToastUtils.showToast(GroupCreateActivity.this, R.string.create_team_failed);
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    UIUtil.dismissDlg();
                                    ToastUtils.showToast(GroupCreateActivity.this, R.string.create_team_exception);
                                }
                            });
                        } else {
                            // Any fromType other than 0 hands the ids back to the caller instead
                            // of creating the group.
                            Intent intent = new Intent();
                            intent.putStringArrayListExtra(RESULT_DATA, unions);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                });
            }else {
                viewCommonTitleBar.setRedRightTextButton(getString(R.string.ok), new View.OnClickListener() {
                    public void onClick(View v) {
                        // Network availability is checked once, before any request is sent.
                        if(CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {
                            String id;
                            for(SortModel sortModel:unionList){
                                id = String.valueOf(sortModel.getUnionId());
                                boolean isMyFriend = NIMClient.getService(FriendService.class).isMyFriend(id);
                                // Users who are already friends are skipped with a toast, while
                                // the remaining picks still get requests.
                                if(isMyFriend){
                                    ToastUtils.showToast(GroupCreateActivity.this, R.string.repeat_add_friend);
                                    continue;
                                }
                                final VerifyType verifyType = VerifyType.VERIFY_REQUEST;
                                // The request message carries the current user's own nickname.
                                Union union = UnionTask.getInstance().get();
                                String msg = getString(R.string.request_to_add_friend, union.getNickName());
                                // One request goes out per picked user, and the first success
                                // finishes the screen even if other requests are still pending.
                                NIMClient.getService(FriendService.class).addFriend(new AddFriendData(id, verifyType, msg)).setCallback(new RequestCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        ToastUtils.showToast(GroupCreateActivity.this, R.string.request_send_success);
                                        GroupCreateActivity.this.finish();
                                    }

                                    @Override
                                    public void onFailed(int code) {
                                        ToastUtils.showToast(GroupCreateActivity.this, R.string.request_send_failed);
                                    }
                                    @Override
                                    public void onException(Throwable throwable) {
                                        ToastUtils.showToast(GroupCreateActivity.this,R.string.request_send_exception);
                                    }
                                });
                            }
                        }else {
                            ToastUtils.showToast(GroupCreateActivity.this, R.string.network_is_not_available);
                        }
                    }});

            }
        }else {
            viewCommonTitleBar.hideRightTextButton();
        }
    }

    /**
     * Maps each user to a row: the display name is the nickname, or the name when the nickname is
     * null, and the row keeps the user's union id for clicks and confirmation.
     */
    private List<SortModel> filledListData(List<User> datalist) {
        List<SortModel> mSortList = new ArrayList<SortModel>();

        for (int i = 0; i < datalist.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName((datalist.get(i).getNickName()!=null)?datalist.get(i).getNickName():datalist.get(i).getName());
            String pinyin = characterParser.getSelling((datalist.get(i).getNickName()!=null)?datalist.get(i).getNickName():datalist.get(i).getName());
            // The first pinyin letter, upper-cased, becomes the section key: "zhang" gives "Z",
            // while a name whose pinyin starts with a digit or other symbol, or an empty name, falls
            // under "#".
            String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            sortModel.setUnionId(datalist.get(i).getUnionId());
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    private void filterData(String filterStr) {
        // With no activated users there is no list to filter.
        if (adapter == null) {
            return;
        }
        List<SortModel> filterDateList = new ArrayList<SortModel>();

        // An empty query shows the full list again.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                // A row matches if its name contains the query or its pinyin starts with it,
                // ignoring case. For example, the query "nn" keeps "Anna" through the contains
                // test.
                if (name.toUpperCase().indexOf(filterStr.toString().toUpperCase()) != -1||characterParser.getSelling(name).toUpperCase().startsWith(filterStr.toString().toUpperCase())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // Filtered rows are re-sorted so the letter sections stay in order before the adapter
        // swaps in the list.
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
    }
}
