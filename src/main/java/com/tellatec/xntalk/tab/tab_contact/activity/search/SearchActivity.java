/*
 * Runs a global contact search as the user types and shows the results as separate sections for
 * tenants, users, employees, followed unions and groups. Each non-empty text change clears the
 * previous results, shows a wait dialog and sends one remote search request. The callback first
 * checks the answer against the text currently in the field and ignores older ones. It then fills
 * each section from the response, matches group names against locally cached teams, and shows the
 * empty-result layout when nothing was found. A tap on a row opens the matching detail screen or
 * chat session, using the row position as an index into the list that backs that section's
 * adapter.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.team.model.Team;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Branch;
import com.tellatec.api.domain.xntalk.Employee;
import com.tellatec.api.domain.xntalk.Follow;
import com.tellatec.api.domain.xntalk.Group;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.domain.xntalk.User;
import com.tellatec.api.request.xntalk.GlobalSearchRequest;
import com.tellatec.api.response.xntalk.GlobalSearchResponse;
import com.tellatec.framework.android.util.KeyBoardUtils;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.warpper.AppTextWatcher;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_chat.activity.group.IContact;
import com.tellatec.xntalk.tab.tab_contact.activity.position.PositionActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.user.UserActivity;
import com.tellatec.xntalk.tab.tab_contact.adapter.BranchAdapter;
import com.tellatec.xntalk.tab.tab_contact.adapter.EmployeeAdapter;
import com.tellatec.xntalk.tab.tab_contact.adapter.FollowAdapter;
import com.tellatec.xntalk.tab.tab_contact.adapter.GroupAdapter;
import com.tellatec.xntalk.tab.tab_contact.adapter.TenantAdapter;
import com.tellatec.xntalk.tab.tab_contact.adapter.UserAdapter;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：搜索
 */
public class SearchActivity extends XXXBaseActivity {


    /**
     * Layout inflated in onCreate; it must contain every id bound below.
     */
    private final static int LAYOUT_ID = R.layout.layout_chat_search;
    /**
     * These fields are filled by the generated binder when ButterKnife.bind runs. They stay null
     * before that call and after unbind.
     */
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar commonTitleBar;
    @Bind(R.id.view_search)
    ClearEditText searchEt;
    @Bind(R.id.lv_tenant)
    ListView lvTenant;
    @Bind(R.id.lv_branch)
    ListView lvBranch;
    @Bind(R.id.lv_user)
    ListView lvUser;
    @Bind(R.id.lv_employee)
    ListView lvEmployee;
    @Bind(R.id.lv_follow)
    ListView lvFollow;
    @Bind(R.id.tv_tenant)
    TextView tvTenant;
    @Bind(R.id.tv_user)
    TextView tvUser;
    @Bind(R.id.tv_employee)
    TextView tvEmployee;
    @Bind(R.id.tv_follow)
    TextView tvFollow;
    @Bind(R.id.tv_group)
    TextView tvGroup;
    @Bind(R.id.lv_group)
    ListView lvGroup;
    @Bind(R.id.rl_chat_empty)
    RelativeLayout rlChatEmpty;

    /**
     * Holds the trimmed text of the last non-empty search, or null. Because it is static, it is
     * shared by all instances and outlives the activity. onSuccess compares against it to tell the
     * current answer from older ones.
     */
    public static String key = null;

    /**
     * An adapter is created only when a response brings a non-empty list for its section, so each
     * one can still be null when a new search starts.
     */
    private TenantAdapter tenantAdapter = null;
    private BranchAdapter branchAdapter = null;
    private UserAdapter userAdapter = null;
    private EmployeeAdapter employeeAdapter = null;
    private FollowAdapter followAdapter = null;
    private GroupAdapter groupAdapter = null;

    /**
     * These lists start empty and are replaced by the response's own lists. Each adapter holds the
     * list it was built with, and clearing that list empties the section it shows.
     */
    private List<Tenant> tenantList = new ArrayList<>();
    private List<Branch> branchtList =new ArrayList<>();
    private List<User> userList = new ArrayList<>();
    private List<Employee> employeeList = new ArrayList<>();
    private List<Follow> followList = new ArrayList<>();
    private List<Team> teamList = new ArrayList<>();
    private List<Group> groupList = new ArrayList<>();

    private Intent mIntent = null;
    /**
     * A value of 1 means the caller also passed the selection extras read in initData.
     */
    private int type ;
    private List<IContact> selectIds = new ArrayList<>();
    private List<String> memberAccounts ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because the binder looks up each id in
        // the inflated content.
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstanceState);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        key = null;             //退出时,删除这个关键字
    }

    @Override
    protected void initView() {
        // The left side of the title bar is shown and finishes this activity when tapped. The
        // right-side button and search icon are hidden.
        commonTitleBar.setLeftSideVisible(View.VISIBLE);
        commonTitleBar.setLeftClickFinish(this);
        commonTitleBar.setTitle(getString(R.string.search));
        commonTitleBar.setRightVisibility(false);
        commonTitleBar.setRightSearchVisibility(false);
    }

    @Override
    protected void bindEvent() {
        // A tenant tap leaves the search altogether: it hides the keyboard, clears key and
        // finishes.
        lvTenant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyBoardUtils.closeKeybord(searchEt, appContext);
                key = null;             //退出时,删除这个关键字
                finish();
            }
        });
        lvBranch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyBoardUtils.closeKeybord(searchEt, appContext);
            }
        });
        // The position indexes userList, which is the same list the user adapter was built from,
        // so the row and the data line up. This one row supplies both the user id and the tenant
        // id.
        lvUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyBoardUtils.closeKeybord(searchEt, appContext);
                mIntent = new Intent(SearchActivity.this,UserActivity.class);
                mIntent.putExtra("userId",userList.get(position).getId());
                mIntent.putExtra("tenantId",userList.get(position).getTenantId());
                startActivity(mIntent);
            }
        });
        // The employee's id is sent to PositionActivity as positionId, together with its tenant
        // id.
        lvEmployee.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyBoardUtils.closeKeybord(searchEt, appContext);
                mIntent = new Intent(SearchActivity.this,PositionActivity.class);
                mIntent.putExtra("positionId",employeeList.get(position).getId());
                mIntent.putExtra("tenantId",employeeList.get(position).getTenantId());
                startActivity(mIntent);
            }
        });
        // The follow row opens UnionActivity with its followUnionId and a fromtype of 2.
        lvFollow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyBoardUtils.closeKeybord(searchEt, appContext);
                mIntent = new Intent(appContext, UnionActivity.class);
                mIntent.putExtra("followUnionId", followList.get(position).getFollowUnionId());
                mIntent.putExtra("fromtype", 2);
                startActivity(mIntent);
            }
        });
        // Group rows come from the local team cache, so conversationId holds the team id used to
        // open the team chat.
        lvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyBoardUtils.closeKeybord(searchEt, appContext);
                SessionHelper.startTeamSession(appContext,groupList.get(position).getConversationId(),groupList.get(position).getName());
            }
        });
        // Every edit triggers a search. Typing "abc" sends three requests, for "a", "ab" and
        // "abc", and only the last one is shown.
        searchEt.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                filterData(s.toString());
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getExtras() is used without a check, so whoever starts this activity has to pass a
        // bundle containing "type".
        type = getIntent().getExtras().getInt("type");
        if(type == 1) {
            // When type is 1, both extras are JSON arrays parsed with fastjson into IContact
            // objects and strings.
            selectIds = JSON.parseArray(getIntent().getExtras().getString("selectIds"),IContact.class);
            memberAccounts = JSON.parseArray(getIntent().getExtras().getString("memberAccounts"), String.class);
        }
        // The field takes focus and the keyboard opens at once, so the user can type without
        // tapping the field first.
        searchEt.requestFocus();
        KeyBoardUtils.openKeybord(searchEt, appContext);
    }

    private void filterData(String filterStr) {
        // Empty text only resets key and sends no request. The rows from the last search stay on
        // screen, and any answer still pending fails the key check and is ignored.
        if (TextUtils.isEmpty(filterStr)) {
            key = null;
        } else {
            // key is taken from the field, trimmed, while the request sends filterStr untrimmed.
            // For " ab ", key is "ab" and the keyword sent is " ab ".
            key = searchEt.getText().toString().trim();
            KeyBoardUtils.openKeybord(searchEt, appContext);
            // key is updated before the network check. If the device is offline, any answer still
            // pending for older text is ignored even though no new request goes out.
            if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                UIUtil.showWaitDialog(this);
                tenantList.clear();
                branchtList.clear();
                userList.clear();
                employeeList.clear();
                followList.clear();
                teamList.clear();
                groupList.clear();
                // The adapters hold these lists, so they are told at once that the rows are gone.
                if (tenantAdapter != null) tenantAdapter.notifyDataSetChanged();
                if (userAdapter != null) userAdapter.notifyDataSetChanged();
                if (employeeAdapter != null) employeeAdapter.notifyDataSetChanged();
                if (followAdapter != null) followAdapter.notifyDataSetChanged();
                if (groupAdapter != null) groupAdapter.notifyDataSetChanged();
                // One request covers every remote category. Groups are not part of it and are
                // matched locally in the callback.
                GlobalSearchRequest globalSearchRequest = new GlobalSearchRequest();
                globalSearchRequest.setKeyword(filterStr);
                appService.searchGlobal(globalSearchRequest, new ActionCallbackListener<GlobalSearchResponse>() {
                    @Override
                    public void onSuccess(GlobalSearchResponse response) {
                        // An answer for an earlier text is dropped; the answer for the text in
                        // the field is on its way.
                        if (!filterStr.trim().equals(key)) {
                            return;
                        }
                        UIUtil.dismissDlg();
                        // For each remote category, a non-empty list replaces the field, gets a
                        // new adapter and shows its header and list. Otherwise the header and list
                        // are hidden, and the field keeps the list emptied before the request,
                        // which the final empty check relies on.
                        if (response.getTenantList() != null && response.getTenantList().size() > 0) {
                            tenantList = response.getTenantList();
                            tvTenant.setVisibility(View.VISIBLE);
                            tenantAdapter = new TenantAdapter(appContext, tenantList);
                            lvTenant.setVisibility(View.VISIBLE);
                            lvTenant.setAdapter(tenantAdapter);
                            Utility.setListViewHeightBasedOnChildren(lvTenant);
                        } else {
                            tvTenant.setVisibility(View.GONE);
                            lvTenant.setVisibility(View.GONE);
                        }
                        if (response.getBranchList() != null && response.getBranchList().size() > 0) {
                            //分公司列表
                        }
                        if (response.getUserList() != null && response.getUserList().size() > 0) {
                            userList = response.getUserList();
                            tvUser.setVisibility(View.VISIBLE);
                            userAdapter = new UserAdapter(appContext, userList);
                            lvUser.setVisibility(View.VISIBLE);
                            lvUser.setAdapter(userAdapter);
                            Utility.setListViewHeightBasedOnChildren(lvUser);
                        } else {
                            tvUser.setVisibility(View.GONE);
                            lvUser.setVisibility(View.GONE);
                        }
                        if (response.getEmployeeList() != null && response.getEmployeeList().size() > 0) {
                            employeeList = response.getEmployeeList();
                            tvEmployee.setVisibility(View.VISIBLE);
                            employeeAdapter = new EmployeeAdapter(appContext, employeeList);
                            lvEmployee.setVisibility(View.VISIBLE);
                            lvEmployee.setAdapter(employeeAdapter);
                            Utility.setListViewHeightBasedOnChildren(lvEmployee);
                        } else {
                            tvEmployee.setVisibility(View.GONE);
                            lvEmployee.setVisibility(View.GONE);
                        }

                        if (response.getFollowList() != null && response.getFollowList().size() > 0) {
                            followList = response.getFollowList();
                            tvFollow.setVisibility(View.VISIBLE);
                            followAdapter = new FollowAdapter(appContext, followList);
                            lvFollow.setVisibility(View.VISIBLE);
                            lvFollow.setAdapter(followAdapter);
                            Utility.setListViewHeightBasedOnChildren(lvFollow);
                        } else {
                            tvFollow.setVisibility(View.GONE);
                            lvFollow.setVisibility(View.GONE);
                        }

                        // 群组在本地缓存中按名称匹配
                        teamList = TeamDataCache.getInstance().getAllTeams();
                        // groupList is rebuilt as a new list on every answer, so it is never null
                        // at the check below. The adapter from the previous search keeps its old
                        // list until a new adapter replaces it.
                        groupList = new ArrayList<Group>();
                        Group group;
                        for (Team team : teamList) {
                            // String.contains is a case-sensitive substring match. With "Sales"
                            // typed, "Sales Team" matches, but with "sales" typed it does not.
                            if (team.getName().contains(searchEt.getText().toString().trim())) {
                                 group = new Group();
                                group.setName(team.getName());
                                group.setConversationId(team.getId());
                                groupList.add(group);
                                // Each matching team name is written to the log.
                                KLog.e("System.out", team.getName());
                            }
                        }
                        if (groupList != null && groupList.size() > 0) {
                         tvGroup.setVisibility(View.VISIBLE);
                            lvGroup.setVisibility(View.VISIBLE);
                            groupAdapter = new GroupAdapter(appContext,groupList);
                            lvGroup.setAdapter(groupAdapter);
                            Utility.setListViewHeightBasedOnChildren(lvGroup);
                        }else{
                            tvGroup.setVisibility(View.GONE);
                            lvGroup.setVisibility(View.GONE);

                        }

                        // This uses the lists after the updates above: a category with no results
                        // still holds the list emptied before the request. The empty layout is
                        // shown only when every list has size 0. For example, a response with no
                        // tenants, users, employees or follows and no cached team whose name
                        // contains the text shows the empty layout and hides the four remote
                        // sections.
                        if (tenantList.size() == 0 && branchtList.size() == 0 && userList.size() == 0 && employeeList.size() == 0 && followList.size() == 0 && groupList.size() == 0) {
                            rlChatEmpty.setVisibility(View.VISIBLE);
                            tvTenant.setVisibility(View.GONE);
                            lvTenant.setVisibility(View.GONE);
                            tvUser.setVisibility(View.GONE);
                            lvUser.setVisibility(View.GONE);
                            tvEmployee.setVisibility(View.GONE);
                            lvEmployee.setVisibility(View.GONE);
                            tvFollow.setVisibility(View.GONE);
                            lvFollow.setVisibility(View.GONE);
                        } else {
                            rlChatEmpty.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String message) {
                        ToastUtils.showToast(appContext, message);
                        UIUtil.dismissDlg();
                    }
                });
            } else {
                // Offline typing shows a toast and leaves the previous results and lists
                // unchanged.
                ToastUtils.showToast(this, R.string.network_is_not_available);
            }
        }
    }
}
