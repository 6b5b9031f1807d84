/*
 * Shows one level of an organization tree. A branch passed in as JSON, plus a tenant id and tenant
 * name, drives a three-step breadcrumb and a service query for the child branches and people
 * directly under that branch, which fill two lists. Tapping a child branch opens
 * PositionEmployeeFragmentActivity for it, and tapping a person opens PositionActivity with that
 * person's employee id. onCreate binds the views and then runs initView before bindEvent and
 * initData, because both use the breadcrumb views initView looks up. A receiver registered for
 * "finish_activity" and "finish_part_activity" closes the screen, and the first breadcrumb
 * broadcasts "finish_activity" so other screens listening for it close as well.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.tenant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.domain.xntalk.Branch;
import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.api.request.xntalk.BranchQueryRequest;
import com.tellatec.api.response.xntalk.BranchQueryResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseFragmentActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_contact.activity.position.PositionActivity;
import com.tellatec.xntalk.tab.tab_contact.adapter.BranchAdapter;
import com.tellatec.xntalk.tab.tab_contact.adapter.PersonAdapter;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.ActivityListManagerUtils;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.List;

/**
 * 类别：OrganizationChildFragmentActivity.java
 * <p/>
 * 类描述：组织机构页面
 */
public class OrganizationChildFragmentActivity extends XXXBaseFragmentActivity {
    private static final int LAYOUT_ID = R.layout.layout_contract_tenant;
    /**
     * Both item-click handlers reuse this field and overwrite it on each tap.
     */
    private Intent mIntent = null;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    //多个组织机构
    @Bind(R.id.lv_organization)
    ListView lvOrganization;
    //多个人员
    @Bind(R.id.lv_tenant)
    ListView lvTenant;
    /**
     * These breadcrumb views are not bound by annotation. All three breadcrumb layouts use the
     * same child ids, so initView finds each one inside its own parent layout.
     */
    TextView tvBreadOneName;
    ImageView ivBreadOneName;
    TextView tvBreadTwoName;
    ImageView ivBreadTwoName;
    TextView tvBreadThreeName;
    ImageView ivBreadThreeName;

    @Bind(R.id.ll_back_bread_one)
    LinearLayout llBackBreadOne;
    @Bind(R.id.ll_back_bread_two)
    LinearLayout llBackBreadTwo;
    @Bind(R.id.ll_back_bread_three)
    LinearLayout llBackBreadThree;

    /**
     * branch is parsed from the "branch" extra. branchList and personList stay null until the
     * response has a non-empty list, and only then get an adapter, so a list with no rows offers
     * no clicks that could index a null list.
     */
    private Long tenantId = null;
    private Branch branch = null;
    private Long organizationId = null;
    private List<Branch> branchList = null;
    private List<Person> personList = null;
    private BranchAdapter branchAdapter = null;
    private PersonAdapter personAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_contract_tenant);
        ButterKnife.bind(this);
        // Registers this instance in a shared static list kept by ActivityListManagerUtils.
        ActivityListManagerUtils.fragmentActivityList.add(this);
        doInit(savedInstanceState);
        doIntentFilter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver in doIntentFilter, which onCreate always calls.
        unregisterReceiver(receiver);
    }

    /**
     * Finishes on any broadcast matching the filter and does not check which of the two actions
     * arrived.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    private void doInit(Bundle savedInstanceState) {
        initView();
        bindEvent();
        initData(savedInstanceState);
    }

    private void initView() {
        // The third breadcrumb is the current branch. Its arrow is hidden below because nothing
        // follows it.
        llBackBreadThree.setVisibility(View.VISIBLE);
        tvBreadOneName = (TextView) llBackBreadOne.findViewById(R.id.tv_bread_name);
        ivBreadOneName = (ImageView) llBackBreadOne.findViewById(R.id.iv_bread_arrow);
        tvBreadTwoName = (TextView) llBackBreadTwo.findViewById(R.id.tv_bread_name);
        ivBreadTwoName = (ImageView) llBackBreadTwo.findViewById(R.id.iv_bread_arrow);
        tvBreadThreeName = (TextView) llBackBreadThree.findViewById(R.id.tv_bread_name);
        ivBreadThreeName = (ImageView) llBackBreadThree.findViewById(R.id.iv_bread_arrow);

        ivBreadThreeName.setVisibility(View.GONE);
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        // The title bar's left button closes this screen.
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setTitle(getString(R.string.tab_contact));
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    private void bindEvent() {
        // The tenant breadcrumb closes only this screen and returns to whatever opened it.
        llBackBreadTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llBackBreadOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sent through appContext, so every receiver listening for "finish_activity"
                // finishes, including this activity's own receiver. The direct finish() closes
                // this screen as well.
                Intent intent = new Intent();
                intent.setAction("finish_activity");
                appContext.sendBroadcast(intent);
                finish();
            }
        });
        lvOrganization.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped child is sent as JSON under "branch", the same key and form initData
                // parses here. "organizationName" carries the current branch's name, which is the
                // parent of the tapped child.
                mIntent = new Intent(OrganizationChildFragmentActivity.this, PositionEmployeeFragmentActivity.class);
                mIntent.putExtra("branch", JSON.toJSONString(branchList.get(position)));
                mIntent.putExtra("tenantId", tenantId);
                mIntent.putExtra("tenantName", getIntent().getStringExtra("tenantName"));
                mIntent.putExtra("organizationName", branch.getName());
                startActivity(mIntent);
            }
        });
        lvTenant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes personList, the same list the PersonAdapter was built from.
                Person p = personList.get(position);
                mIntent = new Intent(OrganizationChildFragmentActivity.this, PositionActivity.class);
                mIntent.putExtra("positionId", p.getEmployeeId());
                mIntent.putExtra("tenantId", tenantId);
                startActivity(mIntent);
            }
        });
    }

    private void initData(Bundle savedInstanceState) {
        String json = getIntent().getStringExtra("branch");
        // The parsed branch supplies the third breadcrumb's label and the parent id for the query.
        branch = JSON.parseObject(json, Branch.class);
        tvBreadOneName.setText(getString(R.string.contact_enterprise_name));
        tvBreadOneName.setTextColor(getResources().getColor(R.color.mine_fragment_top_bg));
        tvBreadTwoName.setText(getIntent().getStringExtra("tenantName"));
        tvBreadTwoName.setTextColor(getResources().getColor(R.color.mine_fragment_top_bg));
        tvBreadThreeName.setText(branch.getName());
        tvBreadThreeName.setTextColor(getResources().getColor(R.color.black));
        organizationId = branch.getId();
        // Falls back to 0 when the extra is absent.
        tenantId = getIntent().getLongExtra("tenantId", 0l);
        // When the network is unavailable, no request is sent and both lists stay empty, with only
        // a toast shown.
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {// 网络可用
            UIUtil.showWaitDialog(this);
            BranchQueryRequest branchQuery = new BranchQueryRequest();
            branchQuery.setTenantId(tenantId);
            // Using the current branch as the parent, so the response holds its direct children.
            branchQuery.setParentId(branch.getId());
            appService.queryOrganization(branchQuery, new ActionCallbackListener<BranchQueryResponse>() {
                @Override
                public void onSuccess(BranchQueryResponse response) {
                    // The dialog is dismissed first in both callbacks, so it closes whether the
                    // query succeeds or fails.
                    UIUtil.dismissDlg();
                    if (response.getBranchList() != null && response.getBranchList().size() > 0) {
                        branchList = response.getBranchList();
                        branchAdapter = new BranchAdapter(appContext, branchList,false);
                        lvOrganization.setAdapter(branchAdapter);
                        Utility.setListViewHeightBasedOnChildren(lvOrganization);
                        branchAdapter.notifyDataSetChanged();
                    }
                    if (response.getPersonList() != null && response.getPersonList().size() > 0) {
                        personList = response.getPersonList();
                        personAdapter = new PersonAdapter(appContext, personList);
                        lvTenant.setAdapter(personAdapter);
                        Utility.setListViewHeightBasedOnChildren(lvTenant);
                        personAdapter.notifyDataSetChanged();
                    }
                    // The toast appears only when both lists are null. For example, an empty
                    // branch list with a null person list shows no rows and no toast.
                    if (response.getBranchList() == null && response.getPersonList() == null) {
                        ToastUtils.showToast(appContext, getString(R.string.no_data));
                    }
                }

                @Override
                public void onFailure(String errorCode, String message) {
                    UIUtil.dismissDlg();
                    // Shows the service's own failure message unchanged.
                    ToastUtils.showToast(appContext, message);
                }
            });
        } else {
            ToastUtils.showToast(appContext, getString(R.string.network_is_not_available));
        }
    }

    /**
     * Both actions reach the same receiver, which simply finishes.
     */
    private void doIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("finish_activity");
        filter.addAction("finish_part_activity");
        registerReceiver(receiver, filter);
    }
}
