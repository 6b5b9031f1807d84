/*
 * Lets the user pick people and departments from a company directory, then either returns the
 * picks to the caller or creates a group from them, depending on the int "type" extra. Directory
 * fragments, starting with TenantSelectFragment, report picks through the FragmentCallBack
 * methods, which edit the shared personList and branchList and refresh the counter text and the
 * select button. Each drill-down pushes a back-stack entry and a breadcrumb label together, and
 * the breadcrumb tap and onBackPressed pop both, so breadList's size follows the stack depth.
 * Pressing the select button first fetches the people in any selected departments from the server
 * and merges them into personList, then backData acts on the type.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Branch;
import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.api.domain.xntalk.UploadResult;
import com.tellatec.api.request.xntalk.GroupCreateRequest;
import com.tellatec.api.request.xntalk.PersonFindByBranchRequest;
import com.tellatec.api.response.xntalk.GroupCreateResponse;
import com.tellatec.api.response.xntalk.PersonFindByBranchResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseFragmentActivity;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.horizontallistview.HorizontalListView;
import com.tellatec.xntalk.support.widget.horizontallistview.HorizontalListViewAdapter;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_chat.fragment.TenantSelectFragment;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ContactSelectorActivity extends XXXBaseFragmentActivity implements FragmentCallBack {

    private static final int LAYOUT_ID = R.layout.activity_select_contact;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.bt_select)
    Button btSelect;
    @Bind(R.id.gv_contact_select_area)
    TextView gvContactSelectArea;
    @Bind(R.id.hlv)
    HorizontalListView hlv;
    private FragmentManager manager;
    private FragmentTransaction transaction;
    private Context context;
    private HorizontalScrollView scrollViewSelected;
    private int fromType;
    /**
     * Filled from the "memberAccounts" extra only for types 7 and 9, and handed to fragments
     * through getMemberAccounts.
     */
    private List<String> memberAccounts = new ArrayList<>();
    private HorizontalListViewAdapter horizontalListViewAdapter;
    /**
     * Departments picked as a whole; their members are fetched only when the select button is
     * pressed.
     */
    private List<Branch> branchList = new ArrayList<>();
    /**
     * People picked one by one. The batch paths keep duplicates out with contains, while removals
     * match on unionId.
     */
    private List<Person> personList = new ArrayList<>();
    private View showMorePannel;
    /**
     * Breadcrumb labels shown in hlv; index 0 is the root label added in initData.
     */
    private List<String> breadList = new ArrayList<>();
    private Fragment mCurrentFragment;
    public static final String RESULT_DATA = "RESULT_DATA";
    private long unioId;
    private UploadResult uploadResult;
    private String groupName;
    /**
     * Shown as the second number in the select button text; the selection size is not checked
     * against it.
     */
    private int personCount = 199;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        this.context = this;
        doInit(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isFragemgentPop = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A count of 1 means only the root fragment is on the stack, so Back closes the screen
            // rather than popping to an empty container. At deeper levels the default handling
            // runs, which reaches onBackPressed.
            if (manager.getBackStackEntryCount() == 1) {
                finish();
            } else {
                isFragemgentPop = super.onKeyDown(keyCode, event);
            }
        } else {
            isFragemgentPop = super.onKeyDown(keyCode, event);
        }
        return isFragemgentPop;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 程序初始化
     *
     * @param savedInstanceState
     */
    private void doInit(Bundle savedInstanceState) {
        initView();
        bindEvent();
        initData(savedInstanceState);
    }

    private void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setTitle("选择人员");
        // 设置右侧搜索容器可见
        viewCommonTitleBar.setRightSearchVisibility(true);
        viewCommonTitleBar.setLeftClickFinish(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both selections are emptied before the screen closes.
                if (personList != null) {
                    personList.clear();
                }
                if (branchList != null) {
                    branchList.clear();
                }
                finish();
            }
        });
        // 设置右侧按钮
        viewCommonTitleBar.setRightVisibility(true);
        // The search button inside the title bar is hidden, even though the right side was just
        // made visible.
        showMorePannel = viewCommonTitleBar.findViewById(R.id.ib_fctitlebar_search);
        showMorePannel.setVisibility(View.GONE);

        manager = this.getSupportFragmentManager();
        scrollViewSelected = (HorizontalScrollView) this.findViewById(R.id.view_contact_select_area);
        // initView runs before initData, so personList is still empty here and the button starts
        // disabled. Type 8 enables it later in initData.
        setBtSelect(personList.size());
    }

    /**
     * 绑定事件
     */
    private void bindEvent() {
        viewCommonTitleBar.setRightButton(R.id.ib_fctitlebar_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        hlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if ((breadList != null)) {
                    if (breadList.size() > 1) {
                        // Tapping crumb i pops every level above it. With four crumbs and i = 1,
                        // count = 4 - 1 - 1 = 2, so two fragments and two labels go and crumb 1
                        // becomes the last. Tapping the last crumb gives 0, and a lone root crumb
                        // is ignored.
                        int count = breadList.size() - i - 1;
                        for (int j = 0; j < count; j++) {
                            back(null);
                            breadList.remove(breadList.size() - 1);
                        }
                        notifySelectAreaDataSetChanged();
                    }
                }
            }
        });
        btSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected departments are first expanded into people. backData runs only after
                // the lookup succeeds; a failure leaves the screen open with the selection
                // unchanged.
                if (branchList.size() > 0) {
                    UIUtil.showWaitDialog(ContactSelectorActivity.this);
                    PersonFindByBranchRequest request = new PersonFindByBranchRequest();
                    request.setBranchList(branchList);
                    appService.PersonFindByBranch(request, new ActionCallbackListener<PersonFindByBranchResponse>() {
                        @Override
                        public void onSuccess(PersonFindByBranchResponse data) {
                            UIUtil.dismissDlg();
                            List<Person> backPersonList = data.getResult();
                            if ((backPersonList != null) && (backPersonList.size() > 0)) {
                                // Only a non-empty result is merged. backData runs either way,
                                // using whatever personList already holds.
                                mergePersonList(backPersonList);
                            }
                            backData();
                        }

                        @Override
                        public void onFailure(String errorCode, String message) {
                            UIUtil.dismissDlg();
                            ToastUtils.showToast(context, "获取人员列表失败，请重新获取");
                        }
                    });
                } else {
                    backData();
                }

            }
        });
    }


    private void mergePersonList(List<Person> backPersonList) {
        for (Person person : backPersonList) {
            // A person is kept only with a positive unionId, an active union and no equal entry
            // already in personList. Each kept person is marked checked.
            if ((person != null) && (person.getUnionId() != null) && (person.getUnionId() > 0) && person.getIsUnionActived() && (!personList.contains(person))) {
                person.setCheck(true);
                personList.add(person);
            }
        }
    }

    /**
     * 数据回传
     */
    private void backData() {
        // An empty selection only shows a toast. A fromType value other than 6 to 10 does nothing
        // here.
        if (personList.size() > 0) {
            ArrayList<String> unions = new ArrayList<>();
            for (Person person : personList) {
                unions.add(String.valueOf(person.getUnionId()));
            }
            // Type 6 needs 2 to 200 people, inclusive, and then creates a team through the NIM
            // TeamService with the picked union ids as members.
            if (fromType == 6) {
                if ((personList.size() < 2) || (personList.size() > 200)) {
                    ToastUtils.showToast(this, R.string.create_group_more_then_tip);
                } else {
                    UIUtil.showWaitDialog(this);
                    // With no network the wait dialog is closed again and a toast is shown;
                    // nothing is created.
                    if (CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {
                        // 如果网络可用，则创建讨论组
                        TeamTypeEnum type = TeamTypeEnum.Normal;
                        VerifyTypeEnum verifyType = VerifyTypeEnum.Free;
                        HashMap<TeamFieldEnum, Serializable> fields = new HashMap<>();
                        StringBuffer stringBuffer = new StringBuffer();
                        // The team name is every picked name followed by "、", then the current
                        // user's nickname. Picks A and B by user C give "A、B、C".
                        for (Person person : personList) {
                            stringBuffer.append(person.getName() + "、");
                        }
                        Union union = UnionTask.getInstance().get();

                        stringBuffer.append(union.getNickName());
                        fields.put(TeamFieldEnum.Name, stringBuffer.toString());
                        fields.put(TeamFieldEnum.Introduce, getString(R.string.default_description));
                        fields.put(TeamFieldEnum.VerifyType, verifyType);
                        KLog.json(JSON.toJSONString(unions));
                        NIMClient.getService(TeamService.class).createTeam(fields, type, "", unions).setCallback(new RequestCallback<Team>() {
                            @Override
                            public void onSuccess(final Team team) {
                                Intent intent = new Intent();
                                // Broadcasts "finish_activitys" to any receiver registered for it,
                                // then opens the new team's session and closes this screen.
                                intent.setAction("finish_activitys");
                                appContext.sendBroadcast(intent);
                                SessionHelper.startTeamSession(ContactSelectorActivity.this, team.getId(), team.getName());
                                finish();
                            }

                            @Override
                            public void onFailed(int i) {
                                // On failure or exception the screen closes anyway and the toast
                                // tells the user.
                                UIUtil.dismissDlg();
                                finish();
                                ToastUtils.showToast(ContactSelectorActivity.this, R.string.create_team_failed);
                            }

                            @Override
                            public void onException(Throwable throwable) {
                                UIUtil.dismissDlg();
                                finish();
                                ToastUtils.showToast(ContactSelectorActivity.this, R.string.create_team_exception);
                            }
                        });
                    } else {
                        UIUtil.dismissDlg();
                        ToastUtils.showToast(this, R.string.network_is_not_available);
                    }

                }
            } else if (fromType == 7) {
                // Type 7 returns the union ids as a string list under RESULT_DATA with RESULT_OK.
                Intent intent = new Intent();
                intent.putStringArrayListExtra(RESULT_DATA, unions);
                this.setResult(RESULT_OK, intent);
                finish();
            } else if (fromType == 8) {
                // Types 8 and 9 both return the whole personList as a JSON array string under
                // RESULT_DATA.
                Intent intent = new Intent();
                intent.putExtra(RESULT_DATA, JSON.toJSONString(personList));
                this.setResult(RESULT_OK, intent);
                finish();
            } else if (fromType == 9) {
                Intent intent = new Intent();
                intent.putExtra(RESULT_DATA, JSON.toJSONString(personList));
                this.setResult(RESULT_OK, intent);
                finish();
            } else if (fromType == 10) {
                // Type 10 has the same 2 to 200 limit, but it creates a "tenant" group through
                // appService from the group name and uploaded icon read in initData.
                if ((personList.size() < 2) || (personList.size() > 200)) {
                    ToastUtils.showToast(this, R.string.create_group_more_then_tip);
                } else {
                    GroupCreateRequest request = new GroupCreateRequest();
                    request.setType("tenant");
                    request.setOwnerUnionId(unioId);
                    request.setOwnerUnionName(UnionTask.getInstance().get().getName());
                    request.setName(groupName);
                    request.setIconUrl(uploadResult.getUrl());
                    request.setIcon(uploadResult.getId());
                    request.setGroupMemberUnionIds(unions);
                    appService.createGroup(request, new ActionCallbackListener<GroupCreateResponse>() {
                        @Override
                        public void onSuccess(GroupCreateResponse data) {
                            UIUtil.dismissDlg();
                            // Only a positive id opens the session and closes the screen;
                            // otherwise nothing more happens here.
                            if (data.getId() > 0) {
                                Intent intent = new Intent();
                                intent.setAction("finish_activitys");
                                appContext.sendBroadcast(intent);
                                SessionHelper.startTeamSession(ContactSelectorActivity.this, String.valueOf(data.getId()), groupName);
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(String errorCode, String message) {
                            UIUtil.dismissDlg();
                            // A failure closes the screen and shows the server's message.
                            finish();
                            ToastUtils.showToast(appContext, message);
                        }
                    });
                }
            }

        } else {
            ToastUtils.showToast(this, R.string.select_group_member);
        }
    }


    private void initData(Bundle savedInstanceState) {
        // Expects the launching intent to carry extras. "unionId" becomes the group owner for type
        // 10, and "type" decides the branch taken in backData.
        unioId = getIntent().getExtras().getLong("unionId");
        fromType = getIntent().getExtras().getInt("type");
        if ((fromType == 7) || (fromType == 9)) {
            memberAccounts = JSON.parseArray(getIntent().getExtras().getString("memberAccounts"), String.class);
        }
        if (fromType == 8) {
            // Type 8 starts from an earlier selection passed as JSON. A missing value falls back
            // to an empty list so later code can call size and add on it.
            personList = JSON.parseArray(getIntent().getExtras().getString("recivers"), Person.class);
            if (personList == null) {
                personList = new ArrayList<>();
            }
            setBtSelect(personList == null ? 0 : personList.size());
        }
        if (fromType == 10) {
            groupName = getIntent().getExtras().getString("groupname");
            uploadResult = JSON.parseObject(getIntent().getExtras().getString("headObj"), UploadResult.class);
        }
        // The root crumb and the root fragment are added together, giving one back-stack entry
        // that onKeyDown treats as the root.
        breadList.add("企业通讯录");
        horizontalListViewAdapter = new HorizontalListViewAdapter(context, breadList);
        hlv.setAdapter(horizontalListViewAdapter);
        transaction = manager.beginTransaction();
        TenantSelectFragment mainFragment = new TenantSelectFragment();
        transaction.add(R.id.ll_fragment_content, mainFragment, "center");
        transaction.addToBackStack(null);
        // Commits even if state was already saved, so adding the root fragment does not throw at
        // that point.
        transaction.commitAllowingStateLoss();
        mCurrentFragment = mainFragment;
    }

    @Override
    public void switchFragment(Fragment fragment, Bundle bundle) {
        // The label comes from the bundle's "breadName" and is pushed together with the new
        // back-stack entry, so the crumb count stays equal to the stack depth.
        breadList.add(bundle.getString("breadName"));
        notifySelectAreaDataSetChanged();
        fragment.setArguments(bundle);
        FragmentTransaction ft = manager.beginTransaction();
        ft.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);
        ft.replace(R.id.ll_fragment_content, fragment);
        ft.addToBackStack(null);
        ft.commit();
        mCurrentFragment = fragment;
    }

    @Override
    public void back(Bundle arg) {
        // Pops one fragment only. The breadcrumb tap removes the matching label itself.
        manager.popBackStack();
        FragmentTransaction mTransaction = manager.beginTransaction();
        mTransaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out);
    }

    @Override
    public List<String> getMemberAccounts() {
        return memberAccounts;
    }

    @Override
    public List<Branch> getSelectOrgList() {
        return branchList;
    }

    /**
     * [单个]设置选中的department
     */
    @Override
    public void setOrgList(Bundle arg) {
        // "add" chooses between adding and removing, and "selectOrg" carries the department as
        // JSON. Adding here skips the duplicate check that setAllOrgList makes.
        boolean isAdd = arg.getBoolean("add");
        Branch branch = JSON.parseObject(arg.getString("selectOrg"), Branch.class);
        if (isAdd) {
            branchList.add(branch);
        } else {
            removeOrg(branch);
        }
        setSelectedText();
    }

    /**
     * [批量]设置选中的department
     *
     * @param orgList 部门列表
     */

    @Override
    public void setAllOrgList(List<Branch> orgList) {
        for (Branch branch : orgList) {
            // Departments already present by equals are skipped.
            if (!branchList.contains(branch)) {
                branchList.add(branch);
            }
        }
        setSelectedText();
    }

    /**
     * [单个]设置选中的person
     */
    @Override
    public void setPerList(Bundle arg) {
        boolean isAdd = arg.getBoolean("add");
        // "selectID" carries the whole person as JSON, not just an id. An added person is marked
        // checked with no duplicate check.
        Person person = JSON.parseObject(arg.getString("selectID"), Person.class);
        if (isAdd) {
            person.setCheck(true);
            personList.add(person);
        } else {
            removePer(person);
        }
        setSelectedText();
    }

    /**
     * [批量]设置选中的person
     *
     * @param perList 人员列表
     */
    @Override
    public void setPersonList(List<Person> perList) {
        for (Person person : perList) {
            // Skips people without a positive unionId, the current user (the unionId stored in
            // preferences, 0 if absent) and anyone already picked.
            if ((person.getUnionId() != null) && (person.getUnionId() > 0) && (person.getUnionId().longValue() != SharedPreferenceUtils.getValue(appContext, "unionId", Long.valueOf(0L)).longValue()) && (!personList.contains(person))) {
                person.setCheck(true);
                personList.add(person);
            }
        }
        setSelectedText();
    }

    @Override
    public void deletePersonList(List<Person> delPersonList) {
        for (Person person : delPersonList) {
            // Only people with a unionId that are already in personList are passed on, since
            // removePer reads unionId values.
            if ((person.getUnionId() != null) && (personList.contains(person))) {
                removePer(person);
            }
        }
        setSelectedText();
    }

    @Override
    public void deleteBranchList(List<Branch> delBranchList) {
        for (Branch branch : delBranchList) {
            // Each present department is removed by id through removeOrg.
            if (branchList.contains(branch)) {
                removeOrg(branch);
            }
        }
        setSelectedText();
    }

    @Override
    public List<Person> getSelectPersonList() {
        return personList;
    }

    private void notifySelectAreaDataSetChanged() {
        horizontalListViewAdapter.notifyDataSetChanged();
    }

    public void removeOrg(Branch org) {
        if (org != null) {
            // Removes every entry with the same id, not just the first, so duplicates added by
            // setOrgList go too. The iterator allows removal while looping.
            for (Iterator<Branch> ite = branchList.iterator(); ite.hasNext(); ) {
                Branch branch = ite.next();
                if ((branch != null) && (branch.getId().longValue() == org.getId().longValue())) {
                    ite.remove();
                }
            }
        }
    }


    public void removePer(Person person) {
        if (person != null) {
            for (Iterator<Person> ite = personList.iterator(); ite.hasNext(); ) {
                Person per = ite.next();
                // People match on unionId value, so another object for the same person is still
                // removed.
                if ((per != null) && (per.getUnionId().longValue() == person.getUnionId().longValue())) {
                    ite.remove();
                }
            }
        }
    }


    public void setSelectedText(int selectNum) {
        // Used when no department is selected; the text shows the number of people only.
        gvContactSelectArea.setText(getString(R.string.xn_group_selected_number, selectNum));
        setBtSelect(selectNum);
    }


    public void setSelectedIncludeOrganizationText(int selectNum, int selectOrgNum) {
        // Shows the combined people count and the number of departments. The button uses the
        // combined count.
        gvContactSelectArea.setText(getString(R.string.xn_group_selected_number_include_organization, selectNum, selectOrgNum));
        setBtSelect(selectNum);
    }

    private void setBtSelect(int selectNum) {
        // Any count above zero enables the button; zero disables it and greys it out.
        if (selectNum > 0) {
            btSelect.setEnabled(true);
            btSelect.setBackgroundColor(getResources().getColor(R.color.bt_enable_true_bg));
            btSelect.setTextColor(getResources().getColor(R.color.white));
        } else {
            btSelect.setEnabled(false);
            btSelect.setBackgroundColor(getResources().getColor(R.color.bt_enable_flase_bg));
            btSelect.setTextColor(getResources().getColor(R.color.gray));
        }
        // The button text shows the current count and personCount.
        btSelect.setText(getString(R.string.xn_group_selected_bt, selectNum, personCount));
    }

    /**
     * 设置文本显示
     */
    private void setSelectedText() {
        int selectedOrgPerNum = 0;
        // The shown total adds each selected department's count to the number of people picked one
        // by one. Departments of 5 and 3 plus 2 people show 10 selected across 2 departments.
        if (getSelectOrgList() != null && getSelectOrgList().size() > 0) {
            KLog.e("System.out", JSON.toJSONString(getSelectOrgList()));
            for (Branch branch : getSelectOrgList()) {
                selectedOrgPerNum = (int) (selectedOrgPerNum + branch.getCount());
            }
            KLog.e("System.out", String.valueOf(selectedOrgPerNum));
            KLog.e("System.out", String.valueOf(selectedOrgPerNum + getSelectPersonList().size()));
            setSelectedIncludeOrganizationText(selectedOrgPerNum + getSelectPersonList().size(), getSelectOrgList().size());
        } else {
            setSelectedText(getSelectPersonList().size());
        }
    }

    @Override
    public void onBackPressed() {
        // Above the root, one crumb and one fragment are popped together; at the root the screen
        // closes.
        if (breadList.size() > 1) {
            breadList.remove(breadList.size() - 1);
            notifySelectAreaDataSetChanged();
            manager.popBackStack();
            FragmentTransaction mTransaction = manager.beginTransaction();
            mTransaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out);
        } else {
            finish();
        }
    }
}
